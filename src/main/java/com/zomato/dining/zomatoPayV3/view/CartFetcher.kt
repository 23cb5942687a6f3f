/*
 * Exposes the cart's API service, requested from RetrofitHelper on every access with no caching
 * here.
 */
package com.zomato.dining.zomatoPayV3.view

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.zomatoPayV3.ZomatoPayApi

object CartFetcher {

    val api: ZomatoPayApi
        get() = RetrofitHelper.createService(ZomatoPayApi::class.java, "DiningSdk")
}
