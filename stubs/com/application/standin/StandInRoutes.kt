// Part of the stand-in for the app's backend (see StandInServer): the answers to each path and what they keep in memory.
package com.application.standin

import com.quavaren.locationsearch.LocationSearchResponse
import com.quavaren.locationsearch.LocationSearchResult
import com.quavaren.snippetregistrykt.protos.AppConfigResponse
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.quavaren.snippetregistrykt.protos.CartCheckoutResponse
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.EditProfileResponse
import com.quavaren.snippetregistrykt.protos.GenerateOtpRequest
import com.quavaren.snippetregistrykt.protos.GenerateOtpResponse
import com.quavaren.snippetregistrykt.protos.GenericCartRequest
import com.quavaren.snippetregistrykt.protos.GenericCartResponse
import com.quavaren.snippetregistrykt.protos.GenericDetailsRequest
import com.quavaren.snippetregistrykt.protos.GenericDetailsResponse
import com.quavaren.snippetregistrykt.protos.GetCountriesResponse
import com.quavaren.snippetregistrykt.protos.Identity
import com.quavaren.snippetregistrykt.protos.Image
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.LoginWithZomatoRequest
import com.quavaren.snippetregistrykt.protos.LogoutRequest
import com.quavaren.snippetregistrykt.protos.LogoutResponse
import com.quavaren.snippetregistrykt.protos.NotificationBlockerRequest
import com.quavaren.snippetregistrykt.protos.NotificationBlockerResponse
import com.quavaren.snippetregistrykt.protos.PopupData
import com.quavaren.snippetregistrykt.protos.CrystalFromCartData
import com.quavaren.snippetregistrykt.protos.RefreshTokenRequest
import com.quavaren.snippetregistrykt.protos.RefreshTokenResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.ShareFeedbackRequest
import com.quavaren.snippetregistrykt.protos.ShareFeedbackResponse
import com.quavaren.snippetregistrykt.protos.ShowToastActionData
import com.quavaren.snippetregistrykt.protos.SkipLoginRequest
import com.quavaren.snippetregistrykt.protos.SkipLoginResponse
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.TextSnippetType4
import com.quavaren.snippetregistrykt.protos.UpdateProfileRequest
import com.quavaren.snippetregistrykt.protos.UpdateProfileResponse
import com.quavaren.snippetregistrykt.protos.UserData
import com.quavaren.snippetregistrykt.protos.UserDetailsResponse
import com.quavaren.snippetregistrykt.protos.ValidateOtpRequest
import com.quavaren.snippetregistrykt.protos.ValidateOtpResponse
import java.security.SecureRandom
import java.util.UUID

class StandInRoutes(private val server: StandInServer) {

    class Session(val user: String, var refreshToken: String)

    /** App version codes below this get show_hard_app_update in the app config; a test's own call raises it. */
    var minAppVersionCode = 0L

    private val countries = listOf(
        GetCountriesResponse.Country(1, "India", "91"),
        GetCountriesResponse.Country(2, "United Arab Emirates", "971"),
        GetCountriesResponse.Country(3, "United States", "1")
    )
    private val places = listOf(
        LocationSearchResult("1", "Connaught Place", "New Delhi", "delhi"),
        LocationSearchResult("2", "Hauz Khas", "New Delhi", "delhi"),
        LocationSearchResult("3", "Bandra West", "Mumbai", "mumbai"),
        LocationSearchResult("4", "Indiranagar", "Bengaluru", "bangalore"),
        LocationSearchResult("5", "Koramangala", "Bengaluru", "bangalore")
    )
    private val random = SecureRandom()
    private val genders = listOf("Female", "Male", "Other")

    /** OTPs sent and not yet used, by country id and phone number: what the SMS would carry. */
    val sentOtps = HashMap<String, String>()
    val sessions = HashMap<String, Session>()
    val profiles = HashMap<String, UserData>()
    var notificationSetting: NotificationBlockerRequest? = null
    val carts = HashMap<String, LinkedHashMap<String, Int>>()
    val orders = ArrayList<CartCheckoutRequest>()
    val feedback = ArrayList<ShareFeedbackRequest>()
    var lastUser = ""

