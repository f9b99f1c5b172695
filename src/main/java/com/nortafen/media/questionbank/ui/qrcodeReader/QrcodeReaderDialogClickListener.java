/*
 * Forwards a dialog button click, with the dialog and the button index, to a static handler that
 * needs no captured object. Kind 0 calls QrcodeReaderActivity.ignoreDialogClick, and any other
 * kind calls QrcodeReaderFragment.onSerialInputCancelClicked.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader;

import android.content.DialogInterface;

/**
 * Dialog click listener without captured state; {@code kind} selects the handler.
 */
public final class QrcodeReaderDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public QrcodeReaderDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                QrcodeReaderActivity.ignoreDialogClick(dialog, which);
                break;

            default:
                QrcodeReaderFragment.onSerialInputCancelClicked(dialog, which);
                break;
        }
    }
}
