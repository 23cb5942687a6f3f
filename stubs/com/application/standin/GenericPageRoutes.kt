// Part of the stand-in for the app's backend (see StandInServer): the wallet's KYC form screen (gw/wallet/kyc/...)
// and the generic header page (gw/generic_header_page).
package com.application.standin

import java.net.URLDecoder

class GenericPageRoutes(private val server: StandInServer) {

    /** Accepted KYC answers by flow type. */
    val kycSubmissions = LinkedHashMap<String, Map<String, String>>()

    /** How often each flow's form was opened (its page-load call). */
    val kycFormOpens = LinkedHashMap<String, Int>()

    private val panPattern = Regex("[A-Z]{5}[0-9]{4}[A-Z]")

    private fun form(call: StandInServer.Call): Map<String, String> = call.body.toString(Charsets.UTF_8).split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun reply(body: Any) = StandInServer.Reply(200, StandInServer.JSON, server.gson.toJson(body).toByteArray())

    private fun text(value: String) = mapOf("text" to value)

    private fun field(id: String, title: String, inputId: String, answers: Map<String, String>?) = mapOf(
        "type" to "form_field_type_2",
        "snippet_data" to mapOf(
            "id" to id,
            "title" to text(title),
            "input_fields" to listOf(mapOf("id" to inputId, "placeholder" to text(title), "text" to answers?.get(inputId)))
        )
    )

    fun register() {
        // The form for a flow: its fields (filled with what was accepted before), the consent and the submit call.
        server.raw("POST", "gw/wallet/kyc/form") { call ->
            val flow = form(call)["flow_type"].orEmpty()
            if (flow.isEmpty()) return@raw reply(mapOf("status" to "failed"))
            val answers = kycSubmissions[flow]
            val body = server.gson.toJson(mapOf("flow_type" to flow))
            reply(mapOf(
                "status" to "success",
                "response" to mapOf(
                    "title" to text(if (answers == null) "Complete your KYC" else "Your details are under review"),
                    "items" to listOf(field("pan", "PAN", "pan_number", answers), field("name", "Name as on PAN", "full_name", answers)),
                    "checkbox" to mapOf("id" to "consent", "title" to text("I confirm these details are mine"), "is_checked" to (answers != null)),
                    "bottom_button" to mapOf("button" to mapOf("text" to "Submit", "click_action" to mapOf(
                        "type" to "api_call_on_tap", "data" to mapOf("url" to "gw/wallet/kyc/submit", "post_body" to body)
                    )))
                ),
                "page_load_action" to mapOf("type" to "api_call_on_tap", "data" to mapOf("url" to "gw/wallet/kyc/opened", "post_body" to body))
            ))
        }
        server.json("POST", "gw/wallet/kyc/opened") { request, _ ->
            val flow = request.get("flow_type")?.asString.orEmpty()
            if (flow.isNotEmpty()) kycFormOpens[flow] = (kycFormOpens[flow] ?: 0) + 1
            mapOf("status" to if (flow.isEmpty()) "failed" else "success")
        }
        // Accepts a PAN of the right shape, a name and the consent; each refusal says what is wrong.
        server.raw("POST", "gw/wallet/kyc/submit") { call ->
            val request = form(call)
            val pan = request["pan_number"].orEmpty().trim().uppercase()
            val name = request["full_name"].orEmpty().trim()
            val refusal = when {
                request["flow_type"].isNullOrEmpty() -> "Unknown form"
                !panPattern.matches(pan) -> "Please enter a valid PAN"
                name.isEmpty() -> "Please enter your name"
                request["consent"] != "true" -> "Please confirm that these details are yours"
                else -> null
            }
            if (refusal == null) kycSubmissions[request.getValue("flow_type")] = mapOf("pan_number" to pan, "full_name" to name)
            reply(mapOf("status" to if (refusal == null) "success" else "failed", "message" to refusal))
        }
        // A header page for a category of the home catalogue: its header, a row per place, and a button back home.
        server.raw("POST", "gw/generic_header_page") { call ->
            val category = form(call)["page_id"].orEmpty()
            val places = server.homeRoutes.places.filter { it.category == category }
            if (category !in server.homeRoutes.categories) return@raw reply(mapOf("status" to "failed"))
            reply(mapOf(
                "status" to "success",
                "header" to listOf(mapOf("type" to "header_snippet_type_1", "snippet_data" to mapOf(
                    "title" to text(category.replaceFirstChar { it.uppercase() }),
                    "subtitle" to text("${places.size} places")
                ))),
                "items" to places.map { place ->
                    mapOf("type" to "image_text_snippet_type_30", "snippet_data" to mapOf(
                        "title" to text(place.title),
                        "subtitle" to text(place.subtitle),
                        "click_action" to mapOf("type" to "deeplink", "data" to mapOf("url" to "edition://experience?id=${place.id}"))
                    ))
                },
                "bottom_button" to mapOf("text" to "See all ${category}", "click_action" to mapOf(
                    "type" to "deeplink", "data" to mapOf("url" to "edition://generic_listings?page_type=$category")
                ))
            ))
        }
    }
}
