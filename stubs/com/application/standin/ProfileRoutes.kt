// Part of the stand-in for the app's backend (see StandInServer): the profile area's pages (side menu, settings,
// wallet, support center, shortcuts), computed from the stored profile, notification choices, feedback, wallet balances
// and the categories chosen at onboarding.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.EditShortcutsResponse
import com.quavaren.snippetregistrykt.protos.Identity
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.ProfilePageResponse
import com.quavaren.snippetregistrykt.protos.Shortcut
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.SupportCenterResponse
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.quavaren.snippetregistrykt.protos.UpdateToggleStateActionData
import java.util.UUID

class ProfileRoutes(private val server: StandInServer) {

    /** District Money balance by user, in rupees. */
    val balances = HashMap<String, Int>()

    /** Profile images sent to the upload URLs, by ephemeral upload id; null until its bytes arrive. */
    val uploads = HashMap<String, ByteArray?>()

    private val faqs = mapOf(
        "faq" to listOf("How do I edit my profile?" to "Open Profile and tap Edit profile."),
        "z-money-faq" to listOf("What is District Money?" to "Money in your wallet that pays for bookings."),
        "chat" to listOf("Chat with us" to "We reply within a day.")
    )

    fun register() {
        val routes = server.routes
        server.protoGet("gw/consumer/profile/side-menu", ProfilePageResponse.ADAPTER) { call ->
            val profile = routes.profileOf(routes.currentUser(call))
            page(
                row("header", profile.name.ifBlank { "Add your name" }, profile.phone_number, "edit_profile"),
                row("edit_profile", "Edit profile", "", "edit_profile"),
                row("notification_settings", "Notification settings", "", "notification_settings"),
                row("edit_shortcuts", "Edit shortcuts", "", "edit_shortcuts"),
                row("z_money", "District Money", "Balance ₹${balances[routes.currentUser(call)] ?: 0}", "z_money_wallet?source=side_menu"),
                row("support", "Help and support", "", "support?flow_type=faq"),
                row("account_settings", "Account settings", "", "open_account_settings"),
                server.clickActionRoutes.sideMenuRows(call)
            )
        }
        server.protoGet("gw/consumer/notification/settings", ProfilePageResponse.ADAPTER) {
            val setting = routes.notificationSetting
            page(
                toggle("sms_enabled", "SMS", setting?.sms_enabled ?: false),
                toggle("whatsapp_enabled", "WhatsApp", setting?.whatsapp_enabled ?: true)
            )
        }
        server.protoGet("gw/consumer/account/settings", ProfilePageResponse.ADAPTER) { call ->
            val profile = routes.profileOf(routes.currentUser(call))
            page(
                row("phone_number", "Phone number", profile.phone_number, null),
                row("email_id", "Email", profile.email_id.ifBlank { "Add your email" }, "edit_profile"),
                row("notification_settings", "Notification settings", "", "notification_settings"),
                row("logout", "Log out", "", null, ClickAction(type = "logout"))
            )
        }
        server.protoGet("gw/consumer/zmoney/wallet", ProfilePageResponse.ADAPTER) { call ->
            val balance = balances[routes.currentUser(call)] ?: 0
            page(
                row("balance", "Balance", "₹$balance", null),
                row("faq", "How District Money works", "", "support?flow_type=z-money-faq"),
                *if (call.query["page"] == "settings") server.clickActionRoutes.walletSettingsRows(balance).toTypedArray() else emptyArray()
            )
        }
        server.json("POST", "gw/consumer/profile/image/upload-url") { request, _ ->
            val extension = request.get("fileName")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            if (extension.lowercase() !in listOf("jpg", "jpeg", "png", "webp")) {
                mapOf("preSignedUrl" to null, "ephemeralUploadId" to null)
            } else {
                val id = UUID.randomUUID().toString()
                uploads[id] = null
                mapOf("preSignedUrl" to "${server.baseUrl}upload/image?id=$id", "ephemeralUploadId" to id)
            }
        }
        server.raw("PUT", "upload/image") { call ->
            val id = call.query["id"].orEmpty()
            if (id !in uploads || call.body.isEmpty()) {
                StandInServer.Reply(403, StandInServer.TEXT, "unknown upload".toByteArray())
            } else {
                uploads[id] = call.body
                StandInServer.Reply(200, StandInServer.TEXT, ByteArray(0))
            }
        }
        server.protoGet("gw/consumer/shortcuts", EditShortcutsResponse.ADAPTER) {
            val all = server.homeRoutes.categories
            val chosen = server.homeRoutes.interests.ifEmpty { all }
            EditShortcutsResponse(
                routes.success(),
                shortcuts = (chosen + all.filter { it !in chosen }).map {
                    Shortcut(it, Text(it.replaceFirstChar(Char::uppercase)), is_selected = it in chosen)
                }
            )
        }
        for (flow in listOf("tickets", "share-feedback", "faq", "chat", "z-money-faq")) {
            server.protoGet("gw/support/$flow", SupportCenterResponse.ADAPTER) {
                val rows = when (flow) {
                    "tickets", "share-feedback" -> routes.feedback.mapIndexed { i, it ->
                        row("feedback_$i", "Feedback ${i + 1}" + if (it.rating > 0) " (${it.rating}/5)" else "", it.feedback, null)
                    }.ifEmpty { listOf(row("none", "No feedback shared yet", "", null)) }
                    else -> faqs.getValue(flow).map { (q, a) -> row(q, q, a, null) }
                }
                SupportCenterResponse(routes.success(), rows)
            }
        }
    }

    private fun page(vararg rows: SnippetResponse) = ProfilePageResponse(server.routes.success(), rows.toList())

    private fun row(id: String, title: String, subtitle: String, link: String?, action: ClickAction? = null) = SnippetResponse(
        type = "image_text_snippet_type_19",
        identity = Identity(id),
        image_text_snippet_type_19 = ImageTextSnippetType19(listOf(ImageTextSnippetType19.Item(
            title = Text(title),
            subtitle1 = Text(subtitle),
            identity = Identity(id),
            click_action = action ?: link?.let { ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://$it")) }
        )))
    )

    private fun toggle(id: String, title: String, enabled: Boolean) = row(id, title, if (enabled) "On" else "Off", null, ClickAction(
        type = "update_toggle_state",
        update_toggle_state = UpdateToggleStateActionData(
            id,
            if (enabled) ToggleButtonState.TOGGLE_BUTTON_STATE_UNSELECTED else ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED
        )
    ))
}
