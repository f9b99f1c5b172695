/*
 * One DialogInterface.OnClickListener type serves five dialog buttons. The int given to the
 * constructor picks which static handler on MainActivity, BaseActivity or SettingFragment receives
 * the click, and the stored callback, the dialog and the button index are forwarded unchanged.
 */
package com.nortafen.media.questionbank.ui;

import android.content.DialogInterface;

import com.nortafen.media.questionbank.ui.base.BaseActivity;
import com.nortafen.media.questionbank.ui.setting.SettingFragment;

import callbacks.Callback;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Callback callback;

    /**
     * The kind is fixed at construction, so each instance always routes to the same handler.
     */
    public MainDialogClickListener(int i, Callback callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kinds 0 and 1 go to MainActivity, 2 to BaseActivity and 3 to SettingFragment; every
        // other value, not only 4, falls through to onRetryDialogConfirm.
        switch (this.kind) {
            case 0:
                MainActivity.onRetryNegativeClick(this.callback, dialogInterface, i);
                return;
            case 1:
                MainActivity.onRetryPositiveClick(this.callback, dialogInterface, i);
                return;
            case 2:
                BaseActivity.onModalDialogCancel(this.callback, dialogInterface, i);
                return;
            case 3:
                SettingFragment.onRetryDialogCancel(this.callback, dialogInterface, i);
                return;
            default:
                SettingFragment.onRetryDialogConfirm(this.callback, dialogInterface, i);
                return;
        }
    }
}
