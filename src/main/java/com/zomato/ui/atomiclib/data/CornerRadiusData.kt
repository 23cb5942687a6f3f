/*
 * Marks which corners are rounded, with one shared radius.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class CornerRadiusData(
    val topLeft: Boolean = false,
    val topRight: Boolean = false,
    val bottomLeft: Boolean = false,
    val bottomRight: Boolean = false,
    val radius: Int = 0
) : Serializable {
    /**
     * Gives a pair of values per corner in the order top-left, top-right, bottom-right,
     * bottom-left; topLeft with radius 12 gives [12,12,0,0,0,0,0,0].
     */
    fun toRadii(): FloatArray {
        val r = radius.toFloat()
        fun c(on: Boolean) = if (on) r else 0f
        return floatArrayOf(c(topLeft), c(topLeft), c(topRight), c(topRight), c(bottomRight), c(bottomRight), c(bottomLeft), c(bottomLeft))
    }
}
