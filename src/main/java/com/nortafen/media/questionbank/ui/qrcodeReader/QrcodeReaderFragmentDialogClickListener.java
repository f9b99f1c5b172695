/*
 * Routes a dialog click to one of five QrcodeReaderFragment handlers, passing the fragment, the
 * dialog and the button index. Kinds 0 to 3 select the scan-cancel, message-dismiss, error and
 * menu-item handlers, and every other value selects onCompleteDialogDismissed.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader;

import android.content.DialogInterface;

/**
 * Dialog click listener for {@link QrcodeReaderFragment}; {@code kind} selects the handler.
 */
public final class QrcodeReaderFragmentDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final QrcodeReaderFragment fragment;

    public QrcodeReaderFragmentDialogClickListener(QrcodeReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is passed through untouched. Handlers see Android's button constant,
        // such as DialogInterface.BUTTON_POSITIVE with value -1, or the item index when the dialog
        // shows a list.
        switch (kind) {
            case 0:
                QrcodeReaderFragment.onStartScanCancelled(fragment, dialog, which);
                break;

            case 1:
                QrcodeReaderFragment.onMessageDialogDismissed(fragment, dialog, which);
                break;

            case 2:
                QrcodeReaderFragment.onErrorDialogClick(fragment, dialog, which);
                break;

            case 3:
                QrcodeReaderFragment.onMenuItemSelected(fragment, dialog, which);
                break;

            default:
                QrcodeReaderFragment.onCompleteDialogDismissed(fragment, dialog, which);
                break;
        }
    }
}
