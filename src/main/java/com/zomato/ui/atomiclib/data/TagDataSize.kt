/*
 * String constants for four size presets, from tiny to large.
 */
package com.zomato.ui.atomiclib.data

object TagDataSize {
    const val SIZE_TINY = "tiny"
    const val SIZE_SMALL = "small"
    const val SIZE_MEDIUM = "medium"
    const val SIZE_LARGE = "large"
}
