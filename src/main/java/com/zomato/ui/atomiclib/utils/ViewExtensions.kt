/*
 * Converts server data models into Android view state and gives pixel, padding and margin helpers.
 * Colours from ColorData or ColorToken all resolve through ColorPalette and ignore any context
 * passed in. Text binds through setTextData, and images bind through loadImage, which fetches only
 * http URLs with Glide. Most other functions are thin aliases of these core functions or of
 * dpToPx, setRoundedBackground, textGravity and getGradientOrientation, so a change to a core
 * function reaches every alias. Helpers that change margins write the params back so the view lays
 * out again.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

fun Context.getColorFromData(data: ColorData?): Int? = ColorPalette.fromData(data)

/**
 * JvmName keeps this apart on the JVM from the extension above, which compiles to the same
 * (Context, ColorData) signature.
 */
@JvmName("colorFromData")
fun getColorFromData(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

fun Context.resolveColor(data: ColorData?): Int? = ColorPalette.fromData(data)

@JvmName("resolveColorOf")
fun resolveColor(context: Context?, data: ColorData?): Int? = ColorPalette.fromData(data)

fun Context.resolveColorData(data: ColorData?): Int? = ColorPalette.fromData(data)

fun Context.toColor(data: ColorData?): Int? = ColorPalette.fromData(data)

/**
 * A token that resolves to nothing gives black.
 */
fun Context?.getColorFromToken(colorToken: ColorToken): Int = ColorPalette.fromToken(colorToken) ?: Color.BLACK

@JvmName("colorFromToken")
fun getColorFromToken(context: Context?, colorToken: ColorToken): Int = ColorPalette.fromToken(colorToken) ?: Color.BLACK

fun Context.getTokenColor(colorToken: ColorToken): Int = getColorFromToken(colorToken)

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

fun getScreenWidth(context: Context?): Int = (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun getDeviceWidth(): Int = getScreenWidth()

fun getDeviceHeight(): Int = getScreenHeight()

fun setBackDrawable(cornerRadius: Int, color: Int, view: View) = view.setRoundedBackground(color, cornerRadius.toFloat())

/**
 * Adds 0.5 to round: at density 2.75, 10dp is 27.5 and becomes 28.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * JvmName stops a clash with dpToPx(Int), which has the same JVM signature.
 */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

@JvmName("floatDpToPx")
fun Float.dpToPx(): Int = dpToPx(this)

/**
 * Returns an unrounded float; the Int versions below round and keep a non-zero dimension at least
 * one pixel.
 */
fun dimenPixels(dimenRes: Int, context: Context): Float = context.resources.getDimension(dimenRes)

fun dimenToPx(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun dimenToPixels(dimenRes: Int, context: Context): Int = dimenToPx(dimenRes, context)

fun buttonTypeFromString(type: String?): Int = ZButton.buttonTypeFromString(type)

fun <T> getSafely(index: Int, list: List<T>?): T? = list?.getOrNull(index)

fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

/**
 * Case-insensitive: "Right" and "end" align to the end, "center" centres both ways, and anything
 * else, null included, aligns to the start; all but centre are vertically centred.
 */
fun textGravity(alignment: String?): Int = when (alignment?.lowercase()) {
    "center" -> Gravity.CENTER
    "right", "end" -> Gravity.END or Gravity.CENTER_VERTICAL
    else -> Gravity.START or Gravity.CENTER_VERTICAL
}

/**
 * Null data or empty text only sets visibilityIfEmpty, GONE by default; otherwise the view is
 * shown and each property the data sets overwrites the old one.
 */
@JvmOverloads
fun TextView.setTextData(data: ZTextData?, visibilityIfEmpty: Int = View.GONE) {
    if (data == null || data.text.isNullOrEmpty()) {
        visibility = visibilityIfEmpty
        return
    }
    visibility = View.VISIBLE
    if (this is ZTextView) setTextViewType(data.type)
    text = data.text
    // Colour order is ColorData, then a non-zero colour resource, then a non-zero theme attribute
    // that resolves; if none gives a colour, the current text colour stays.
    val color = context.getColorFromData(data.textColorData)
        ?: data.textColorRes.takeIf { it != 0 }?.let { ContextCompat.getColor(context, it) }
        ?: data.textColorAttr.takeIf { it != 0 }?.let { attr ->
            val value = android.util.TypedValue()
            if (context.theme.resolveAttribute(attr, value, true)) value.data else null
        }
    color?.let { setTextColor(it) }
    // Int.MAX_VALUE means no limit, and then maxLines and ellipsize are left as they were.
    if (data.maxLines != Int.MAX_VALUE) {
        maxLines = data.maxLines
        ellipsize = TextUtils.TruncateAt.END
    }
    if (data.alignment != null) gravity = textGravity(data.alignment)
    context.getColorFromData(data.bgColor)?.let { setBackgroundColor(it) }
}

fun TextView.setZTextData(data: ZTextData?) = setTextData(data)

fun TextView.applyTextData(data: ZTextData?) = setTextData(data)

/**
 * A ZTextView keeps its own text type; other views get type 22.
 */
fun TextView.bindTextData(data: TextData?) = setTextData(ZTextData.create(if (this is ZTextView) textViewType else 22, data))

fun ZIconFontTextView.setIconData(data: IconData?) = this.setIconData(data)

fun loadImage(imageView: ImageView, data: ImageData?) {
    val url = data?.url
    // A null or empty URL hides the view and loads nothing.
    if (url.isNullOrEmpty()) {
        imageView.visibility = View.GONE
        return
    }
    imageView.visibility = View.VISIBLE
    val placeholder = GradientDrawable().apply {
        // Placeholder colour comes from the data's bgColor, else grey 200 from the palette, else
        // light grey.
        setColor(imageView.context.getColorFromData(data.bgColor) ?: ColorPalette.shade("grey", "200") ?: Color.LTGRAY)
    }
    imageView.setImageDrawable(placeholder)
    // Only URLs starting with "http", "https" included, are fetched; an exception while starting
    // the load is swallowed and the placeholder stays.
    if (url.startsWith("http")) {
        runCatching { Glide.with(imageView).load(url).placeholder(placeholder).into(imageView) }
    }
}

/**
 * JvmName avoids a clash with loadImage(ImageView, ImageData) above; a null receiver does nothing.
 */
@JvmName("loadImageInto")
fun ImageView?.loadImage(data: ImageData?) = this?.let { loadImage(it, data) }

/**
 * Falls back only when data is null, not when its URL is empty.
 */
@JvmOverloads
fun ImageView.loadImageData(data: ImageData?, fallback: ImageData? = null) = loadImage(this, data ?: fallback)

fun ImageView.setImageData(data: ImageData?) = loadImage(this, data)

fun ImageView.bindImageData(data: ImageData?) = loadImage(this, data)

/**
 * One radius is used for all corners, and the stroke is drawn only with a colour and a width above
 * zero.
 */
fun View.setRoundedBackground(
    color: Int,
    radius: Float,
    strokeColor: Int? = null,
    strokeWidth: Int = 0
) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radius
        if (strokeColor != null && strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
}

fun setRoundedBackground(view: View, color: Int, radius: Float, strokeColor: Int, strokeWidth: Int) =
    view.setRoundedBackground(color, radius, strokeColor, strokeWidth)

/**
 * Estimated height in pixels: size times scaled density times lines, plus padding on both sides;
 * 14sp at 3.0 with 2 lines and padding 8 gives 100. A null receiver counts as one line.
 */
fun TextData?.dpToSp(padding: Int, textSizeSp: Int): Float =
    textSizeSp * Resources.getSystem().displayMetrics.scaledDensity * (this?.maxLines ?: 1) + 2 * padding

/**
 * Case-insensitive, so "tl_br" gives TL_BR; null or unknown gives top to bottom.
 */
fun getGradientOrientation(type: String?): GradientDrawable.Orientation = when (type?.uppercase()) {
    "BOTTOM_TOP" -> GradientDrawable.Orientation.BOTTOM_TOP
    "LEFT_RIGHT" -> GradientDrawable.Orientation.LEFT_RIGHT
    "RIGHT_LEFT" -> GradientDrawable.Orientation.RIGHT_LEFT
    "TL_BR" -> GradientDrawable.Orientation.TL_BR
    "BL_TR" -> GradientDrawable.Orientation.BL_TR
    else -> GradientDrawable.Orientation.TOP_BOTTOM
}

fun GradientColorData.getGradientOrientation(): GradientDrawable.Orientation = getGradientOrientation(gradientOrientationType)

/**
 * JvmName keeps this apart from the extension above, which has the same JVM signature.
 */
@JvmName("gradientOrientationOf")
fun getGradientOrientation(data: GradientColorData?): GradientDrawable.Orientation = getGradientOrientation(data?.gradientOrientationType)

fun View.setGradientBackground(data: GradientColorData?, radius: Float = data?.cornerRadius ?: 0f) {
    // Colours that fail to resolve are dropped; with no data, no colour list or no resolved
    // colour, the background is left as it is.
    val colors = data?.colors?.mapNotNull { context.getColorFromData(it) } ?: return
    if (colors.isEmpty()) return
    // A gradient needs two colours, so a single colour is doubled into a flat fill.
    background = GradientDrawable(getGradientOrientation(data), (if (colors.size == 1) colors + colors else colors).toIntArray()).apply {
        cornerRadius = radius
    }
}

/**
 * With no gradient colours, a non-zero defaultColor fills the view; else the background is left as it is.
 */
fun View.setGradientBackground(data: GradientColorData?, defaultColor: Int, orientation: GradientDrawable.Orientation, radiusRes: Int) {
    // The return inside ifEmpty leaves the whole function, because the lambda is inline.
    val colors = data?.colors?.mapNotNull { context.getColorFromData(it) }.orEmpty().ifEmpty { if (defaultColor != 0) listOf(defaultColor) else return }
    background = GradientDrawable(orientation, (if (colors.size == 1) colors + colors else colors).toIntArray()).apply {
        cornerRadius = resources.getDimension(radiusRes)
    }
}

/**
 * Overwrites all four margins, so a side left at its default is cleared to 0; views whose params
 * carry no margins are skipped.
 */
@JvmOverloads
fun View?.setMarginsRes(start: Int = 0, top: Int = 0, end: Int = 0, bottom: Int = 0) {
    val view = this ?: return
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    val res = view.resources
    fun px(id: Int) = if (id == 0) 0 else res.getDimensionPixelOffset(id)
    params.marginStart = px(start)
    params.topMargin = px(top)
    params.marginEnd = px(end)
    params.bottomMargin = px(bottom)
    view.layoutParams = params
}

fun getDimenPixels(dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)

fun TextView.setData(data: ZTextData?) = setTextData(data)

/**
 * Adds pixels to the current margins, so calls stack: 8 plus 4 twice gives 16. Null leaves a side
 * alone.
 */
@JvmOverloads
fun View.addMargin(marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    marginStart?.let { params.marginStart += it }
    marginTop?.let { params.topMargin += it }
    marginEnd?.let { params.marginEnd += it }
    marginBottom?.let { params.bottomMargin += it }
    layoutParams = params
}

fun setBackDrawable(cornerRadius: Float, color: Int, view: View?) {
    view?.setRoundedBackground(color, cornerRadius)
}

fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

fun getDimenPixelSize(dimenRes: Int, context: Context?): Int =
    (context?.resources ?: Resources.getSystem()).getDimensionPixelSize(dimenRes)

fun setRoundedBackground(view: View?, color: Int, radii: FloatArray, strokeColor: Int?, strokeWidth: Int?, dashWidth: Float?, dashGap: Float?) =
    ActivityResolver.setRoundedBackground(view, color, radii, strokeColor, strokeWidth, dashWidth, dashGap)

/**
 * The rounded rect is computed from the view's size each time the outline is read. With topOnly it
 * reaches radius pixels below the view, so the bottom corners fall outside and stay square: height
 * 100 and radius 12 give 0..112. bottomOnly does the same above the top.
 */
fun setOutlineCornerRadius(view: View?, radius: Float, topOnly: Boolean?, bottomOnly: Boolean?) {
    view ?: return
    view.outlineProvider = object : android.view.ViewOutlineProvider() {
        override fun getOutline(v: View, outline: android.graphics.Outline) {
            val top = if (bottomOnly == true) -radius.toInt() else 0
            val bottom = if (topOnly == true) v.height + radius.toInt() else v.height
            outline.setRoundRect(0, top, v.width, bottom, radius)
        }
    }
    // Without clipToOutline the outline only shapes shadows and nothing is clipped.
    view.clipToOutline = true
}

/**
 * Case-insensitive; "fit" and "crop" are short forms, and anything else, null included, uses
 * default.
 */
fun ImageView.bindScaleType(scaleType: String?, default: ImageView.ScaleType) {
    this.scaleType = when (scaleType?.lowercase()) {
        "fit_center", "fit" -> ImageView.ScaleType.FIT_CENTER
        "center_crop", "crop" -> ImageView.ScaleType.CENTER_CROP
        "center_inside" -> ImageView.ScaleType.CENTER_INSIDE
        "fit_xy" -> ImageView.ScaleType.FIT_XY
        else -> default
    }
}

fun bindClickListener(onClick: () -> Unit, view: View?, data: Any?) {
    view ?: return
    view.setOnClickListener { onClick() }
    // setOnClickListener makes the view clickable, so the flag is set after it; with null data,
    // taps are ignored.
    view.isClickable = data != null
}

fun getTextGravity(alignment: String?): Int = textGravity(alignment)

/** A filled circle of the given colour behind the view, with an optional stroke. */
fun setCircularBackground(color: Int, view: View?, strokeColor: Int?, strokeWidth: Int?) {
    view ?: return
    view.background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
        // A stroke colour without a width gets 1 px.
        if (strokeColor != null) setStroke(strokeWidth ?: 1, strokeColor)
    }
}

/** Sets the given margins from dimension resources; a margin whose resource is not given stays as it is. */
fun View.updateMargins(marginStartResId: Int? = null, marginTopResId: Int? = null, marginEndResId: Int? = null, marginBottomResId: Int? = null) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    marginStartResId?.let { params.marginStart = resources.getDimensionPixelOffset(it) }
    marginTopResId?.let { params.topMargin = resources.getDimensionPixelOffset(it) }
    marginEndResId?.let { params.marginEnd = resources.getDimensionPixelOffset(it) }
    marginBottomResId?.let { params.bottomMargin = resources.getDimensionPixelOffset(it) }
    layoutParams = params
}

/** Loads the image and tells the listener when it has loaded or failed; an image that isn't fetched counts as failed. */
fun ImageView.loadImage(data: ImageData?, errorImageRequestListener: com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable>?) {
    val url = data?.url
    // The plain load runs first: it sets visibility and the placeholder and may start a request.
    loadImage(this, data)
    val failed = { errorImageRequestListener?.onLoadFailed(null, url, com.bumptech.glide.request.target.DrawableImageViewTarget(this), true) }
    // A null or non-http URL is reported as failed at once, to a target made just for the
    // callback.
    if (url == null || !url.startsWith("http")) {
        failed()
        return
    }
    // This request on the same view replaces the first one, keeps the current drawable as its
    // placeholder and reports to the listener; an exception while starting it counts as a failure.
    runCatching { Glide.with(this).load(url).placeholder(drawable).listener(errorImageRequestListener).into(this) }.onFailure { failed() }
}

fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

/** Pads the view's start, top and end from dimens; its bottom from one too when given. */
fun View.setPaddingFromDimens(startRes: Int, topRes: Int, endRes: Int, bottomRes: Int = 0) {
    // A resource id of 0 means no padding on that side.
    fun px(id: Int) = if (id == 0) 0 else resources.getDimensionPixelOffset(id)
    setPaddingRelative(px(startRes), px(topRes), px(endRes), px(bottomRes))
}
