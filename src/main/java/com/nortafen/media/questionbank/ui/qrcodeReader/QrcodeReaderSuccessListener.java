package com.nortafen.media.questionbank.ui.qrcodeReader;

import com.google.android.gms.tasks.OnSuccessListener;

import callbacks.Callback;

/**
 * Success listener that hands the result and callback to {@link QrcodeReaderFragment}.
 */
public final class QrcodeReaderSuccessListener implements OnSuccessListener {

    /**
     * Passed with the task result to invokeOnResult. Only successful tasks reach this listener.
     */
    public final Callback callback;

    public QrcodeReaderSuccessListener(Callback callback) {
        this.callback = callback;
    }

    @Override  // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        QrcodeReaderFragment.invokeOnResult(result, callback);
    }
}
