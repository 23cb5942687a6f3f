/*
 * Reads the link an intent carries and turns a link's query into a name-to-value map, keeping the
 * first value of a repeated name.
 */
package com.application.zomato.gooutandroid.deeplink

import android.content.Intent
import android.net.Uri

object DeeplinkUtils {

    @JvmStatic
    fun extractUri(intent: Intent?): Uri? = intent?.data

    @JvmStatic
    fun extractParams(uri: Uri): HashMap<String, String> {
        val params = HashMap<String, String>()
        uri.queryParameterNames.forEach { name ->
            uri.getQueryParameter(name)?.let { params[name] = it }
        }
        return params
    }
}
