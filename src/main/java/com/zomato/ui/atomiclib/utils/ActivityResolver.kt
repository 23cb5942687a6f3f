package com.zomato.ui.atomiclib.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
    fun setImageData(imageView: ImageView?, data: ImageData?, fallback: ImageData?) {
        imageView?.let { loadImage(it, data ?: fallback) }
    }

    @JvmStatic
    @JvmOverloads
    fun setRoundedBackground(view: View?, color: Int, radius: Float, strokeColor: Int? = null, strokeWidth: Int = 0) {
        view?.setRoundedBackground(color, radius, strokeColor, strokeWidth)
    }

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
}
