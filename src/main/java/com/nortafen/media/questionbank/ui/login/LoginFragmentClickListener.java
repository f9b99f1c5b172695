/*
 * Routes a click to one of four static handlers on LoginFragment, passing the fragment and view.
 * Kinds 0, 1 and 2 each select one handler, among them the password-forget and login-button
 * handlers. Every other value, negative or too large, falls to the default handler rather than
 * failing.
 */
package com.nortafen.media.questionbank.ui.login;

import android.view.View;

/**
 * Click listener for {@link LoginFragment}; {@code kind} selects the handler.
 */
public final class LoginFragmentClickListener implements View.OnClickListener {

    public final int kind;

    public final LoginFragment fragment;

    public LoginFragmentClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LoginFragment.onAppleButtonClicked(fragment, view);
                break;

            case 1:
                LoginFragment.onPasswordForgetClicked(fragment, view);
                break;

            case 2:
                LoginFragment.onLoginButtonClicked(fragment, view);
                break;

            default:
                LoginFragment.onLineButtonClicked(fragment, view);
                break;
        }
    }
}
