package com.zomato.ui.atomiclib

import com.application.zomato.district.R

object RatingStyleable {
    /** Star size, subtitle and rating text sizes, default, filled colours, star margin, star and unfilled star colours, in that order. */
    @JvmField
    val ratingStarView: IntArray = R.styleable.RatingStarView

    /** Dimension preset, star size, star margin and text size, in that order. */
    @JvmField
    val ratingStarViewDimen: IntArray = R.styleable.RatingStarViewDimen
}
