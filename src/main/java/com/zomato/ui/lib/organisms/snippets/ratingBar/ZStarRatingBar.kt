/*
 * Shows five star characters as TextViews in a horizontal row, with rating as the only state. All
 * changes, from taps and from init, go through setRating, which clamps the value, recolors the
 * stars and optionally calls the listener.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Five stars; tapping the n-th one rates n and fills the stars up to it.
 */
class ZStarRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var rating = 0
        private set

    private var listener: ((Int) -> Unit)? = null

    private val stars = (1..MAX_RATING).map { value ->
        TextView(context).apply {
            text = "★"
            textSize = 32f
            setOnClickListener { setRating(value, true) }
            this@ZStarRatingBar.addView(this)
        }
    }

    init {
        orientation = HORIZONTAL
        // stars is initialized above this block, so setRating can already recolor them here. With
        // notify false, the initial paint of all-grey stars fires no callback.
        setRating(0, false)
    }

    fun setOnRatingChangeListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setRating(value: Int, notify: Boolean) {
        // Out-of-range values are clamped, so 7 becomes 5 and -1 becomes 0.
        rating = value.coerceIn(0, MAX_RATING)
        // The star at 0-based index i is filled when i < rating. With a rating of 3, stars 0–2 are
        // filled and stars 3–4 stay grey.
        stars.forEachIndexed { i, star -> star.setTextColor(if (i < rating) FILLED else EMPTY) }
        if (notify) listener?.invoke(rating)
    }

    companion object {
        const val MAX_RATING = 5
        private val FILLED = Color.rgb(0xF5, 0xB3, 0x01)
        private val EMPTY = Color.rgb(0xCF, 0xCF, 0xCF)
    }
}
