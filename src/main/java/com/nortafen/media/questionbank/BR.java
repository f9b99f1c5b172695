/*
 * Integer ids by which bindings identify their data binding variables.
 */
package com.nortafen.media.questionbank;

public class BR {
    public static final int _all = 0;
    public static final int viewModel = 1;
}
