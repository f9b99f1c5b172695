/*
 * Forwards a dialog cancel to QrcodeReaderFragment with the fragment and the cancelled dialog.
 * Kind 0 runs onSerialInputDismissed, and any other kind runs onMenuCancelled.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader;

import android.content.DialogInterface;

/**
 * Dialog cancel listener for {@link QrcodeReaderFragment}; {@code kind} selects the handler.
 */
public final class QrcodeReaderCancelListener implements DialogInterface.OnCancelListener {

    /**
     * The kind is fixed at construction and picks the handler for every cancel of the dialog this
     * instance is attached to.
     */
    public final int kind;

    public final QrcodeReaderFragment fragment;

    public QrcodeReaderCancelListener(QrcodeReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.content.DialogInterface$OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0:
                QrcodeReaderFragment.onSerialInputDismissed(fragment, dialog);
                break;

            default:
                QrcodeReaderFragment.onMenuCancelled(fragment, dialog);
                break;
        }
    }
}
