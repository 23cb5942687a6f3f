/*
 * String and hash helpers, a track-type function for media periods, and a target-SDK extractor.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class U implements com.google.common.base.Function, com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context> {

    public static int b(int seed, int multiplier, String text) {
        // For a hash of 2, seed 3 and multiplier 31, this gives (2 + 3) * 31 = 155.
        return (text.hashCode() + seed) * multiplier;
    }

    public static String c(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Appends to the caller's builder and returns everything it holds, including any earlier text.
     */
    public static String d(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    /**
     * The argument must be a MediaPeriod; its track groups supply the returned track types.
     */
    @Override
    public final Object apply(Object obj) {
        return ((androidx.media3.exoplayer.source.MediaPeriod) obj).getTrackGroups().getTrackTypes();
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string; otherwise a target SDK of 34 becomes
        // "34".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }
}
