/*
 * A view that draws one horizontal line, solid or dashed, at mid-height across the width inside
 * the padding. The stroke is one dp wide, and the view measures its own height from that stroke.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class ZSeparator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFE8E8E8.toInt()
        strokeWidth = resources.displayMetrics.density
    }

    var zSeparatorType: Int = TYPE_LINE
        set(value) {
            field = value
            // Any value other than TYPE_LINE gives a dashed line with 4 dp dashes and 4 dp gaps.
            paint.pathEffect = if (value == TYPE_LINE) null else DashPathEffect(floatArrayOf(4 * resources.displayMetrics.density, 4 * resources.displayMetrics.density), 0f)
            invalidate()
        }

    fun setCustomColor(color: Int) = setSeparatorColor(color)

    fun setSeparatorColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is the stroke width in whole pixels, at least 1 (e.g. density 2.75
        // gives 2 px), unless the parent's spec overrides it.
        val height = resolveSize(paint.strokeWidth.toInt().coerceAtLeast(1), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
    }

    companion object {
        const val TYPE_LINE = 0
        const val TYPE_DASHED = 5
    }
}
