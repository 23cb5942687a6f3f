/*
 * c returns the same date-time moved to day 1 of its month, keeping the time of day. d turns off
 * text justification on a StaticLayout builder.
 */
package androidx.compose.material3.internal;

import android.text.StaticLayout;

import java.time.ZonedDateTime;

public final class o {
    public static ZonedDateTime c(ZonedDateTime zonedDateTime) {
        return zonedDateTime.withDayOfMonth(1);
    }

    public static void d(StaticLayout.Builder builder) {
        // 0 = Layout.JUSTIFICATION_MODE_NONE
        builder.setJustificationMode(0);
    }
}
