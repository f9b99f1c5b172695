/*
 * Runnable that delivers the stored terms data to the terms-of-service update callbacks: kind 0
 * invokes the response callback and any other kind the failure callback.
 */
package com.nortafen.media.questionbank.data;

public final class TermsOfServiceRunnable implements Runnable {
    public final int kind;
    public final callback.TermsData payload;

    public TermsOfServiceRunnable(int kind, callback.TermsData termsData) {
        this.kind = kind;
        this.payload = termsData;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                HtmlUseCase$updateTermsOfService$1.invokeResponseCallback(this.payload);
                return;
            default:
                HtmlUseCase$updateTermsOfService$1.invokeFailureCallback(this.payload);
                return;
        }
    }
}
