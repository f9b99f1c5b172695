/*
 * Stand-in for com.google.mlkit.vision.camera.DetectionTaskCallback (ML Kit camera, not served here):
 * receives the detection task of each camera frame.
 */
package com.google.mlkit.vision.camera;

import com.google.android.gms.tasks.Task;

public interface DetectionTaskCallback<T> {
    void onDetectionTaskReceived(Task<T> detectionTask);
}
