/*
 * Creates an Android GraphemeClusterSegmentFinder over the given text, using the paint to find the
 * boundaries of grapheme clusters.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class n0 {
    public static GraphemeClusterSegmentFinder a(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }
}
