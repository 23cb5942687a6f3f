/*
 * Removes any render effect from a view; View.setRenderEffect exists from API 31.
 */
package com.application.zomato.eduikit.utils;

import android.view.View;

public final class ViewEffectUtils {
    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
