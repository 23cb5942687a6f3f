package com.application.zomato.eduikit

import com.application.zomato.district.R

object StyleableAttrs {
    /** Hint, background, focused stroke, stroke and text colours, in that order. */
    @JvmField
    val searchBarAttrs: IntArray = R.styleable.DTSearchBar
}
