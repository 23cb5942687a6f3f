package com.zomato.android.zcommons.utils

import java.util.Locale

object NumberFormatUtils {
    // Whole amounts without decimals, others with two: 150.0 -> "150", 12.5 -> "12.50".
    fun formatAmount(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format(Locale.ENGLISH, "%.2f", amount)
}
