/*
 * Sets the pending-intent background activity start mode on the given ActivityOptions, always to
 * allowed, and returns the setter's result.
 */
package androidx.compose.foundation.text.input.internal;

import android.app.ActivityOptions;

public final class y0 {
    public static ActivityOptions a(ActivityOptions activityOptions) {
        // 1 = ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }
}
