/*
 * Helpers for view dimensions, map snapshots and composer calls, plus a form-factor reporter based
 * on system features.
 */
package androidx.compose.foundation;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.ComposerImpl;

import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8SnippetView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class i_2 implements com.google.firebase.platforminfo.e_2.a_2 {

    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels before it is boxed.
     */
    public static Integer b(InfoRailType8SnippetView view, int resId) {
        return view.getResources().getDimensionPixelOffset(resId);
    }

    /**
     * Copies first, so later changes to the argument map do not show in the returned read-only
     * view.
     */
    public static Map c(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /**
     * content runs before T(flag) is called on the composer.
     */
    public static void d(int changed, Function2 content, ComposerImpl composer, boolean flag) {
        content.invoke(composer, changed);
        composer.T(flag);
    }

    // Reports the device form factor, or an empty string for a plain phone or tablet.
    @Override
    public final String a(Context context) {
        // Checks run in order tv, watch, auto, embedded, so a device reporting both TV and watch
        // gives "tv"; auto needs API 23 and embedded needs API 26.
        int i = Build.VERSION.SDK_INT;
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (i < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (i < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }
}
