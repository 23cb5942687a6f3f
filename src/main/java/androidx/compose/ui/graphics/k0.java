/*
 * Returns the ICU time zone for UTC, which has no daylight saving offset.
 */
package androidx.compose.ui.graphics;

import android.icu.util.TimeZone;

public final class k0 {

    public k0() {
    }

    public static TimeZone b() {
        return TimeZone.getTimeZone("UTC");
    }
}
