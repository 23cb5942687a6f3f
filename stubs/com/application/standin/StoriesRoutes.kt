// Part of the stand-in for the app's backend (see StandInServer): the stories' page details, one story per count of the asked collection.
package com.application.standin

class StoriesRoutes(private val server: StandInServer) {

    /** How many stories each collection holds; a collection not listed has none. */
    val storyCounts = mutableMapOf("trending" to 3, "nearby" to 2)

    /** Collections of full-screen image stories (type 4): how many each holds and each story's length in seconds. */
    val vibeCounts = mutableMapOf("vibes" to 2)
    val vibeSeconds = 3L

    /** Collections of video stories (type 4), with how many each holds. */
    val clipCounts = mutableMapOf("clips" to 1)

    fun register() {
        server.json("POST", "gw/gamification/badges/page-details") { request, _ ->
            val id = request.get("id")?.takeIf { !it.isJsonNull }?.asString
            vibeCounts[id]?.let { n ->
                return@json mapOf("status" to "success", "response" to mapOf("id" to id, "vibes" to (1..n).map { k ->
                    mapOf("type" to "story_type_4", "story_type_4" to mapOf(
                        "media" to mapOf("type" to "image", "image" to mapOf("url" to "${server.baseUrl}images/vibes/$id/$k.png")),
                        "duration" to vibeSeconds,
                        "should_auto_scroll" to true,
                        "bottom_container" to mapOf("title" to mapOf("text" to "Vibe $k"), "subtitle" to mapOf("text" to "Vibe $k of $n in $id")),
                        "tracking_data" to listOf(mapOf("table_name" to "stories", "payload" to "{\"vibe\":$k}"))
                    ))
                }))
            }
            clipCounts[id]?.let { n ->
                return@json mapOf("status" to "success", "response" to mapOf("id" to id, "vibes" to (1..n).map { k ->
                    mapOf("type" to "story_type_4", "story_type_4" to mapOf(
                        "media" to mapOf("type" to "video", "video" to mapOf(
                            "url" to "${server.baseUrl}videos/$id/$k.mp4",
                            "thumbnail" to mapOf("url" to "${server.baseUrl}images/$id/$k.png"))),
                        "center_on_icon" to mapOf("code" to "muted"),
                        "center_off_icon" to mapOf("code" to "unmuted"),
                        "bottom_container" to mapOf("title" to mapOf("text" to "Clip $k"), "subtitle" to mapOf("text" to "Clip $k of $n in $id"))
                    ))
                }))
            }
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
