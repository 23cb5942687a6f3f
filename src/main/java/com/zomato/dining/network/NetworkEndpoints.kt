/*
 * Exposes the base URL, read from RetrofitHelper on every access rather than stored.
 */
package com.zomato.dining.network

import com.zomato.commons.network.retrofit.RetrofitHelper

object NetworkEndpoints {

    val baseUrl: String
        get() = RetrofitHelper.getBaseUrl()
}
