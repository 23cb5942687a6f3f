package com.zomato.zdatakit.utils;

import android.app.Activity;
import android.content.Context;

import com.application.edition.commons.base.FragmentHost;

public final class Utils {

    private Utils() {
    }

    /** A missing, finishing or destroyed activity can't show anything. */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** Opens the app's own page for the deeplink. */
    public static void openDeeplink(Context context, String deeplink) {
        FragmentHost.openDeeplink(context, deeplink, null);
    }
}
