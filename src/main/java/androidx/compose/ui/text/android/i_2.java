/*
 * Requests the given runtime permissions from an Activity, tagged with request code 9.
 */
package androidx.compose.ui.text.android;

import android.app.Activity;

public final class i_2 {
    public static void a(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 9);
    }
}
