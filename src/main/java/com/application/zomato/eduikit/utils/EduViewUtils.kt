/*
 * Watches a view's bottom window inset and reports changes, and underlines a TextView's text.
 */
package com.application.zomato.eduikit.utils

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object EduViewUtils {

    /**
     * Calls [onChange] with the bottom inset (keyboard or navigation bar) each time it changes.
     */
    @JvmStatic
    fun doOnBottomInsetChange(view: View, onChange: (Int) -> Unit) {
        // Starts at -1, so the first inset reported, even 0, is delivered.
        var last = -1
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.navigationBars()).bottom
            if (bottom != last) {
                last = bottom
                onChange(bottom)
            }
            // Returns the insets unconsumed, so child views still receive them.
            insets
        }
        // Asks for an insets pass so the listener runs without waiting for the next layout.
        ViewCompat.requestApplyInsets(view)
    }

    @JvmStatic
    fun underlineText(view: TextView) {
        // ORs in the flag, so the paint flags already set are kept.
        view.paintFlags = view.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }
}
