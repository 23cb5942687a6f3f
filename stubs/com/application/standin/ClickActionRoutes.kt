// Part of the stand-in for the app's backend (see StandInServer): the controls that carry the app's click actions on
// the details page, the restaurant page's stories, the booking page, the side menu, the District Money settings and the
// listings, computed from the page's entity and the stored session, orders and reminders; and the paths those actions call.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.BackgroundMedia
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.CalendarEventData
import com.quavaren.snippetregistrykt.protos.CallData
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.CopyTextData
import com.quavaren.snippetregistrykt.protos.CrystalFromCartData
import com.quavaren.snippetregistrykt.protos.CrystalRefreshData
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.DownloadAndShare
import com.quavaren.snippetregistrykt.protos.DrawAndShare
import com.quavaren.snippetregistrykt.protos.EnablePushNotification
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
import com.quavaren.snippetregistrykt.protos.GenericFormBottomSheetData
import com.quavaren.snippetregistrykt.protos.GenericFormListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingPageData
import com.quavaren.snippetregistrykt.protos.GenericListingRefreshData
import com.quavaren.snippetregistrykt.protos.Identity
import com.quavaren.snippetregistrykt.protos.Image
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.MapData
import com.quavaren.snippetregistrykt.protos.OfferDetailsBottomSheet
import com.quavaren.snippetregistrykt.protos.OfferWallData
import com.quavaren.snippetregistrykt.protos.OfferWallRequest
import com.quavaren.snippetregistrykt.protos.OpenGenericFormListingData
import com.quavaren.snippetregistrykt.protos.OpenGenericListingsData
import com.quavaren.snippetregistrykt.protos.OpenImageGalleryData
import com.quavaren.snippetregistrykt.protos.OpenOfferWallActionData
import com.quavaren.snippetregistrykt.protos.OpenPaymentSettings
import com.quavaren.snippetregistrykt.protos.OpenRemindMeBottomSheetActionData
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.quavaren.snippetregistrykt.protos.PopupData
import com.quavaren.snippetregistrykt.protos.RefreshPageType
import com.quavaren.snippetregistrykt.protos.RefreshPagesData
import com.quavaren.snippetregistrykt.protos.SearchBar
import com.quavaren.snippetregistrykt.protos.ShareActionData
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.quavaren.snippetregistrykt.protos.ShowSnackBarType1
import com.quavaren.snippetregistrykt.protos.ShowToastActionData
import com.quavaren.snippetregistrykt.protos.SnippetItem
import com.quavaren.snippetregistrykt.protos.SnippetPopupData
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.TableReservationData
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.quavaren.snippetregistrykt.protos.UpdateAerobarData
import com.quavaren.snippetregistrykt.protos.UpdateToggleStateActionData
import com.quavaren.snippetregistrykt.protos.ZMoneyDataObject
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

class ClickActionRoutes(private val server: StandInServer) {

    /** Entities the user marked as interested, by user. */
    val interested = LinkedHashSet<String>()

    /** Bookings the user asked to cancel. */
    val cancelled = LinkedHashSet<Int>()

