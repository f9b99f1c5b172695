package com.nortafen.media.questionbank.ui.qrcodeReader;

/**
 * Pairs a {@link QrcodeReaderFragment} with its QR code detect listener.
 */
public final class QrCodeDetectHolder {

    /**
     * Both references are final and set once in the constructor. The holder adds no behaviour.
     */
    public final QrcodeReaderFragment.QrCodeDetectListener listener;

    public final QrcodeReaderFragment fragment;

    public QrCodeDetectHolder(QrcodeReaderFragment fragment, QrcodeReaderFragment.QrCodeDetectListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }
}
