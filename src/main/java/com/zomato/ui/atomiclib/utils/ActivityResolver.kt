package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.ContextActivityFinder

object ActivityResolver {

    @JvmStatic
    fun getActivity(context: Context?): Activity? = ContextActivityFinder.findActivity(context)

    @JvmStatic
    fun fromContext(context: Context?): Activity? = ContextActivityFinder.findActivity(context)

    @JvmStatic
    fun getColorFromData(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun getColorFromColorData(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun getBgColorFromColorData(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun colorFromData(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun resolveColor(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun resolveBorderColor(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun getColor(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

    @JvmStatic
    fun getColorFromToken(context: Context?, token: ColorToken): Int = ColorPalette.fromToken(token) ?: Color.BLACK

    @JvmStatic
    fun getColor(context: Context?, token: ColorToken): Int = getColorFromToken(context, token)

    @JvmStatic
    fun getDefaultColor(context: Context?): Int = ColorPalette.fromToken(ColorToken.COLOR_TEXT_DEFAULT) ?: Color.BLACK

    @JvmStatic
    fun getDimenPixels(dimenRes: Int, context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).getDimensionPixelSize(dimenRes)

    @JvmStatic
    fun getDimenPx(dimenRes: Int, context: Context?): Int = getDimenPixels(dimenRes, context)

    @JvmStatic
    fun getDimensionPixelOffset(dimenRes: Int, context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).getDimensionPixelOffset(dimenRes)

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun toPx(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPixels(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun toPixelsF(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun toPixelSize(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun toPixelSize(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Int = com.zomato.ui.atomiclib.utils.dpToPx(dp)

    @JvmStatic
    fun dpToPx(dp: Int): Int = com.zomato.ui.atomiclib.utils.dpToPx(dp)

    @JvmStatic
    fun getTextGravity(alignment: String?): Int = textGravity(alignment)

    @JvmStatic
    fun isLayoutDirectionRTL(context: Context?): Boolean =
        context?.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getViewHeight(view: View?): Int = view?.height ?: 0

    @JvmStatic
    @JvmOverloads
    fun setTextData(textView: TextView?, data: ZTextData?, visibilityIfEmpty: Int = View.GONE) {
        textView?.setTextData(data, visibilityIfEmpty)
    }

    @JvmStatic
    @JvmOverloads
    fun setImageData(imageView: ImageView?, data: ImageData?, fallback: ImageData? = null) {
        imageView?.let { loadImage(it, data ?: fallback) }
    }

    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) {
        view?.setRoundedBackground(color, radius, strokeColor, strokeWidth)
    }

    @JvmStatic
    fun setRoundedBackground(radius: Float, color: Int, view: View?) = setCornerBackground(radius, color, view)

    @JvmStatic
    fun setCornerBackground(radius: Float, color: Int, view: View?) {
        view?.setRoundedBackground(color, radius)
    }

    @JvmStatic
    fun runWhenLaidOut(view: View?, action: Runnable) {
        view ?: return
        if (view.isLaidOut) action.run() else view.post(action)
    }

    @JvmStatic
    fun runAfterLayout(view: View?, action: () -> Unit) {
        view?.post { action() }
    }

    @JvmStatic
    @JvmOverloads
    fun setPaddingRes(view: View?, startPaddingRes: Int? = null, topPaddingRes: Int? = null, endPaddingRes: Int? = null, bottomPaddingRes: Int? = null) {
        view ?: return
        fun px(id: Int?, current: Int) = if (id == null) current else view.resources.getDimensionPixelOffset(id)
        view.setPaddingRelative(px(startPaddingRes, view.paddingStart), px(topPaddingRes, view.paddingTop), px(endPaddingRes, view.paddingEnd), px(bottomPaddingRes, view.paddingBottom))
    }

    @JvmStatic
    @JvmOverloads
    fun setViewMargins(view: View?, marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        marginStart?.let { params.marginStart = it }
        marginTop?.let { params.topMargin = it }
        marginEnd?.let { params.marginEnd = it }
        marginBottom?.let { params.bottomMargin = it }
        view.layoutParams = params
    }

    @JvmStatic
    fun updatePostBody(data: ApiCallActionData, key: String?, values: Map<String, Any?>): ApiCallActionData {
        val body = runCatching { JsonParser.parseString(data.postBody ?: "{}").asJsonObject }.getOrNull() ?: JsonObject()
        val target = if (key == null) body else (body.getAsJsonObject(key) ?: JsonObject().also { body.add(key, it) })
        values.forEach { (k, v) ->
            when (v) {
                null -> target.add(k, com.google.gson.JsonNull.INSTANCE)
                is Number -> target.addProperty(k, v)
                is Boolean -> target.addProperty(k, v)
                else -> target.addProperty(k, v.toString())
            }
        }
        return data.copy(postBody = body.toString())
    }

    @JvmStatic
    fun setBackgroundColor(view: View?, data: ColorData?) {
        val color = ColorPalette.fromData(data) ?: return
        view?.background = GradientDrawable().apply { setColor(color) }
    }

    @JvmStatic
    fun setRoundedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?, dashWidth: Float?, dashGap: Float?) {
        view ?: return
        view.background = GradientDrawable().apply {
            setColor(color)
            cornerRadii = radii
            if (strokeColor != null && strokeWidth != null && strokeWidth > 0) {
                if (dashWidth != null && dashGap != null) setStroke(strokeWidth, strokeColor, dashWidth, dashGap) else setStroke(strokeWidth, strokeColor)
            }
        }
    }

    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: View?, color: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?, dashWidth: Float?, dashGap: Float?) =
        setRoundedBackground(view, color, radii, strokeColor, strokeWidth, dashWidth, dashGap)

    @JvmStatic
    fun setRoundedStrokeBackground(view: View?, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) {
        view?.setRoundedBackground(color, radius, strokeColor, strokeWidth)
    }

    @JvmStatic
    fun applyCornerRadius(radius: Float, color: Int, view: View?) {
        view ?: return
        val background = view.background as? GradientDrawable
        if (background != null && color == 0) {
            background.cornerRadius = radius
        } else {
            view.setRoundedBackground(color, radius)
        }
    }

    @JvmStatic
    fun setCornerRadius(radius: Int, color: Int, view: View?) {
        view?.setRoundedBackground(color, radius.toFloat())
    }

    @JvmStatic
    fun applyRoundedCorners(radius: Int, borderWidth: Int, view: View?) = applyRoundedCorners(radius.toFloat(), borderWidth, view)

    @JvmStatic
    fun applyRoundedCorners(radius: Float, borderWidth: Int, view: View?) {
        view ?: return
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: View, outline: android.graphics.Outline) {
                outline.setRoundRect(borderWidth, borderWidth, v.width - borderWidth, v.height - borderWidth, radius)
            }
        }
        view.clipToOutline = radius > 0f
    }

    @JvmStatic
    fun applyAlpha(alpha: Float, flags: Int, view: View?) {
        view?.alpha = alpha.coerceIn(0f, 1f)
    }

    @JvmStatic
    fun applyPadding(view: View?, horizontal: Int, vertical: Int) = view?.setPadding(horizontal, vertical, horizontal, vertical)

    @JvmStatic
    fun applyPadding(padding: Float, flags: Int, view: View?) {
        val px = padding.toInt()
        view?.setPadding(px, px, px, px)
    }

    @JvmStatic
    fun setPadding(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        view?.setPaddingRelative(start, top, end, bottom)
    }

    @JvmStatic
    fun setPaddings(view: View?, start: Int, top: Int, end: Int, bottom: Int) = setPadding(view, start, top, end, bottom)

    @JvmStatic
    fun setMargins(view: View?, start: Int, top: Int, end: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = start
        params.topMargin = top
        params.marginEnd = end
        params.bottomMargin = bottom
        view.layoutParams = params
    }

    @JvmStatic
    fun setMargins(view: View?, bottomMargin: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        setMargins(view, params.marginStart, params.topMargin, params.marginEnd, bottomMargin)
    }

    @JvmStatic
    fun setMarginsFromDimens(view: View?, startRes: Int, topRes: Int, endRes: Int, bottomRes: Int) {
        view ?: return
        fun px(id: Int) = if (id == 0) 0 else view.resources.getDimensionPixelOffset(id)
        setMargins(view, px(startRes), px(topRes), px(endRes), px(bottomRes))
    }

    @JvmStatic
    @JvmOverloads
    fun setMarginRes(view: View?, startMarginRes: Int? = null, topMarginRes: Int? = null, endMarginRes: Int? = null, bottomMarginRes: Int? = null) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        fun px(id: Int) = view.resources.getDimensionPixelOffset(id)
        startMarginRes?.let { params.marginStart = px(it) }
        topMarginRes?.let { params.topMargin = px(it) }
        endMarginRes?.let { params.marginEnd = px(it) }
        bottomMarginRes?.let { params.bottomMargin = px(it) }
        view.layoutParams = params
    }

    @JvmStatic
    fun setHorizontalMargins(margin: Int, flags: Int, view: View?) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin
        params.marginEnd = margin
        view.layoutParams = params
    }

    @JvmStatic
    fun setViewWeight(view: View?, weight: Float?) {
        val params = view?.layoutParams as? LinearLayout.LayoutParams ?: return
        params.weight = weight ?: 0f
        view.layoutParams = params
    }

    @JvmStatic
    @JvmOverloads
    fun setStatusBarPadding(view: View?, extraTopPadding: Int = 0) {
        view ?: return
        val id = view.resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBar = if (id > 0) view.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, statusBar + extraTopPadding, view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setViewSpacing(flags: Int, view: View?, unused: Any?, bottom: Int) {
        view ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
    }

    @JvmStatic
    fun setBottomSpacing(flags: Int, view: View?, unused: Any?, bottom: Int) = setViewSpacing(flags, view, unused, bottom)

    @JvmStatic
    fun setClickListeners(listener: View.OnClickListener, view: View?, trackingData: () -> Any?) {
        view?.setOnClickListener { v ->
            trackingData()
            listener.onClick(v)
        }
    }

    @JvmStatic
    fun addScrollListener(recyclerView: RecyclerView?, listener: RecyclerView.OnScrollListener) {
        recyclerView?.addOnScrollListener(listener)
    }

    @JvmStatic
    fun scrollToItem(recyclerView: RecyclerView?, position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    /** A clickable text lets its links be tapped; markdown shows as its plain text. */
    @JvmStatic
    fun setTextData(textView: TextView?, data: ZTextData?, visibilityIfEmpty: Int, isClickable: Boolean, markdownVersion: Int?, listener: Any?) {
        setTextData(textView, data, visibilityIfEmpty)
        if (isClickable) textView?.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }
}
