/*
 * Checks sign-in by a stored auth token and parses colour strings leniently.
 */
package com.zomato.ui.android.utils

import android.graphics.Color
import com.zomato.commons.helpers.BasePreferencesManager

object CommonLib {

    @JvmStatic
    fun isUserLoggedIn(): Boolean = !BasePreferencesManager.getString("ed_auth_token", "").isNullOrEmpty()

    @JvmStatic
    fun parseColor(color: String?): Int {
        // Blank or unparseable input gives transparent; a missing hash is added, so "ff0000"
        // parses like "#ff0000".
        if (color.isNullOrBlank()) return Color.TRANSPARENT
        val value = if (color.startsWith("#")) color else "#$color"
        return runCatching { Color.parseColor(value) }.getOrDefault(Color.TRANSPARENT)
    }
}
