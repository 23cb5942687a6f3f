// Part of the stand-in for the app's backend (see StandInServer): the commons generic bottom sheet's content.
package com.application.standin

class ZformsRoutes(private val server: StandInServer) {

    fun register() {
        server.raw("POST", "gw/generic_bottom_sheet") { call ->
            val form = call.body.toString(Charsets.UTF_8).split('&').filter { it.contains('=') }
                .associate { java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val id = form["id"]
            if (id.isNullOrEmpty()) return@raw StandInServer.Reply(400, StandInServer.TEXT, "id missing".toByteArray())
            val count = form["count"]?.toIntOrNull() ?: 2
            val sheet = mapOf(
                "header" to mapOf("title" to mapOf("text" to "Choose for $id")),
                "header_lottie" to mapOf("animation_data" to mapOf("url" to "${server.baseUrl}gw/media/celebration.json")),
                "items" to (1..count).map { mapOf("id" to "$id-$it", "title" to mapOf("text" to "Option $it"), "subtitle" to mapOf("text" to id)) },
                "bottom_button" to mapOf("text" to "Done", "click_action" to mapOf("type" to "dismiss"))
            )
            StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(sheet).toByteArray())
        }
    }
}
