/*
 * Serves three dialog click cases through one untyped field whose type depends on kind. Kinds 0
 * and 1 treat it as another DialogInterface.OnClickListener and hand it, with the dialog and
 * button index, to QrcodeReaderActivity.forwardDialogClick or
 * QrcodeReaderFragment.onMessageDialogClick. Any other kind treats it as a QrcodeReaderActivity
 * for finishOnDialogClick.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader;

import android.content.DialogInterface;

/**
 * Dialog click listener; {@code kind} decides how {@code listener} is interpreted
 * and which handler runs.
 */
public final class QrcodeReaderDialogChainListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object listener;

    public QrcodeReaderDialogChainListener(Object listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The cast happens here on each click, so an object of the wrong type for its kind throws
        // ClassCastException only when the button is pressed.
        switch (kind) {
            case 0:
                QrcodeReaderActivity.forwardDialogClick((DialogInterface.OnClickListener) listener, dialog, which);
                break;

            case 1:
                QrcodeReaderFragment.onMessageDialogClick((DialogInterface.OnClickListener) listener, dialog, which);
                break;

            default:
                QrcodeReaderActivity.finishOnDialogClick((QrcodeReaderActivity) listener, dialog, which);
                break;
        }
    }
}
