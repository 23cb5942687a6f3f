package com.zomato.ui.atomiclib.utils

object SizeUtils {
    /** percent of total, truncated: percentOf(1080, 33) is 356. */
    @JvmStatic
    fun percentOf(total: Int, percent: Int): Int = total * percent / 100
}
