/*
 * Static helpers, exposed to Java through @JvmStatic, that resolve colours, sizes and the host
 * activity, and that style, size, pad and post work to views. Many are thin entry points into
 * extension functions of this package. The methods taking a nullable view return without effect on
 * null, except postOnView, which then runs the action at once, and isKeyboardOpen, which returns
 * false.
 */
package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.ContextActivityFinder

object ViewUtils {

    /**
     * Weights red, green and blue by perceived brightness and ignores alpha; a result below half
     * of full brightness counts as dark, so pure red (0.299) is dark and white (1.0) is not.
     */
    @JvmStatic
    fun isColorDark(color: Int): Boolean =
        (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5

    @JvmStatic
    fun getScreenWidth(): Int = com.zomato.ui.atomiclib.utils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = com.zomato.ui.atomiclib.utils.getScreenHeight()

    @JvmStatic
    fun getColorFromData(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    /**
     * Falls back to opaque black when the palette has no colour for the token.
     */
    @JvmStatic
    fun getColorFromToken(context: Context?, token: ColorToken): Int = ColorPalette.fromToken(token) ?: Color.BLACK

    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getActivityFromContext(context: Context?): Activity? = ContextActivityFinder.findActivity(context)

    @JvmStatic
    fun getRootView(binding: ViewBinding): View = binding.root

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, colorRes: Int) {
        activity ?: return
        activity.window?.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    @JvmStatic
    fun setZTextViewData(textView: TextView?, data: ZTextData?) {
        textView?.setTextData(data)
    }

    @JvmStatic
    fun toIconData(code: String?): IconData? = code?.let { IconData(code = it) }

    /**
     * A null or empty code hides the view. Otherwise the code becomes the text, coloured from
     * colorData first, then from colorRes when it is not zero; with neither, the current text
     * colour stays.
     */
    @JvmStatic
    fun setIconData(textView: TextView?, data: ZIconData?) {
        textView ?: return
        if (data?.code.isNullOrEmpty()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        textView.text = data?.code
        val color = textView.context.getColorFromData(data?.colorData)
            ?: data?.colorRes?.takeIf { it != 0 }?.let { ContextCompat.getColor(textView.context, it) }
        color?.let { textView.setTextColor(it) }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, data: ImageData?) = com.zomato.ui.atomiclib.utils.loadImage(imageView, data)

    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) {
        view?.setRoundedBackground(color, radius)
    }

    @JvmStatic
    fun applyCornerBackground(radius: Float, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setCornerRadius(radius: Float, color: Int, view: View?) = setRoundedBackground(radius, color, view)

    @JvmStatic
    fun setBackgroundViewStyle(radius: Float, bgColor: ColorData?, view: View?) {
        view ?: return
        setRoundedBackground(radius, view.context.getColorFromData(bgColor) ?: Color.TRANSPARENT, view)
    }

    /**
     * The stroke width is truncated to an Int and then raised to at least 1, so 0.5 draws a 1 px
     * stroke and 2.9 draws 2 px.
     */
    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, color: Int, radius: Number, strokeColor: Int, strokeWidth: Number) {
        view?.setRoundedBackground(color, radius.toFloat(), strokeColor, strokeWidth.toInt().coerceAtLeast(1))
    }

    @JvmStatic
    @JvmOverloads
    fun setRoundedRectBackground(view: View?, bgColor: Int, cornerRadius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) {
        view?.setRoundedBackground(bgColor, cornerRadius, strokeColor, strokeWidth)
    }

    /**
     * radii holds an x and a y radius for each corner, as GradientDrawable expects. The stroke is
     * dashed only when dashGap and dashWidth are both given.
     */
    @JvmStatic
    @JvmOverloads
    fun setBackgroundWithStroke(view: View?, color: Int, radii: FloatArray, strokeColor: Int, strokeWidth: Int, dashGap: Float? = null, dashWidth: Float? = null) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = radii
            if (dashGap != null && dashWidth != null) setStroke(strokeWidth, strokeColor, dashWidth, dashGap) else setStroke(strokeWidth, strokeColor)
        }
    }

    @JvmStatic
    fun setHorizontalPadding(start: Int, end: Int, view: View?) {
        view?.setPaddingRelative(start, view.paddingTop, end, view.paddingBottom)
    }

    /**
     * Writing layoutParams back makes the view request a new layout; a view without layout params
     * is left alone.
     */
    @JvmStatic
    fun setViewHeight(height: Int, view: View?) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * Counts the keyboard as open when the visible frame ends more than 15 percent of the root's
     * height above its bottom: a 2000 px root whose frame ends at 1400 hides 600 px, above the 300
     * px threshold.
     */
    @JvmStatic
    fun isKeyboardOpen(rootView: View?): Boolean {
        rootView ?: return false
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val hidden = rootView.height - rect.bottom
        return hidden > rootView.height * 0.15
    }

    /**
     * With a view, the action is queued on the view's message queue; without one, it runs at once
     * on the caller's thread.
     */
    @JvmStatic
    fun postOnView(view: View?, action: () -> Unit) {
        view?.post { action() } ?: action()
    }

    /**
     * Without a view the action never runs; runWithView behaves the same way.
     */
    @JvmStatic
    fun postSafely(view: View?, action: () -> Unit) {
        view?.post { action() }
    }

    @JvmStatic
    fun runWithView(view: View?, action: () -> Unit) {
        view?.post { action() }
    }

    @JvmStatic
    fun setClickListenerWithTracking(listener: View.OnClickListener, view: View?, trackingData: () -> Any?) {
        com.zomato.ui.atomiclib.utils.setClickListenerWithTracking(listener::onClick, view, trackingData)
    }

    /**
     * Views whose layout params carry no margins are left unchanged.
     */
    @JvmStatic
    fun setMargins(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(start, top, end, bottom)
        view.layoutParams = params
    }
}
