/*
 * Stand-in for com.google.mlkit.vision.camera.CameraSourceConfig (ML Kit camera, not served here):
 * the detector that each camera frame goes to and the callback that gets its detection task.
 */
package com.google.mlkit.vision.camera;

import android.content.Context;

import com.google.mlkit.vision.interfaces.Detector;

public class CameraSourceConfig {
    private final Context context;
    private final Detector<?> detector;
    private final DetectionTaskCallback<?> callback;

    private CameraSourceConfig(Context context, Detector<?> detector, DetectionTaskCallback<?> callback) {
        this.context = context;
        this.detector = detector;
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public Detector<?> getDetector() {
        return detector;
    }

    public DetectionTaskCallback<?> getDetectionTaskCallback() {
        return callback;
    }

    /**
     * Unlike ML Kit's builder, this one has no setFacing or setRequestedPreviewSize; it keeps only
     * the context, detector and callback.
     */
    public static class Builder {
        private final Context context;
        private final Detector<?> detector;
        private final DetectionTaskCallback<?> callback;

        public <T> Builder(Context context, Detector<T> detector, DetectionTaskCallback<T> callback) {
            this.context = context;
            this.detector = detector;
            this.callback = callback;
        }

        public CameraSourceConfig build() {
            return new CameraSourceConfig(context, detector, callback);
        }
    }
}
