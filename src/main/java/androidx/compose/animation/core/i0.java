/*
 * String and map helpers, plus an extractor that reports the app's minimum SDK as text.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.google.firebase.encoders.proto.AtProtobuf;

import java.util.HashMap;

public final class i0 implements com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor<Context> {

    public static String b(String prefix, int number, char end) {
        // For ("v", 3, ')') the result is "v3)".
        return new StringBuilder(prefix).append(number).append(end).toString();
    }

    /**
     * Returns a new mutable map holding exactly one entry.
     */
    public static HashMap c(Class key, AtProtobuf.a_2 value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    @Override
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // ApplicationInfo.minSdkVersion only exists from API 24, so older devices and a null info
        // both give "".
        return (applicationInfo == null || Build.VERSION.SDK_INT < 24) ? "" : String.valueOf(applicationInfo.minSdkVersion);
    }
}
