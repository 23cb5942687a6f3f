/*
 * Turns a JSON object string into a map. Null, blank, unparsable or JSON null input gives an empty
 * map instead of throwing, and Gson reads untyped numbers as Double.
 */
package com.zomato.walletkit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object PostBodyParser {

    @JvmStatic
    fun parse(postBody: String?): Map<String, Any?> {
        if (postBody.isNullOrBlank()) return emptyMap()
        return runCatching {
            Gson().fromJson<Map<String, Any?>>(postBody, object : TypeToken<Map<String, Any?>>() {}.type)
        }.getOrNull() ?: emptyMap()
    }
}
