/*
 * Returns the shared Retrofit base URL, whatever tag is passed.
 */
package com.zomato.android.zcommons.utils

import com.zomato.commons.network.retrofit.RetrofitHelper

object UrlUtils {
    @JvmStatic
    fun getBaseUrl(tag: String?): String = RetrofitHelper.getBaseUrl()
}
