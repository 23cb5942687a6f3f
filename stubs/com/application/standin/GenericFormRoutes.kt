// Part of the stand-in for the app's backend (see StandInServer): the generic form sheet's page and its submissions.
package com.application.standin

import com.google.gson.JsonObject
import java.net.URLDecoder

class GenericFormRoutes(private val server: StandInServer) {

    /** Each form's last accepted answers: form id -> page id -> snippet id -> input id -> text. */
    val submissions = LinkedHashMap<String, Map<String, Map<String, Map<String, String>>>>()

    private fun form(call: StandInServer.Call): Map<String, String> = call.body.toString(Charsets.UTF_8).split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun reply(body: Any) = StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(body).toByteArray())

    fun register() {
        // A page asking for the fields the request names, e.g. fields=name,city.
        server.raw("POST", "gw/generic_form/page") { call ->
            val request = form(call)
            val formId = request["form_id"] ?: return@raw StandInServer.Reply(400, StandInServer.TEXT, "form_id missing".toByteArray())
            val fields = request["fields"]?.split(',')?.filter { it.isNotBlank() }.orEmpty()
            reply(mapOf(
                "page_id" to formId,
                "header" to mapOf("title" to mapOf("text" to "Tell us about you")),
                "items" to fields.map { field ->
                    mapOf("type" to "form_field_type_2", "snippet_data" to mapOf(
                        "id" to field,
                        "title" to mapOf("text" to field.replaceFirstChar { it.uppercase() }),
                        "input_fields" to listOf(mapOf("id" to "${field}_value", "placeholder" to mapOf("text" to "Your $field")))
                    ))
                },
                "bottom_button" to mapOf("text" to "Submit", "click_action" to mapOf(
                    "type" to "api_call_on_tap",
                    "data" to mapOf("url" to "gw/generic_form/submit", "post_body" to server.gson.toJson(mapOf("form_id" to formId)))
                )),
                // A form asking for the city shows the city last given in it; remembering it is disabled until one was given.
                "bottom_sticky_snippet" to fields.takeIf { "city" in it }?.let {
                    val city = submissions[formId]?.get(formId)?.get("city")?.get("city_value")
                    mapOf("cart_location_data" to mapOf(
                        "info_selection_container" to mapOf("title" to mapOf("text" to "City: ${city ?: "not given yet"}")),
                        "info_container_v2" to mapOf("title" to mapOf("text" to "Asked for: ${fields.joinToString()}")),
                        "info_container_v3" to mapOf("checkbox" to mapOf(
                            "title" to mapOf("text" to "Remember my city"),
                            "is_disabled" to (city == null),
                            "click_action" to mapOf("type" to "show_toast", "data" to mapOf("message" to if (city == null) "Give your city first" else "We'll remember $city"))
                        ))
                    ))
                }
            ))
        }
        // Accepts the answers when every field has text, and then closes the sheet.
        server.raw("POST", "gw/generic_form/submit") { call ->
            val request = form(call)
            val formId = request["form_id"].orEmpty()
            val feedbacks = request["custom_data"]?.let { server.gson.fromJson(it, JsonObject::class.java) }?.getAsJsonObject("feedbacks")
            val answers = feedbacks?.entrySet()?.associate { (pageId, page) ->
                pageId to page.asJsonObject.entrySet().associate { (snippetId, value) ->
                    snippetId to server.gson.fromJson(value.asString, JsonObject::class.java).entrySet()
                        .associate { (inputId, text) -> inputId to if (text.isJsonNull) "" else text.asString }
                }
            }
            if (answers.isNullOrEmpty() || answers.values.any { page -> page.values.any { fields -> fields.values.any { it.isBlank() } } }) {
                reply(mapOf("is_success" to false))
            } else {
                submissions[formId] = answers
                reply(mapOf("is_success" to true, "success_action" to mapOf("type" to "dismiss")))
            }
        }
    }
}
