// Part of the stand-in for the app's backend (see StandInServer): a booking's wallet pass, made from the order that
// checkout recorded (its number, entity and items), and the summary the booking page's header shows (its picture and a
// tap open the booked page).
package com.application.standin

import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.GenerateApplePassRequest
import com.quavaren.snippetregistrykt.protos.GenerateApplePassResponse
import com.quavaren.snippetregistrykt.protos.Image
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Text
import java.util.Base64

class BookingRoutes(private val server: StandInServer) {

    fun register() {
        server.proto("gw/consumer/crystal/wallet_pass", GenerateApplePassRequest.ADAPTER, GenerateApplePassResponse.ADAPTER) { request, _ ->
            val id = request.post_body["order_id"]?.toIntOrNull()
            val order = id?.let { server.routes.orders.getOrNull(it - 1) }
            if (order == null) {
                GenerateApplePassResponse(server.routes.failure("We couldn't find this booking"))
            } else {
                val items = server.routes.carts["${order.cart_type}:${order.primary_entity_id}"].orEmpty()
                val pass = "booking=$id;entity=${order.primary_entity_id};items=" + items.entries.joinToString("|") { "${it.key}x${it.value}" }
                GenerateApplePassResponse(server.routes.success(), listOf(Base64.getUrlEncoder().encodeToString(pass.toByteArray())))
            }
        }
    }

    companion object {
        fun header(order: CartCheckoutRequest, cart: Map<String, Int>, baseUrl: String) = SnippetResponse(
            type = "image_text_snippet_type_19",
            image_text_snippet_type_19 = ImageTextSnippetType19(listOf(ImageTextSnippetType19.Item(
                image = Image("${baseUrl}gw/dining/photo?res_id=${order.primary_entity_id}&tab=booking&n=1"),
                title = Text("${order.cart_type.replaceFirstChar(Char::uppercase)} ${order.primary_entity_id}"),
                subtitle1 = Text("${cart.values.sum()} items, pay by ${order.payment_details.firstOrNull()?.payment_method_type ?: "-"}"),
                click_action = ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://experience?id=${order.primary_entity_id}"))
            )))
        )
    }
}
