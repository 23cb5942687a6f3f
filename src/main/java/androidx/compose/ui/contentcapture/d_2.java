/*
 * Holds three one-line platform helpers. One makes a scroll-capture target for a view from its
 * visible rect, its position and a callback. One sets the stream source on a playback-metrics
 * builder. One stores a text value in a view translation request.
 */
package androidx.compose.ui.contentcapture;

import android.graphics.Point;
import android.graphics.Rect;
import android.media.metrics.PlaybackMetrics;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class d_2 {

    public d_2() {
    }

    public static ScrollCaptureTarget a(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static void b(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    public static void c(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        // The value is filed under the text key, the same key that j_2.b reads back from a
        // translation response.
        builder.setValue("android:text", translationRequestValue);
    }
}
