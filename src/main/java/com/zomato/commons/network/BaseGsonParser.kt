/*
 * Caches one Gson per tag, with a null tag sharing the empty-string slot, and creates a
 * null-serializing Gson on first use; register replaces the instance for a tag.
 */
package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.commons.network.utils.AdapterFactoryTypes

object BaseGsonParser {

    private val parsers = HashMap<String, Gson>()

    @JvmStatic
    fun register(tag: String, gson: Gson) {
        synchronized(parsers) { parsers[tag] = gson }
    }

    @JvmStatic
    fun getGson(type: AdapterFactoryTypes, tag: String?): Gson = synchronized(parsers) {
        // An existing entry is returned whatever the type, so a registered Gson is used as is;
        // Retrofit instances that RetrofitHelper built earlier keep the Gson they were given.
        parsers.getOrPut(tag ?: "") {
            when (type) {
                AdapterFactoryTypes.APP -> GsonBuilder().serializeNulls().create()
            }
        }
    }

    @JvmStatic
    fun getGson(tag: String?): Gson = getGson(AdapterFactoryTypes.APP, tag)

    @JvmStatic
    fun toJson(value: Any?, tag: String?): String = getGson(tag).toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?, tag: String?): String = toJson(value, tag)

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?, tag: String?): T? =
        if (json.isNullOrEmpty()) null else getGson(tag).fromJson(json, type)
}
