/*
 * Drains an ImageReader by taking its latest image and closing it at once, so posted frames are
 * discarded rather than kept.
 */
package androidx.compose.ui.graphics.layer;

import android.media.Image;
import android.media.ImageReader;

public final class i_2 implements ImageReader.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReader imageReader) {
        j_2.a_2 ignored = j_2.g;
        if (imageReader != null) {
            Image acquireLatestImage = imageReader.acquireLatestImage();
            // acquireLatestImage gives null when no image is waiting, so nothing is closed then.
            if (acquireLatestImage != null) {
                acquireLatestImage.close();
            }
        }
    }
}
