/*
 * Renders a glyph as a square drawable through one anti-aliased paint that takes the alpha and
 * colour filter; a builder gathers the code and size before making it.
 */
package com.zomato.sushilib.atoms.drawables

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** Draws one icon-font glyph, given by its code point, in a square of the icon size. */
class IconDrawable(private val code: Int, private val size: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = size.toFloat()
        textAlign = Paint.Align.CENTER
    }

    /**
     * Starts with size-by-size bounds, so it draws even if the caller never sets bounds.
     */
    init {
        setBounds(0, 0, size, size)
    }

    override fun draw(canvas: Canvas) {
        // Text is drawn from its baseline; subtracting half of ascent plus descent centres it, so
        // ascent -40 and descent 10 put the baseline 15 below centre.
        val y = bounds.exactCenterY() - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(String(Character.toChars(code)), bounds.exactCenterX(), y, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getColorFilter(): ColorFilter? = paint.colorFilter

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun getIntrinsicWidth() = size

    override fun getIntrinsicHeight() = size

    class Builder(val context: Context) {
        /**
         * Both start at 0, so an unset size gives an empty drawable with zero text size.
         */
        private var code = 0
        private var size = 0

        fun setIconCode(code: Int) = apply { this.code = code }

        fun setIconSize(size: Int) = apply { this.size = size }

        val drawable: IconDrawable
            get() = IconDrawable(code, size)
    }
}
