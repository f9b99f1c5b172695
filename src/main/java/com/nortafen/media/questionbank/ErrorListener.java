/*
 * Task failure listener that routes the exception to one static handler chosen by errorCode. 0
 * goes to the remote config fetch handler and 1 logs a storage download error. 2 and 3 handle a
 * failed user deletion and a failed user update, and 4 goes to a login fragment sign-in error
 * handler.
 */
package com.nortafen.media.questionbank;

import com.google.android.gms.tasks.OnFailureListener;
import com.nortafen.media.questionbank.data.FirebaseStorageUseCase;
import com.nortafen.media.questionbank.data.FirestoreUseCase;
import com.nortafen.media.questionbank.ui.login.LoginFragment;

public final class ErrorListener implements OnFailureListener {
    public final int errorCode;

    public ErrorListener(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.errorCode) {
            case 0:
                RemoteConfigManager.onFetchFailure(exception);
                return;
            case 1:
                FirebaseStorageUseCase.Companion.logDownloadError(exception);
                return;
            case 2:
                FirestoreUseCase.Companion.onDeleteUserFailure(exception);
                return;
            case 3:
                FirestoreUseCase.Companion.onUpdateUserFailure(exception);
                return;
            case 4:
                LoginFragment.onAppleSignInError(exception);
                return;
            // Any code outside 0 to 4 reaches the login fragment's task error logger.
            default:
                LoginFragment.logAppleTaskError(exception);
                return;
        }
    }
}