    fun register() {
        server.protoGet("gw/get_countries", GetCountriesResponse.ADAPTER) {
            GetCountriesResponse(success(), countries)
        }
        server.proto("gw/auth/generate_otp", GenerateOtpRequest.ADAPTER, GenerateOtpResponse.ADAPTER) { request, _ ->
            val country = countryOf(request.country_id)
            val error = phoneError(country, request.phone_number)
            if (error != null) {
                GenerateOtpResponse(failure(error))
            } else {
                val otp = (100000 + random.nextInt(900000)).toString()
                sentOtps["${country.id}:${request.phone_number}"] = otp
                GenerateOtpResponse(success("OTP sent to +${country.isd_code} ${request.phone_number}"))
            }
        }
        server.proto("gw/auth/validate_otp", ValidateOtpRequest.ADAPTER, ValidateOtpResponse.ADAPTER) { request, _ ->
            val key = "${countryOf(request.country_id).id}:${request.phone_number}"
            val sent = sentOtps[key]
            when {
                sent == null -> ValidateOtpResponse(failure("Request an OTP first"))
                sent != request.otp -> ValidateOtpResponse(failure("Incorrect OTP, please try again"))
                else -> {
                    sentOtps.remove(key)
                    val session = signIn(request.phone_number)
                    ValidateOtpResponse(success(), session.first, session.second.refreshToken, profileOf(request.phone_number))
                }
            }
        }
        server.proto("gw/auth/login_with_zomato", LoginWithZomatoRequest.ADAPTER, ValidateOtpResponse.ADAPTER) { request, _ ->
            if (request.access_token.isBlank()) {
                ValidateOtpResponse(failure("Sign-in was not completed"))
            } else {
                val user = "account:${request.access_token}"
                val session = signIn(user)
                ValidateOtpResponse(success(), session.first, session.second.refreshToken, profileOf(user))
            }
        }
        server.proto("gw/auth/refresh_token", RefreshTokenRequest.ADAPTER, RefreshTokenResponse.ADAPTER) { request, _ ->
            val old = sessions.entries.firstOrNull { it.value.refreshToken == request.refresh_token && request.refresh_token.isNotEmpty() }
            if (old == null) {
                RefreshTokenResponse(failure("Session expired, please log in again"))
            } else {
                sessions.remove(old.key)
                val session = signIn(old.value.user)
                RefreshTokenResponse(success(), session.first, session.second.refreshToken)
            }
        }
        server.proto("gw/auth/skip_login", SkipLoginRequest.ADAPTER, SkipLoginResponse.ADAPTER) { _, _ ->
            val session = signIn("")
            SkipLoginResponse(success(), session.first, session.second.refreshToken)
        }
        server.proto("gw/logout", LogoutRequest.ADAPTER, LogoutResponse.ADAPTER) { request, call ->
            val user = sessionOf(call)?.user ?: lastUser
            if (request.all_devices) {
                sessions.values.removeAll { it.user == user }
            } else {
                tokenOf(call)?.let { sessions.remove(it) }
            }
            LogoutResponse(success())
        }
        server.protoGet("gw/consumer/app-config", AppConfigResponse.ADAPTER) { call ->
            AppConfigResponse(
                // The app sends its version code with every call; below the server's minimum it must update first.
                show_hard_app_update = (call.headers["x-app-version-code"]?.toLongOrNull() ?: 0) < minAppVersionCode,
                web_config = AppConfigResponse.WebConfig(listOf(call.headers["host"].orEmpty().substringBefore(':'))),
                movies_config = AppConfigResponse.MoviesConfig(true),
                events_config = AppConfigResponse.EventsConfig(true),
                dining_config = AppConfigResponse.DiningConfig("v2")
            )
        }
        server.proto("gw/consumer/notification_blocker", NotificationBlockerRequest.ADAPTER, NotificationBlockerResponse.ADAPTER) { request, _ ->
            notificationSetting = request
            NotificationBlockerResponse(success(), request.sms_enabled, request.whatsapp_enabled)
        }
        server.protoGet("gw/consumer/profile/details", EditProfileResponse.ADAPTER) { call ->
            val profile = profileOf(currentUser(call))
            EditProfileResponse(success(), listOf(
                SnippetResponse(type = "image_snippet_type_profile", identity = Identity("profile_image"), image_text_snippet_type_19 = ImageTextSnippetType19(listOf(
                    ImageTextSnippetType19.Item(image = Image(profile.photo_url), title = Text("Profile photo"), identity = Identity("profile_image"))
                ))),
                field("name", "Name", profile.name),
                field("email_id", "Email", profile.email_id),
                field("phone_number", "Phone number", profile.phone_number),
                field("gender", "Gender", profile.gender).let { gender ->
                    gender.copy(image_text_snippet_type_19 = ImageTextSnippetType19(gender.image_text_snippet_type_19!!.items + genders.map { ImageTextSnippetType19.Item(title = Text(it)) }))
                }
            ))
        }
        server.proto("gw/consumer/profile/details", UpdateProfileRequest.ADAPTER, UpdateProfileResponse.ADAPTER) { request, call ->
            val user = currentUser(call)
            val old = profileOf(user)
            val name = (request.post_body["name"] ?: request.name.ifBlank { old.name }).trim()
            val email = (request.post_body["email_id"] ?: request.email_id.ifBlank { old.email_id }).trim()
            val gender = request.post_body["gender"] ?: old.gender
            val photo = request.post_body["profile_image"]
            when {
                name.isBlank() -> UpdateProfileResponse(failure("Please enter your name"))
                email.isNotEmpty() && !EMAIL.matches(email) -> UpdateProfileResponse(failure("Please enter a valid email"))
                gender.isNotEmpty() && gender !in genders -> UpdateProfileResponse(failure("Please pick a gender from the list"))
                photo != null && server.profileRoutes.uploads[photo] == null -> UpdateProfileResponse(failure("The photo was not uploaded, please try again"))
                else -> {
                    val photoUrl = photo?.let { "${server.baseUrl}upload/image?id=$it" } ?: old.photo_url
                    profiles[user] = old.copy(name = name, email_id = email, gender = gender, photo_url = photoUrl)
                    UpdateProfileResponse(success(), toast("Profile updated"))
                }
            }
        }
        server.protoGet("gw/consumer/profile/billing/details", UserDetailsResponse.ADAPTER) { call ->
            UserDetailsResponse(success(), profileOf(currentUser(call)))
        }
        server.proto("gw/support/share-feedback", ShareFeedbackRequest.ADAPTER, ShareFeedbackResponse.ADAPTER) { request, _ ->
            when {
                request.rating !in 0..5 -> ShareFeedbackResponse(failure("Rating must be between 1 and 5"))
                request.rating == 0 && request.feedback.isBlank() -> ShareFeedbackResponse(failure("Please add a rating or feedback"))
                else -> {
                    feedback += request
                    ShareFeedbackResponse(success(), toast("Thanks for your feedback"))
                }
            }
        }
        server.json("GET", "gw/location/search") { _, call ->
            val query = call.query["query"].orEmpty().trim()
            LocationSearchResponse(if (query.isEmpty()) emptyList() else places.filter {
                it.title!!.contains(query, true) || it.subtitle!!.contains(query, true)
            })
        }
        server.proto("gw/consumer/details", GenericDetailsRequest.ADAPTER, GenericDetailsResponse.ADAPTER) { request, call ->
            val id = request.post_body["id"] ?: request.post_body.values.firstOrNull().orEmpty()
            if (request.page_type != "experience" || id.isEmpty()) {
                GenericDetailsResponse(failure("Nothing to show here"))
            } else {
                GenericDetailsResponse(
                    success(),
                    server.snippetRoutes.details(id, listOf(field(id, "Experience", id)) + server.clickActionRoutes.detailsRows(id, call)),
                    Button(
                        text = "Book now",
                        type = "solid",
                        click_action = ClickAction(
                            type = "deeplink",
                            deeplink = DeeplinkData("edition://cart?cart_type=experience&primary_entity_id=$id&General%20pass=1")
                        )
                    )
                )
            }
        }
        for (path in listOf("gw/consumer/cart", "gw/consumer/dining/pay/cart")) {
            server.proto(path, GenericCartRequest.ADAPTER, GenericCartResponse.ADAPTER) { request, _ ->
                val cart = carts.getOrPut("${request.cart_type}:${request.primary_entity_id}") { LinkedHashMap() }
                val changes = request.post_body - listOf("cart_type", "primary_entity_id") + request.cart_details_request?.cart_details?.post_body.orEmpty()
                for ((item, value) in changes) {
                    val count = value.toIntOrNull() ?: continue
                    if (count > 0) cart[item] = count else cart.remove(item)
                }
                cartResponse(request.cart_type, request.primary_entity_id, cart, path.contains("/pay/"))
            }
        }
        for (path in listOf("gw/consumer/checkout", "gw/consumer/dining/pay/checkout")) {
            server.proto(path, CartCheckoutRequest.ADAPTER, CartCheckoutResponse.ADAPTER) { request, _ ->
                val cart = carts["${request.cart_type}:${request.primary_entity_id}"].orEmpty()
                when {
                    cart.isEmpty() -> CartCheckoutResponse(failure("Your cart is empty"))
                    request.payment_details.isEmpty() -> CartCheckoutResponse(failure("Please choose a payment method"))
                    else -> {
                        orders += request
                        CartCheckoutResponse(
                            success(),
                            toast("Order ${orders.size} placed for ${cart.values.sum()} items, awaiting payment"),
                            success_action = ClickAction(
                                type = "open_crystal_from_cart",
                                crystal_from_cart = CrystalFromCartData(mapOf("order_id" to orders.size.toString()))
                            )
                        )
                    }
                }
            }
        }
    }

