// R8's merged static helpers under CameraX's short name: b turns dp into pixels.
package androidx.camera.core;

import android.content.res.Resources;

public final class Q {
    private Q() {
    }

    public static int b(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
