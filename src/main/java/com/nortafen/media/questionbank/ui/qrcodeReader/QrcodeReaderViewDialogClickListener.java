/*
 * Carries a view captured at construction into a dialog button click. It calls
 * QrcodeReaderFragment.onViewDialogClick with that view first, then the fragment, the dialog and
 * the button index.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dialog click listener that passes a captured view to {@link QrcodeReaderFragment}.
 */
public final class QrcodeReaderViewDialogClickListener implements DialogInterface.OnClickListener {

    public final View view;

    public final QrcodeReaderFragment fragment;

    public QrcodeReaderViewDialogClickListener(QrcodeReaderFragment fragment, View view) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        QrcodeReaderFragment.onViewDialogClick(view, fragment, dialog, which);
    }
}
