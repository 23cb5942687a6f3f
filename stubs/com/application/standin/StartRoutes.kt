// Part of the stand-in for the app's backend (see StandInServer): the link resolution behind the deeplink activity.
package com.application.standin

import java.net.URI

class StartRoutes(private val server: StandInServer) {

    fun register() {
        server.json("GET", "gw/deeplink/resolve") { _, call -> mapOf("deeplink" to appLink(call.query["url"])) }
    }

    /**
     * A web link https://site/<screen>/...?<query> stands for edition://<screen>?<query>; a link without a path has none.
     */
    private fun appLink(url: String?): String? {
        val uri = runCatching { URI(url) }.getOrNull() ?: return null
        val screen = uri.path.orEmpty().trim('/').substringBefore('/').ifEmpty { return null }
        return "edition://$screen" + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
