/*
 * Forwards a finished Google Play services Task, together with the fragment, to one of two static
 * handlers on LoginFragment$onActivityResult$1$1. The task is passed whether it succeeded or
 * failed, because completion fires in both cases. Kind 0 runs onTaskCompleted, and any other kind
 * runs onTaskFinished.
 */
package com.nortafen.media.questionbank.ui.login;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for tasks started from {@link LoginFragment};
 * {@code kind} selects the handler.
 */
public final class LoginCompleteListener implements OnCompleteListener {

    public final int kind;

    public final LoginFragment fragment;

    public LoginCompleteListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                LoginFragment$onActivityResult$1$1.onTaskCompleted(fragment, task);
                break;

            default:
                LoginFragment$onActivityResult$1$1.onTaskFinished(fragment, task);
                break;
        }
    }
}
