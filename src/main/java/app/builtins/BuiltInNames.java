/*
 * Holds the shared simple names getFirst and getLast as constants.
 */
package app.builtins;

import names.SimpleName;

public abstract class BuiltInNames {
    public static final SimpleName FIRST_NAME = SimpleName.of("getFirst");
    public static final SimpleName LAST_NAME = SimpleName.of("getLast");
}
