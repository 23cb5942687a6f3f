package com.zomato.ui.lib.organisms.snippets.timeline

import org.json.JSONException
import org.json.JSONObject

object TimelineParamsHelper {
    // Reads a JSON object string into a mutable map; blank or invalid input gives an empty map.
    fun parse(json: String?): MutableMap<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        if (json.isNullOrBlank()) return map
        try {
            val obj = JSONObject(json)
            obj.keys().forEach { key -> map[key] = obj.opt(key) }
        } catch (e: JSONException) {
        }
        return map
    }
}
