/*
 * Exposes the shared Gson from BaseGsonParser as a static method that Java can call.
 */
package com.library.zomato.commonskit

import com.google.gson.Gson
import com.zomato.commons.network.BaseGsonParser

object JsonHelper {
    @JvmStatic
    fun getInstance(): Gson = BaseGsonParser.getGson(null)
}
