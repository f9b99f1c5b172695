/*
 * Stand-in for androidx.camera.view.PreviewView (androidx.camera, not served here): a plain frame
 * the camera source draws into; there is no camera preview surface here.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
