/*
 * Forwards a view click to QrcodeReaderFragment with the fragment and view. Kind 0 runs
 * onCloseClicked, and any other kind runs onHelpClicked.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader;

import android.view.View;

/**
 * Click listener for {@link QrcodeReaderFragment}; {@code kind} selects the handler.
 */
public final class QrcodeReaderClickListener implements View.OnClickListener {

    /**
     * Only 0 is tested, so every other value, negative ones included, selects the help handler.
     */
    public final int kind;

    public final QrcodeReaderFragment fragment;

    public QrcodeReaderClickListener(QrcodeReaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                QrcodeReaderFragment.onCloseClicked(fragment, view);
                break;

            default:
                QrcodeReaderFragment.onHelpClicked(fragment, view);
                break;
        }
    }
}
