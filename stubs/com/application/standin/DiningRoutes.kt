// Part of the stand-in for the app's backend (see StandInServer): the dining pay-bill cart paths, the
// restaurant page and the gallery. An order is recorded when payment starts; the payment kit is not rebuilt, so no
// order is ever marked paid.
package com.application.standin

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class DiningRoutes(private val server: StandInServer) {

    class Order(val id: String, val resId: String, val amount: String, var paymentStatus: String = "pending")

    val orders = LinkedHashMap<String, Order>()

    /** How often each restaurant's page was loaded. */
    private val pageLoads = HashMap<String, Int>()

    private fun amountOf(request: JsonObject): Double? =
        request.get("amount")?.takeUnless { it.isJsonNull }?.asString?.toDoubleOrNull()?.takeIf { it > 0 }

    private fun money(amount: Double) = if (amount % 1.0 == 0.0) amount.toLong().toString() else "%.2f".format(amount)

    private fun text(value: String) = mapOf("text" to value)

    fun register() {
        server.json("POST", "cashless/restaurant") { request, _ ->
            val resId = request.get("res_id")?.asString
                ?: return@json mapOf("status" to "failed", "message" to "Restaurant not found")
            val amount = amountOf(request)
            mapOf(
                "status" to "success",
                "header" to mapOf("title" to text("Pay bill"), "subtitle" to text("Restaurant $resId")),
                "cart_button" to mapOf(
                    "payment_title" to text("Pay using"),
                    "payment_subtitle" to text("Choose a payment method"),
                    "button" to mapOf("text" to if (amount == null) "Enter bill amount" else "Pay ₹${money(amount)}")
                ),
                "payment_sdk_data" to amount?.let { mapOf("amount" to money(it)) }
            )
        }
        server.json("POST", "cashless/make_payment") { request, _ ->
            val resId = request.get("res_id")?.asString
            val amount = amountOf(request)
            if (resId == null || amount == null) return@json mapOf("status" to "failed", "message" to "Enter the bill amount")
            val order = Order("ZP${orders.size + 1}", resId, money(amount))
            orders[order.id] = order
            mapOf("status" to "success", "order_id" to order.id)
        }
        server.json("POST", "cashless/transaction_status") { request, _ ->
            val order = orders[request.get("order_id")?.asString]
                ?: return@json mapOf("status" to "failed")
            mapOf("status" to "success", "order_id" to order.id, "payment_status" to order.paymentStatus)
        }
        server.json("POST", "cashless/payment_confirmation_dialog") { request, _ ->
            val amount = amountOf(request) ?: return@json mapOf("status" to "failed")
            mapOf(
                "status" to "success",
                "dialog" to mapOf(
                    "title" to text("Pay ₹${money(amount)}?"),
                    "positive_action" to mapOf("text" to "Pay"),
                    "negative_action" to mapOf("text" to "Cancel")
                )
            )
        }
        server.json("POST", "gw/goout/restaurant/info") { request, call ->
            val resId = request.get("res_id")?.asString
                ?: return@json mapOf("status" to "failed", "message" to "Restaurant not found")
            val place = server.homeRoutes.places.firstOrNull { it.id == resId }
            val loads = (pageLoads[resId] ?: 0) + 1
            pageLoads[resId] = loads
            val seed = resId.hashCode().let { if (it < 0) -it else it }
            fun photo(tab: String, n: Int) = mapOf("url" to "http://${call.headers["host"]}/gw/dining/photo?res_id=$resId&tab=$tab&n=$n")
            fun gallery(tab: String) = mapOf("type" to "open_image_gallery", "data" to mapOf("open_index" to 0, "image_array" to (1..3).map { photo(tab, it) }))
            fun action(type: String, vararg data: Pair<String, Any>) = mapOf("type" to type, "data" to mapOf(*data))
            mapOf(
                "status" to "success",
                "results" to listOf(
                    mapOf(
                        "id" to "res_header_$resId",
                        "layout_config" to mapOf("layout_type" to "image_text_snippet_type_19"),
                        "snippet_data" to mapOf(
                            "title" to text("Restaurant $resId"),
                            "subtitle" to text("Table booking and pay bill"),
                            "subtitle2" to text(if (loads == 1) "Loaded once" else "Loaded $loads times"),
                            "click_action" to mapOf("type" to "deeplink", "deeplink" to mapOf("url" to "edition://table_reservation?res_id=$resId"))
                        )
                    ),
                    server.clickActionRoutes.storySnippet(resId, photo("stories", 1))
                ),
                // The header's top container and the bottom bar: each part's tap runs its action.
                "top_container" to mapOf(
                    "info_container" to mapOf("title" to text("Directions"), "click_action" to action(
                        "open_map", "latitude" to 28.5 + seed % 100 / 1000.0, "longitude" to 77.1 + seed % 37 / 1000.0
                    )),
                    "image" to photo("food", 1) + ("click_action" to gallery("food")),
                    "right_icon" to mapOf("code" to "share", "click_action" to action(
                        "share", "text" to "${place?.title ?: "Restaurant $resId"} on District", "url" to "https://district.example/restaurant/$resId"
                    )),
                    "tags" to place?.subtitle?.split(", ").orEmpty().map {
                        mapOf("title" to text(it), "click_action" to action("deeplink", "url" to "edition://generic_listings?page_type=dining"))
                    },
                    "blocks" to listOf(
                        mapOf("title" to text("Call the restaurant"), "click_action" to action("call", "number" to "+9111${40000000 + seed % 10000000}")),
                        mapOf("title" to text("Refresh page"), "click_action" to action("refresh_res_page_v2", "res_id" to resId))
                    )
                ),
                "bottom_container" to mapOf(
                    "info_container" to mapOf("title" to text("Book a table"), "click_action" to action(
                        "deeplink", "url" to "edition://table_reservation?res_id=$resId"
                    )),
                    "image" to photo("ambience", 1) + ("click_action" to gallery("ambience"))
                ),
                "has_more" to false
            )
        }
        server.json("POST", "gw/dining/gallery") { request, call ->
            val resId = request.get("res_id")?.asString
                ?: return@json mapOf("status" to "failed", "message" to "Restaurant not found")
            val tabs = listOf("food" to "Food", "ambience" to "Ambience")
            mapOf(
                "status" to "success",
                "config" to mapOf("title" to text("Restaurant $resId"), "subtitle" to text("Photos")),
                "medias" to tabs.map { (id, title) ->
                    mapOf("id" to id, "title" to title, "images" to (1..3).map {
                        mapOf("url" to "http://${call.headers["host"]}/gw/dining/photo?res_id=$resId&tab=$id&n=$it")
                    })
                }
            )
        }
        // A photo is a plain square whose colour follows the restaurant, tab and number asked for.
        server.raw("GET", "gw/dining/photo") { call ->
            val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
            image.createGraphics().apply {
                color = Color(call.query.values.joinToString("/").hashCode() and 0xFFFFFF)
                fillRect(0, 0, 64, 64)
                dispose()
            }
            val out = ByteArrayOutputStream()
            ImageIO.write(image, "png", out)
            StandInServer.Reply(200, "image/png", out.toByteArray())
        }
    }
}
