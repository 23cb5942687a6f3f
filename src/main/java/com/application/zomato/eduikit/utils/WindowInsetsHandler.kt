package com.application.zomato.eduikit.utils

import androidx.core.view.WindowInsetsCompat

/**
 * Receives window insets.
 */
interface WindowInsetsHandler {
    /**
     * Applies the given window insets.
     */
    fun applyWindowInsets(insets: WindowInsetsCompat)
}
