/*
 * Holds the application context passed to init and reads strings, colors and dimensions from it.
 * Until init has run, every read throws IllegalStateException, except getColor, resolveColor and
 * getColorFromAttr when given a non-null context.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ResourceUtils {

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Keeping the application context avoids holding an activity; the given context is kept if
        // it has no application context.
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    val context: Context
        get() = appContext ?: throw IllegalStateException("ResourceUtils.init was not called")

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)

    @JvmStatic
    fun getString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun getFormattedString(id: Int, vararg args: Any?): String = context.getString(id, *args)

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getColor(context: Context?, id: Int): Int = ContextCompat.getColor(context ?: this.context, id)

    @JvmStatic
    fun resolveColor(context: Context?, id: Int): Int = getColor(context, id)

    @JvmStatic
    fun getColorFromAttr(attr: Int): Int = getColorFromAttr(context, attr)

    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        // resolveAttribute follows references; an attribute that cannot be resolved yields
        // transparent.
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.TRANSPARENT
        // An attribute that points at a color resource has a resourceId and is read through it; a
        // literal color has resourceId 0, and its value sits in data.
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    @JvmStatic
    fun getColorByAttr(attr: Int): Int = getColorFromAttr(attr)

    /**
     * Alpha is clamped to 0..1 and then truncated: 0.5 gives 127, and 1.5 gives 255.
     */
    @JvmStatic
    fun getBlackWithAlpha(alpha: Float): Int = Color.argb((alpha.coerceIn(0f, 1f) * 255).toInt(), 0, 0, 0)

    @JvmStatic
    fun getDimension(id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionFloat(id: Int): Float = context.resources.getDimension(id)

    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int = context.resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimenPx(id: Int): Int = context.resources.getDimensionPixelSize(id)

    /**
     * The result is truncated: a 1080-pixel-wide screen at 0.5 gives 540.
     */
    @JvmStatic
    fun getScreenWidthFraction(fraction: Float): Int = (context.resources.displayMetrics.widthPixels * fraction).toInt()
}
