/*
 * Reads media format integers, with an empty no-op helper.
 */
package androidx.compose.foundation.layout;

import android.media.MediaFormat;

public final class m0 {

    public static int a(MediaFormat format, String key) {
        // A key that is absent yields 0 instead of an exception.
        return format.getInteger(key, 0);
    }

    public static void c() {
    }
}
