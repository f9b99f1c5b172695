/*
 * Immutable wrapper that keeps one callback reference, set once at construction.
 */
package com.nortafen.media.questionbank.data;

public final class ResultHolder {
    public final callback.Callback value;

    public ResultHolder(callback.Callback callback) {
        this.value = callback;
    }
}
