package com.application.zomato.eduikit

import com.application.zomato.district.R

object StyleableAttrs {
    @JvmField
    val searchBarAttrs: IntArray = R.styleable.DTSearchBar
}
