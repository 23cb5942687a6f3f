/*
 * An image view that loads ImageData through loadImage and can clip its drawing to a rounded
 * rectangle. Setting cornerRadius invalidates the view so onDraw reruns with the new clip, and a
 * radius of zero or less draws a plain image.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.loadImage

open class ZRoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * The path and rectangle are reused on every draw, so onDraw allocates nothing.
     */
    private val clipPath = Path()
    private val rect = RectF()

    fun setImageData(data: ImageData?) = loadImage(this, data)

    fun bindImageData(data: ImageData?) = setImageData(data)

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius.toFloat()
    }

    /**
     * Does nothing before the view has layout params; reassigning the params is what makes the new
     * size take effect.
     */
    fun setWidthAndHeight(width: Int, height: Int) {
        val params = layoutParams ?: return
        params.width = width
        params.height = height
        layoutParams = params
    }

    override fun onDraw(canvas: Canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas)
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Saving and restoring keeps the rounded clip from affecting anything drawn after the
        // image.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
