package com.nortafen.media.questionbank.ui.login;

import callbacks.Callback;
import functions.ResultCallback;

/**
 * Result function that hands the value and callback to {@link LoginFragment};
 * {@code kind} selects the handler.
 */
public final class LoginResultFunction implements ResultCallback {

    /**
     * 0 applies convertResult. Any other value applies transformResult.
     */
    public final int kind;

    public final Callback callback;

    public LoginResultFunction(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * The handler's return value becomes the result of call, so whatever consumes this function
     * sees it.
     */
    @Override  // functions.ResultCallback
    public final Object call(Object value) {
        switch (kind) {
            case 0:
                return LoginFragment.convertResult(value, callback);

            default:
                return LoginFragment.transformResult(value, callback);
        }
    }
}