    private fun cartResponse(type: String, entity: String, cart: Map<String, Int>, payBill: Boolean): GenericCartResponse {
        val items = cart.map { (item, count) ->
            ImageTextSnippetType19.Item(title = Text(item), subtitle1 = Text("Quantity $count"), identity = Identity(item))
        }
        // This cart's orders awaiting payment, each opening its booking page.
        val bookings = orders.withIndex().filter { it.value.cart_type == type && it.value.primary_entity_id == entity }.map { (i, _) ->
            ImageTextSnippetType19.Item(title = Text("Booking ${i + 1}"), subtitle1 = Text("Awaiting payment"), click_action = ClickAction(
                type = "open_crystal_from_cart", crystal_from_cart = CrystalFromCartData(mapOf("order_id" to "${i + 1}"))
            ))
        }
        val results = listOf(items, bookings).filter { it.isNotEmpty() }.map {
            SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(it))
        }
        // A bill to pay heads its items with its count; a tap shows what it holds.
        val bill = SnippetResponse(type = "text_snippet_type_4", text_snippet_type_4 = TextSnippetType4(
            Text("Bill for $entity"), "${cart.values.sum()} items", click_action = ClickAction(type = "open_popup_type2", popup = PopupData(
                title = Text("Bill for $entity"), subtitle = Text(cart.entries.joinToString { "${it.key} x${it.value}" }), button1 = Button("OK", click_action = ClickAction(type = "dismiss"))
            ))
        )).takeIf { payBill }
        val button = Button(
            text = if (cart.isEmpty()) "Cart is empty" else "Proceed to pay (${cart.values.sum()} items)",
            type = if (cart.isEmpty()) "disabled" else "solid"
        )
        return GenericCartResponse(
            success(),
            listOfNotNull(bill) + results,
            cart_button_data = GenericCartResponse.CartButtonData(button, GenericCartResponse.CartButtonData.StickyFooter(
                Text("I agree to the booking terms"), is_disabled = cart.isEmpty(), click_action = ClickAction(type = "open_popup_type2", popup = PopupData(
                    title = Text("Booking terms"), subtitle = Text("Arrive 15 minutes early for $entity"), button1 = Button("OK", click_action = ClickAction(type = "dismiss"))
                ))
            )),
            header_ = field("header", "Your cart", entity)
        )
    }

    private fun field(id: String, label: String, value: String) = SnippetResponse(
        type = "image_text_snippet_type_19",
        identity = Identity(id),
        image_text_snippet_type_19 = ImageTextSnippetType19(listOf(
            ImageTextSnippetType19.Item(title = Text(label), subtitle1 = Text(value), identity = Identity(id))
        ))
    )

    private fun signIn(user: String): Pair<String, Session> {
        if (user.isNotEmpty()) lastUser = user
        val token = UUID.randomUUID().toString()
        val session = Session(user, UUID.randomUUID().toString())
        sessions[token] = session
        return token to session
    }

    private fun tokenOf(call: StandInServer.Call): String? =
        (call.headers["authorization"]?.removePrefix("Bearer ") ?: call.headers["x-access-token"])?.takeIf { it.isNotBlank() }

    internal fun sessionOf(call: StandInServer.Call): Session? = tokenOf(call)?.let { sessions[it] }

    internal fun currentUser(call: StandInServer.Call): String = sessionOf(call)?.user ?: lastUser

    internal fun profileOf(user: String): UserData =
        profiles[user] ?: UserData(phone_number = user.takeIf { it.all(Char::isDigit) }.orEmpty())

    private fun countryOf(id: Int) = countries.firstOrNull { it.id == id } ?: countries.first()

    private fun phoneError(country: GetCountriesResponse.Country, phone: String): String? = when {
        !phone.all { it.isDigit() } || phone.isEmpty() -> "Please enter a valid phone number"
        country.isd_code == "91" && phone.length != 10 -> "Please enter a 10 digit phone number"
        phone.length !in 4..15 -> "Please enter a valid phone number"
        else -> null
    }

    private fun toast(message: String) = ClickAction(type = "show_toast", show_toast = ShowToastActionData(message))

    internal fun success(message: String = "") = ResponseStatus(Status.STATUS_SUCCESS, message)

    internal fun failure(message: String) = ResponseStatus(Status.STATUS_FAILURE, message)

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
