/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScannerOptions (ML Kit, not served here): the
 * barcode formats a scanner looks for.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    private final int[] formats;

    private BarcodeScannerOptions(int[] formats) {
        this.formats = formats;
    }

    public int[] getBarcodeFormats() {
        return formats.clone();
    }

    public static class Builder {
        /**
         * If no formats are set, this stays an empty array here; ML Kit's default scans all
         * formats.
         */
        private int[] formats = new int[0];

        public Builder() {
        }

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            formats = new int[moreFormats.length + 1];
            formats[0] = format;
            System.arraycopy(moreFormats, 0, formats, 1, moreFormats.length);
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
