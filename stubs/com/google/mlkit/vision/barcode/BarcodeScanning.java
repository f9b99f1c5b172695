/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit, not served here). Its scanner
 * decodes the image with ZXing (com.google.zxing:core): every barcode of the asked formats that the
 * image holds, none when it holds none.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = new ArrayList<>();
        for (int format : options.getBarcodeFormats()) {
            // Formats other than QR are ignored; with no QR asked, ZXing gets no format hint and
            // tries every format it knows.
            if (format == Barcode.FORMAT_QR_CODE) {
                formats.add(BarcodeFormat.QR_CODE);
            }
        }
        if (!formats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        return new BarcodeScanner() {
            private boolean closed;

            @Override
            public Task<List<Barcode>> process(InputImage image) {
                if (closed) {
                    return Tasks.forException(new IllegalStateException("This detector is already closed!"));
                }
                Bitmap bitmap = image.getBitmapInternal();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                BinaryBitmap binaryBitmap =
                        new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
                List<Barcode> barcodes = new ArrayList<>();
                try {
                    for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                            .decodeMultiple(binaryBitmap, hints)) {
                        barcodes.add(new Barcode(toFormat(result.getBarcodeFormat()), result.getText()));
                    }
                } catch (NotFoundException e) {
                    // no barcode in this image
                }
                return Tasks.forResult(barcodes);
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }

    private static int toFormat(BarcodeFormat format) {
        // Every format but QR becomes 0 here, where ML Kit reports the actual format.
        return format == BarcodeFormat.QR_CODE ? Barcode.FORMAT_QR_CODE : 0;
    }
}
