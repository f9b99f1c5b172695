/*
 * Stand-in for com.google.mlkit.vision.barcode.BarcodeScanner (ML Kit, not served here): a detector of
 * barcodes.
 */
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.interfaces.Detector;

import java.util.List;

public interface BarcodeScanner extends Detector<List<Barcode>> {
}
