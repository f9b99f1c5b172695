/*
 * Stand-in for com.google.mlkit.vision.camera.CameraXSource (ML Kit camera, not served here), a device
 * stand-in: the "camera" films the image file that the system property "mlkit.camera.frameFile" names.
 * While started it delivers a frame every FRAME_INTERVAL_MS on the main thread: the file's image is
 * shown in the preview and handed to the detector, and the callback gets the detection task. With no
 * file set (or an unreadable one) the camera sees nothing and delivers no frame.
 */
package com.google.mlkit.vision.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.interfaces.Detector;

public class CameraXSource {
    public static final String FRAME_FILE_PROPERTY = "mlkit.camera.frameFile";
    static final long FRAME_INTERVAL_MS = 200;

    private final CameraSourceConfig config;
    private final PreviewView previewView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::deliverFrame;
    private ImageView frameView;
    private boolean started;
    private boolean closed;

    public CameraXSource(CameraSourceConfig config, PreviewView previewView) {
        this.config = config;
        this.previewView = previewView;
    }

    public void start() {
        if (closed) {
            throw new IllegalStateException("The camera source is already closed.");
        }
        if (started) {
            return;
        }
        started = true;
        handler.post(frame);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(frame);
    }

    public void close() {
        stop();
        closed = true;
        config.getDetector().close();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliverFrame() {
        if (!started) {
            return;
        }
        String path = System.getProperty(FRAME_FILE_PROPERTY);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            if (frameView == null) {
                frameView = new ImageView(previewView.getContext());
                frameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                previewView.addView(frameView);
            }
            frameView.setImageBitmap(bitmap);
            Task task = ((Detector) config.getDetector()).process(InputImage.fromBitmap(bitmap, 0));
            ((DetectionTaskCallback) config.getDetectionTaskCallback()).onDetectionTaskReceived(task);
        }
        if (started) {
            handler.postDelayed(frame, FRAME_INTERVAL_MS);
        }
    }
}
