package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context

object ScreenSizeHelper {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
