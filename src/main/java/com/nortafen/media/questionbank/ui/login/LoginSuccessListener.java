package com.nortafen.media.questionbank.ui.login;

import com.google.android.gms.tasks.OnSuccessListener;

import callbacks.Callback;

/**
 * Success listener that hands the result and callback to {@link LoginFragment};
 * {@code kind} selects the handler.
 */
public final class LoginSuccessListener implements OnSuccessListener {

    /**
     * 0 calls onTaskSuccess and any other value calls onTaskResultSuccess. Both get the task
     * result and the stored callback.
     */
    public final int kind;

    public final Callback callback;

    public LoginSuccessListener(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Only successful tasks invoke this listener, so failures never reach either handler.
     */
    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0:
                LoginFragment.onTaskSuccess(result, callback);
                break;

            default:
                LoginFragment.onTaskResultSuccess(result, callback);
                break;
        }
    }
}