    fun register() {
        server.json("POST", "gw/click/interested") { request, call ->
            val id = request.get("id")?.asString.orEmpty()
            if (id.isNotEmpty()) interested += "${server.routes.currentUser(call)}:$id"
            mapOf("status" to if (id.isEmpty()) "failed" else "success")
        }
        server.json("POST", "gw/click/cancel") { request, _ ->
            val order = request.get("order_id")?.asString?.toIntOrNull()
            if (order != null && server.routes.orders.getOrNull(order - 1) != null) cancelled += order
            mapOf("status" to if (order in cancelled) "success" else "failed")
        }
        // A one-second full-screen animation in the colour of the request's tone.
        server.raw("GET", "gw/media/celebration.json") { call ->
            val rgb = if (call.query["tone"] == "gold") "[1,0.8,0.2,1]" else "[1,0.35,0.37,1]"
            val body = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":200,"h":200,"nm":"${call.query["tone"] ?: "celebration"}","ddd":0,"assets":[],
                |"layers":[{"ddd":0,"ind":1,"ty":4,"nm":"dot","sr":1,"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},"p":{"a":0,"k":[100,100,0]},
                |"a":{"a":0,"k":[0,0,0]},"s":{"a":1,"k":[{"t":0,"s":[10,10,100],"e":[100,100,100]},{"t":30}]}},"ao":0,
                |"shapes":[{"ty":"el","p":{"a":0,"k":[0,0]},"s":{"a":0,"k":[160,160]},"nm":"e"},{"ty":"fl","c":{"a":0,"k":$rgb},"o":{"a":0,"k":100},"nm":"f"}],
                |"ip":0,"op":30,"st":0,"bm":0}]}""".trimMargin().replace("\n", "")
            StandInServer.Reply(200, StandInServer.JSON, body.toByteArray())
        }
    }

    /** The details page's controls for one experience or place. */
    fun detailsRows(id: String, call: StandInServer.Call): SnippetResponse {
        val place = server.homeRoutes.places.firstOrNull { it.id == id }
        val title = place?.title ?: "Experience $id"
        val host = "http://${call.headers["host"]}"
        val seed = id.hashCode().let { if (it < 0) -it else it }
        val phone = "+9111${40000000 + seed % 10000000}"
        val saturday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.SATURDAY))
        val day = saturday.format(DateTimeFormatter.ISO_LOCAL_DATE)
        val order = server.routes.orders.indexOfLast { it.primary_entity_id == id }
        val rows = listOfNotNull(
            row("Share", "Send $title to friends", ClickAction(type = "share", share = ShareActionData(url = "https://district.example/experience/$id", text = "$title on District"))),
            row("Call the venue", phone, ClickAction(type = "call", call = CallData(phone))),
            row("Get directions", place?.subtitle ?: title, ClickAction(type = "open_map", map = MapData(28.5 + seed % 100 / 1000.0, 77.1 + seed % 37 / 1000.0))),
            row("Add to calendar", "Saturday $day, 7 PM", ClickAction(type = "update_in_calendar", calendar_event = CalendarEventData(
                "${day}T19:00:00+0530", "${day}T21:00:00+0530", title, place?.subtitle.orEmpty(), note = "Booked on District"
            ))),
            row(
                "Remind me", if (id in server.editionRoutes.reminders) "Reminder set" else "When bookings open",
                ClickAction(type = "open_remind_me_bottom_sheet", open_remind_me_bottom_sheet = OpenRemindMeBottomSheetActionData(api("gw/consumer/remind_me", "id" to id)))
            ),
            row("Offer details", "FLAT10 and more", ClickAction(
                type = "open_ed_offer_details_bottom_sheet",
                open_ed_offer_details_bottom_sheet = OfferDetailsBottomSheet(api("gw/consumer/remind_me", "id" to id))
            )),
            row("All offers", "For your cart", ClickAction(type = "open_ed_offer_wall", open_ed_offer_wall = OpenOfferWallActionData("experience", id))),
            row("Photos", "3 photos", ClickAction(type = "open_image_gallery", open_image_gallery = OpenImageGalleryData(0, (1..3).map {
                Image("$host/gw/dining/photo?res_id=$id&tab=food&n=$it")
            }))),
            row("Book a table", "Pick guests and a slot", ClickAction(type = "open_table_reservation_page", table_reservation = TableReservationData(listOf(
                TableReservationData.QueryParam("res_id", id)
            )))),
            row("Website", "district.example", ClickAction(type = "url_in_browser", deeplink = DeeplinkData("https://district.example/experience/$id"))),
            row("Highlights", "A quick look", ClickAction(type = "full_page_lottie", background_media = BackgroundMedia("$host/gw/media/celebration.json?tone=gold"))),
            if (place?.category == "dining") row("Restaurant page", "Menu, stories and more", deeplink("edition://restaurant?res_id=$id")) else null,
            if (order >= 0) row("View booking", "Booking ${order + 1}", ClickAction(
                type = "open_crystal_from_cart", crystal_from_cart = CrystalFromCartData(mapOf("order_id" to "${order + 1}"))
            )) else null
        )
        return rows("details_actions", rows)
    }

    /** The restaurant page's story snippet: its row opens the story collections, each owned by the restaurant. */
    fun storySnippet(resId: String, image: Map<String, Any>): Map<String, Any> {
        val collections = with(server.storiesRoutes) { storyCounts.keys + vibeCounts.keys + clipCounts.keys }
        return mapOf(
            "id" to "stories_$resId",
            "layout_config" to mapOf("layout_type" to "v2_image_text_snippet_type_17"),
            "snippet_data" to mapOf(
                "title" to mapOf("text" to "Stories"),
                "subtitle" to mapOf("text" to collections.joinToString(", ").replaceFirstChar(Char::uppercase)),
                "image" to image,
                "click_action" to mapOf("type" to "open_story_collection", "data" to mapOf("owner_id" to resId, "collections" to collections.map { mapOf("id" to it) }))
            )
        )
    }

    /** The booking page's controls. */
    fun crystalRows(orderId: Int, items: List<ImageTextSnippetType19.Item>): SnippetResponse {
        val status = if (orderId in cancelled) "Cancellation requested" else "Awaiting payment"
        val ticket = listOf(SnippetItem("ticket", title = Text("Booking $orderId"), subtitle = Text(status))) +
            items.map { SnippetItem(title = it.title, subtitle = it.subtitle1) }
        val refresh = ClickAction(type = "refresh_pages", refresh_pages = listOf(RefreshPagesData(
            RefreshPageType.REFRESH_PAGE_TYPE_CRYSTAL, crystal_refresh_data = CrystalRefreshData(mapOf("order_id" to "$orderId"))
        )))
        val cancel = ClickAction(type = "api_call_on_tap", api_call_on_tap = api(
            "gw/click/cancel", "order_id" to "$orderId",
            success = ClickAction(type = "action_list", action_list = listOf(toast("Cancellation requested for booking $orderId"), refresh))
        ))
        return rows("crystal_actions", listOf(
            row("Copy booking ID", "BK$orderId", ClickAction(type = "copy_to_clipboard", copy_text = CopyTextData("BK$orderId", "Booking ID copied"))),
            row("Share ticket", "As an image", ClickAction(type = "draw_and_share", draw_and_share = DrawAndShare(
                DrawAndShare.DrawConfig(ticket, Text("Show this at the venue")), "My booking $orderId on District"
            ))),
            row("Download ticket", "And share it", ClickAction(type = "download_and_share", download_and_share = DownloadAndShare(
                "Booking $orderId", DownloadAndShare.DownloadFile("Saved to your downloads")
            ))),
            row("Cancel booking", status, ClickAction(type = "open_popup_type1", popup = PopupData(
                title = Text("Cancel booking $orderId?"), subtitle = Text("Your payment, if any, is refunded"),
                button1 = Button("Keep booking", click_action = ClickAction(type = "dismiss")), button2 = Button("Cancel booking", click_action = cancel)
            ))),
            row("Booking terms", "Read before you go", ClickAction(type = "open_popup_type2", popup = PopupData(
                title = Text("Booking terms"), subtitle = Text("Arrive 15 minutes early with booking BK$orderId"),
                button1 = Button("OK", click_action = ClickAction(type = "dismiss"))
            ))),
            row("Rate your visit", "Tell us how it went", ClickAction(type = "open_rating_popup_type1", popup = PopupData(
                title = Text("How was booking $orderId?"), subtitle = Text("Your rating helps others"),
                button1 = Button("Not now", click_action = ClickAction(type = "dismiss")), button2 = Button("Rate", click_action = toast("Thanks for rating booking $orderId"))
            ))),
            row("Need help?", "Booking $orderId", ClickAction(type = "dt_open_generic_popup", snippet_popup = SnippetPopupData(
                Text("Help with booking $orderId"), listOf(
                    SnippetItem("call", title = Text("Call support"), subtitle = Text("+91 11 4000 0000"), click_action = ClickAction(type = "call", call = CallData("+911140000000"))),
                    SnippetItem("faq", title = Text("FAQ"), subtitle = Text("Answers to common questions"), click_action = deeplink("edition://support?flow_type=faq"))
                )
            ))),
            row("Refresh status", status, refresh)
        ))
    }

    /** The side menu's controls: sign in or out by the session, settings that open other pages. */
    fun sideMenuRows(call: StandInServer.Call): SnippetResponse {
        val signedIn = server.routes.sessionOf(call)?.user.orEmpty().isNotEmpty()
        val sideMenuRefresh = RefreshPagesData(RefreshPageType.REFRESH_PAGE_TYPE_SIDE_MENU)
        return rows("side_menu_actions", listOf(
            row("District Money settings", "Gift cards and more", ClickAction(type = "z_money_open_settings", z_money_data = ZMoneyDataObject("side_menu"))),
            row("Payment settings", "Saved cards and UPI", ClickAction(type = "dt_auth_action", auth_action = ClickAction(
                type = "dt_open_payment_settings", open_payment_settings = OpenPaymentSettings("{\"source\":\"side_menu\"}")
            ))),
            row("Turn on notifications", "Booking updates on this phone", ClickAction(type = "enable_push_notification", enable_push_notification = EnablePushNotification(
                ClickAction(type = "dt_show_toast", show_toast = ShowToastActionData("Notifications are on"))
            ))),
            row("Booking updates", "SMS and WhatsApp", ClickAction(type = "notification_blocker_sheet", notification_blocker_sheet = ShowNotificationBlocker(
                "side_menu", ShowNotificationBlocker.Priority.PRIORITY_TYPE_HIGH, deeplink("edition://notification_settings")
            ))),
            row("Rate the app", "On the store", ClickAction(type = "open_rating_popup_type2", popup = PopupData(
                title = Text("Enjoying District?"), subtitle = Text("Rate us on the store"),
                button1 = Button("Later", click_action = ClickAction(type = "dismiss")), button2 = Button("Rate now", click_action = ClickAction(type = "open_native_store_rating"))
            ))),
            row("Update the app", "Get the latest version", ClickAction(type = "dt_open_play_store")),
            row("Refresh my details", "From your account", ClickAction(type = "action_list", action_list = listOf(
                ClickAction(type = "update_user_details"), ClickAction(type = "refresh_pages", refresh_pages = listOf(sideMenuRefresh)),
                toast("Your details are up to date")
            ))),
            if (signedIn) row("Log out", "Of this device", ClickAction(type = "logout")) else row("Log in", "To book and pay", ClickAction(type = "open_login"))
        ))
    }

    /** District Money settings: claim a gift card, refresh the balance. */
    fun walletSettingsRows(balance: Int): List<SnippetResponse> = listOf(rows("z_money_settings", listOf(
        row("Claim a gift card", "Add its amount to District Money", ClickAction(type = "z_money_claim_gift_card", z_money_data = ZMoneyDataObject("money_settings"))),
        row("Refresh balance", "₹$balance", ClickAction(type = "refresh_pages", refresh_pages = listOf(RefreshPagesData(RefreshPageType.REFRESH_PAGE_TYPE_Z_MONEY))))
    )))

    /** A listing's controls for its category. */
    fun listingRows(category: String, call: StandInServer.Call): SnippetResponse {
        val name = category.ifEmpty { "all" }
        val places = server.homeRoutes.places.filter { category.isEmpty() || it.category == category }
        val first = places.firstOrNull()?.id ?: "e7"
        val listings = ApiCallOnTapActionData("gw/consumer/generic_listings", mapOf("category" to category))
        val marked = interested.count { it.startsWith("${server.routes.currentUser(call)}:") }
        return rows("listing_actions", listOf(
            row("Quick look", "${places.size} in $name", ClickAction(type = "show_snippet_popup", snippet_popup = SnippetPopupData(
                Text("In $name"), places.map { SnippetItem(it.id, title = Text(it.title), subtitle = Text(it.subtitle), click_action = deeplink("edition://experience?id=${it.id}")) }
            ))),
            row("Filters", "Narrow $name", ClickAction(type = "open_generic_bottom_sheet", open_ed_generic_bottom_sheet = GenericBottomSheetData(
                api("gw/generic_bottom_sheet", "id" to "filters_$name", "count" to "3")
            ))),
            row("Reminders", "For $first", ClickAction(type = "open_ed_generic_bottom_sheet", open_ed_generic_bottom_sheet = GenericBottomSheetData(api("gw/consumer/remind_me", "id" to first)))),
            row("Tell us about you", "Name and city", ClickAction(type = "open_generic_form_bottom_sheet", open_ed_generic_form_bottom_sheet = GenericFormBottomSheetData(
                api_data = api("gw/generic_form/page", "form_id" to "about_you", "fields" to "name,city")
            ))),
            row("Pick a slot", "For $first", ClickAction(type = "open_ed_generic_form_bottom_sheet", open_ed_generic_form_bottom_sheet = GenericFormBottomSheetData(
                api_data = api("gw/consumer/form_sheet", "id" to first), title = Text("Pick a slot"),
                button = Button("Submit", click_action = ClickAction(type = "api_call_on_tap", api_call_on_tap = api("gw/consumer/form_sheet", "id" to first, "action" to "submit")))
            ))),
            row("Slots", "Morning or evening", ClickAction(type = "open_ed_generic_form_listings", open_ed_generic_form_listings = OpenGenericFormListingData(
                "gw/consumer/generic_form", GenericFormListingsRequest(mapOf("id" to first))
            ))),
            row("Mark interested", "$marked marked", ClickAction(type = "api_call_on_tap", api_call_on_tap = api(
                "gw/click/interested", "id" to first,
                success = ClickAction(type = "action_list", action_list = listOf(
                    ClickAction(type = "show_toast", show_toast = ShowToastActionData("Marked $first as interested")),
                    ClickAction(type = "dt_update_aerobar", update_aerobar = UpdateAerobarData(0)),
                    ClickAction(type = "refresh_pages", refresh_pages = listOf(RefreshPagesData(
                        RefreshPageType.REFRESH_PAGE_TYPE_GENERIC_LISTING, generic_listing_refresh_data = GenericListingRefreshData()
                    ), RefreshPagesData(RefreshPageType.REFRESH_PAGE_TYPE_TAB)))
                ))
            ))),
            row("Open as a page", "All of $name", ClickAction(type = "open_generic_listing_page", generic_listing_page = GenericListingPageData(listings, Text("All of $name")))),
            row("More like this", name, ClickAction(type = "open_ed_generic_listings", open_generic_listings = OpenGenericListingsData(listings))),
            row("Everything", "All categories", ClickAction(type = "open_generic_listings", open_generic_listings = OpenGenericListingsData(
                ApiCallOnTapActionData("gw/consumer/generic_listings", mapOf("category" to ""))
            ))),
            row("Search $name", "Type a name", ClickAction(type = "action_list", action_list = listOf(
                ClickAction(type = "open_search", open_search = OpenSearchData(SearchBar("Search $name"))), ClickAction(type = "open_keyboard")
            ))),
            row("Offers", "For $first", ClickAction(type = "open_offer_wall", offer_wall = OfferWallData(OfferWallRequest.CartData("experience", first)))),
            row("Notify me", "About new $name", ClickAction(type = "show_snack_bar_type_1", show_snack_bar_type_1 = ShowSnackBarType1(
                Text("We will tell you about new $name"), button = Button("Undo", click_action = ClickAction(type = "dt_show_toast", show_toast = ShowToastActionData("Alert removed")))
            ))),
            row("Change city", "Pick another city", ClickAction(type = "open_location"))
        ))
    }

    private fun api(url: String, vararg body: Pair<String, String>, success: ClickAction? = null) =
        ApiCallOnTapActionData(url, body.toMap(), success)

    private fun toast(message: String) = ClickAction(type = "dt_show_toast", show_toast = ShowToastActionData(message))

    private fun deeplink(url: String) = ClickAction(type = "deeplink", deeplink = DeeplinkData(url))

    private fun row(title: String, subtitle: String, action: ClickAction) =
        ImageTextSnippetType19.Item(title = Text(title), subtitle1 = Text(subtitle), identity = Identity(title), click_action = action)

    private fun rows(id: String, items: List<ImageTextSnippetType19.Item>) =
        SnippetResponse(type = "image_text_snippet_type_19", identity = Identity(id), image_text_snippet_type_19 = ImageTextSnippetType19(items))
}
