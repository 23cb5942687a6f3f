/*
 * Resolves a token to a colour, falling back to black; the context is ignored.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.ColorToken

object ColorTokenUtils {

    @JvmStatic
    fun getColor(context: Context?, token: ColorToken): Int = getColorFromToken(context, token)
}
