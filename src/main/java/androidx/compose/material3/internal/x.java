/*
 * Sets whether a scheduled job requires that the battery is not low.
 */
package androidx.compose.material3.internal;

import android.app.job.JobInfo;

public final class x {
    public static void e(JobInfo.Builder builder, boolean batteryNotLow) {
        builder.setRequiresBatteryNotLow(batteryNotLow);
    }
}
