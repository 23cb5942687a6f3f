package com.zomato.ui.atomiclib.snippets

object RATING_DIMEN_TYPES {
    const val SIZE_8 = "size_8"
    const val SIZE_14 = "size_14"
    const val SIZE_20 = "size_20"
    const val SIZE_100 = "size_100"
    const val SIZE_100_ALTERNATE = "size_100_alternate"
    const val SIZE_100_ALT = SIZE_100_ALTERNATE
    const val SIZE_200 = "size_200"
    const val SIZE_300 = "size_300"
    const val SIZE_400 = "size_400"
    const val SIZE_500 = "size_500"
    const val SIZE_600 = "size_600"
    const val SIZE_700 = "size_700"
    const val SMALL = "small"
    const val MEDIUM = "medium"
    const val LARGE = "large"
    const val CUSTOM = "custom"

    @JvmStatic
    var snippetRatingDimen: String = SIZE_200
}
