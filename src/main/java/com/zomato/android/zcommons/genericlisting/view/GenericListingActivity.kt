/*
 * Merges two request formats into one string map and opens the listings deeplink with it. Query
 * params go in first, so a JSON key with the same name overwrites that value.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.application.edition.commons.base.FragmentHost
import com.google.gson.JsonParser
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A generic listing page is shown by the app's listings screen (edition://generic_listings), which fetches the url
 * with the post params and the post body's fields as its request, under the header text.
 */
object GenericListingActivity {

    @JvmStatic
    fun start(
        context: Context?,
        url: String?,
        postParams: String?,
        headerData: TextData?,
        postBody: String?,
        bgColorData: ColorData?,
        commonsKitTag: String?
    ) {
        if (context == null || url.isNullOrBlank()) return
        val body = HashMap<String, String>()
        postParams?.takeIf { it.isNotBlank() }?.let { params ->
            val query = Uri.parse("?$params")
            query.queryParameterNames.forEach { body[it] = query.getQueryParameter(it) ?: "" }
        }
        postBody?.takeIf { it.isNotBlank() }?.let {
            // A body that fails to parse, or is not a JSON object, adds nothing. Primitives keep
            // their plain text, so "x" is stored without quotes, while nested values keep their
            // JSON text: {"ids":[1,2]} stores ids as "[1,2]".
            runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull()?.entrySet()?.forEach { (key, value) ->
                body[key] = if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }
        // The url is not opened itself; it travels inside the bundle to the fixed listings route.
        FragmentHost.openDeeplink(
            context,
            "edition://generic_listings",
            Bundle().apply {
                putSerializable("api_call_on_tap_action_data", ApiCallOnTapActionData(url = url, post_body = body))
                putSerializable("header_data", headerData)
            }
        )
    }
}
