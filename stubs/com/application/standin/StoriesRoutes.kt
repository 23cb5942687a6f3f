// Part of the stand-in for the app's backend (see StandInServer): the stories' page details, one story per count of the asked collection.
package com.application.standin

class StoriesRoutes(private val server: StandInServer) {

    /** How many stories each collection holds; a collection not listed has none. */
    val storyCounts = mutableMapOf("trending" to 3, "nearby" to 2)

    fun register() {
        server.json("POST", "gw/gamification/badges/page-details") { request, _ ->
            val id = request.get("id")?.takeIf { !it.isJsonNull }?.asString
            val count = storyCounts[id] ?: 0
            if (count == 0) {
                mapOf("status" to "failed", "message" to "No stories in collection $id")
            } else {
                val owner = request.get("owner_id")?.takeIf { !it.isJsonNull }?.asString
                mapOf("status" to "success", "response" to mapOf(
                    "id" to id,
                    "stories" to (1..count).map { k ->
                        mapOf(
                            "buttonData" to mapOf("text" to "Story $k of $count in $id"),
                            "bgImage" to mapOf("url" to "${server.baseUrl}images/stories/$id/$k.png"),
                            "centerImage" to owner?.let { mapOf("url" to "${server.baseUrl}images/owners/$it.png") }
                        )
                    },
                    "tracking_data" to mapOf("tracking_data" to listOf(mapOf("table_name" to "stories", "payload" to "{\"collection\":\"$id\"}")))
                ))
            }
        }
    }
}
