package com.zomato.zdatakit.utils;

import android.content.Context;

import com.application.edition.commons.base.FragmentHost;

public final class Utils {

    private Utils() {
    }

    /** Opens the app's own page for the deeplink. */
    public static void openDeeplink(Context context, String deeplink) {
        FragmentHost.openDeeplink(context, deeplink, null);
    }
}
