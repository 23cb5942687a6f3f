/*
 * Builds a BoringLayout for single-line text from the given paint, width, alignment, spacing,
 * metrics and ellipsizing options.
 */
package androidx.compose.ui.text.android;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class e_2 {
    public static BoringLayout a(CharSequence text, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The constructor takes ellipsize and ellipsizedWidth before the fallback-spacing flag, so
        // the arguments are passed in a different order than received.
        return new BoringLayout(text, textPaint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePad, ellipsize, ellipsizedWidth, fallbackLineSpacing);
    }
}
