/*
 * Resolves colours from theme attributes or resources and wraps a context in a theme;
 * getThemeColor, the attribute form of getColor and the top-level function all end in
 * getColorFromAttr.
 */
package com.zomato.sushilib.utils.theme

import android.content.Context
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.utils.ColorPalette

object ThemeUtils {

    @JvmStatic
    fun getColorFromAttr(attr: Int, context: Context): Int {
        val value = TypedValue()
        // With references resolved, the value is either a colour resource, read through
        // ContextCompat, or a literal colour in data; an unresolved attribute falls back to the
        // palette shade for "red" and "500", or to 0 if that is null.
        if (context.theme.resolveAttribute(attr, value, true)) {
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        return ColorPalette.shade("red", "500") ?: 0
    }

    @JvmStatic
    fun getThemeColor(attr: Int, context: Context): Int = getColorFromAttr(attr, context)

    @JvmStatic
    fun getColor(attr: Int, context: Context): Int = getColorFromAttr(attr, context)

    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    fun getThemedContext(styleRes: Int, context: Context): Context = ContextThemeWrapper(context, styleRes)
}

fun getColorFromAttr(attr: Int, context: Context): Int = ThemeUtils.getColorFromAttr(attr, context)
