/*
 * Groups string helpers for navigation data with two callbacks. One moves a view vertically as an
 * animation runs, and the other receives cache events and keeps nothing from them.
 */
package com.application.zomato.eduikit.navigation.type1;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.media3.datasource.cache.CacheDataSource;

import com.google.android.material.internal.i_2;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.lib.utils.UiLibUtils;

public final class NavigationType1Helper implements i_2.a_2, CacheDataSource.EventListener {
    /**
     * Append order is colour, separator, flag, suffix, not parameter order. For example, flag true
     * with separator ", " and suffix ")" adds the colour's text followed by ", true)".
     */
    public static void appendColorData(ColorData colorData, Boolean flag, String separator, String suffix, StringBuilder sb) {
        sb.append(colorData);
        sb.append(separator);
        sb.append(flag);
        sb.append(suffix);
    }

    /**
     * Floats print through Float.toString, so 1.5f and 2f with separator "x" give "1.5x2.0". A
     * null Float prints "null".
     */
    public static void appendFloatPair(StringBuilder sb, Float first, String separator, Float second, String suffix) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }

    public static String buildText(String prefix, TextData textData, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(textData);
        sb.append(suffix);
        return sb.toString();
    }

    @Override
    public void c(ValueAnimator valueAnimator, View view) {
        // The cast expects a Float value, as a ValueAnimator built with ofFloat supplies; other
        // value types would throw ClassCastException.
        view.setTranslationY(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override
    public void onCachedBytesRead(long first, long second) {
        UiLibUtils uiLibUtils = UiLibUtils.INSTANCE;
    }

    @Override
    public void onCacheIgnored(int reason) {
    }
}
