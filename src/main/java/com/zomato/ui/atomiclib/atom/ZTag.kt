/*
 * A ZTextView fixed to text type 12 that shows TagData as padded text on a rounded
 * GradientDrawable. setTagData hides the tag when there is no text. Otherwise it sets the text
 * through setTextData with the view's text type and builds a background from the tag colour or the
 * caller's default, the corner radius and an optional border. setZTagData applies an optional
 * maxLines after that.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData

open class ZTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZTextView(context, attrs, defStyleAttr, 12) {

    init {
        // Padding is 8 dp horizontally and 2 dp vertically, e.g. 24 px and 6 px at density 3.
        val horizontal = (8 * resources.displayMetrics.density).toInt()
        val vertical = (2 * resources.displayMetrics.density).toInt()
        setPadding(horizontal, vertical, horizontal, vertical)
    }

    @JvmOverloads
    fun setTagData(data: TagData?, defaultBgColor: Int? = null) {
        if (data?.tagText?.text.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        setTextData(ZTextData.create(textViewType, data?.tagText))
        // cornerRadius is in dp and defaults to 4 dp, e.g. a value of 6 at density 2 gives 12 px.
        val radius = data?.cornerRadius?.let { it * resources.displayMetrics.density } ?: (4 * resources.displayMetrics.density)
        // When no tag colour resolves and no default is given, the drawable has no fill.
        val fill = context.getColorFromData(data?.tagColorData) ?: defaultBgColor
        background = GradientDrawable().apply {
            cornerRadius = radius
            fill?.let { setColor(it) }
            // A border is drawn only when borderColor resolves; it is one dp rounded down to whole
            // pixels, at least 1.
            context.getColorFromData(data?.borderColor)?.let { setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), it) }
        }
    }

    /** Redraws the tag's rounded fill after its padding changed; a tag with no colour keeps its background. */
    fun setBackgroundColorOrGradient(data: TagData?) {
        // Returns with the current background kept when no fill colour resolves; unlike
        // setTagData, there is no default colour.
        val fill = context.getColorFromData(data?.tagColorData) ?: return
        val radius = data?.cornerRadius?.let { it * resources.displayMetrics.density } ?: (4 * resources.displayMetrics.density)
        background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(fill)
            context.getColorFromData(data?.borderColor)?.let { setStroke(resources.displayMetrics.density.toInt().coerceAtLeast(1), it) }
        }
    }

    @JvmOverloads
    fun setZTagData(data: TagData?, maxLines: Int? = null) {
        setTagData(data)
        maxLines?.let { setMaxLines(it) }
    }
}
