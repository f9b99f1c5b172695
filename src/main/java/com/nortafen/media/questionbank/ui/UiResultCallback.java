/*
 * One ResultCallback type that forwards its argument and the stored callback to one of four static
 * methods on MainActivity or SettingFragment, chosen by the int set in the constructor, and
 * returns whatever that method returns.
 */
package com.nortafen.media.questionbank.ui;

import functions.ResultCallback;

import com.nortafen.media.questionbank.ui.setting.SettingFragment;

import callbacks.Callback;

public final class UiResultCallback implements ResultCallback {
    public final int kind;
    public final Callback callback;

    public UiResultCallback(int i, Callback callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // functions.ResultCallback
    public final Object call(Object obj) {
        // Kinds 0 and 1 go to MainActivity, 2 to SettingFragment; any other value reaches
        // invokeAsObservable.
        switch (this.kind) {
            case 0:
                return MainActivity.applyBooleanMapper(obj, this.callback);
            case 1:
                return MainActivity.applyObservableMapper(obj, this.callback);
            case 2:
                return SettingFragment.invokeAsBoolean(obj, this.callback);
            default:
                return SettingFragment.invokeAsObservable(obj, this.callback);
        }
    }
}
