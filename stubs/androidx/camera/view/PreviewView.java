// Stands in for CameraX's PreviewView (camera-view is not served): a plain frame where the preview would show.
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

    /** Its surface provider: a takes a surface request, which stays unanswered with no camera frames. */
    public static final class a {
        public androidx.camera.core.SurfaceRequest request;

        public void a(androidx.camera.core.SurfaceRequest surfaceRequest) {
            request = surfaceRequest;
        }
    }
}
