/*
 * Stand-in for com.google.mlkit.vision.interfaces.Detector (ML Kit, not served here): something that
 * finds results of type T in an image.
 */
package com.google.mlkit.vision.interfaces;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;

public interface Detector<T> extends Closeable {

    Task<T> process(InputImage image);

    @Override
    void close();
}
