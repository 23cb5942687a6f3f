// Part of the stand-in for the app's backend (see StandInServer): home, location, search, listings, discovery, aerobar
// and onboarding, answered from one small catalogue of places by city and category.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.AerobarResponse
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.DiscoveryRequest
import com.quavaren.snippetregistrykt.protos.DiscoveryResponse
import com.quavaren.snippetregistrykt.protos.GenericListingsRequest
import com.quavaren.snippetregistrykt.protos.GenericListingsResponse
import com.quavaren.snippetregistrykt.protos.GetSearchResultsRequest
import com.quavaren.snippetregistrykt.protos.GetSearchResultsResponse
import com.quavaren.snippetregistrykt.protos.HomeRequest
import com.quavaren.snippetregistrykt.protos.HomeResponse
import com.quavaren.snippetregistrykt.protos.Identity
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.LocationDetails
import com.quavaren.snippetregistrykt.protos.OnboardingResponse
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitRequest
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitResponse
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.SearchBar
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.UserLocationRequest
import com.quavaren.snippetregistrykt.protos.UserLocationResponse

class HomeRoutes(private val server: StandInServer) {

    class Place(val id: String, val city: String, val category: String, val title: String, val subtitle: String)

    private val cities = linkedMapOf("delhi" to "New Delhi", "bangalore" to "Bengaluru")
    internal val categories = listOf("dining", "events", "movies")
    val places = listOf(
        Place("d1", "delhi", "dining", "Saffron Table", "North Indian, Hauz Khas"),
        Place("d2", "delhi", "dining", "Blue Door Cafe", "Cafe, Connaught Place"),
        Place("d3", "delhi", "events", "Jazz in the Park", "Sat, Lodhi Garden"),
        Place("d4", "delhi", "movies", "The Long Road", "Drama, 2h 10m"),
        Place("b1", "bangalore", "dining", "Toit Corner", "Brewery, Indiranagar"),
        Place("b2", "bangalore", "events", "Comedy Night", "Fri, Koramangala"),
        Place("b3", "bangalore", "movies", "Night Shift", "Thriller, 1h 55m")
    )
    /** Categories the user picked at onboarding, shown first on home. */
    val interests = ArrayList<String>()
    private val pageSize = 2

    fun register() {
        server.proto("gw/consumer/user_location", UserLocationRequest.ADAPTER, UserLocationResponse.ADAPTER) { request, _ ->
            val city = request.city_key.takeIf { it in cities } ?: cities.keys.first()
            UserLocationResponse(success(), LocationDetails(city), cities.getValue(city))
        }
        server.proto("gw/consumer/home", HomeRequest.ADAPTER, HomeResponse.ADAPTER) { request, _ ->
            val tabs = categories.sortedBy { if (it in interests) 0 else 1 }
            val tab = request.postBody["tab_id"]?.takeIf { it in categories } ?: request.layoutType.takeIf { it in categories } ?: tabs.first()
            val items = places.filter { it.city == cityOf(request.postBody) && it.category == tab }
            val (page, token) = page(items, request.pageToken)
            HomeResponse(
                status = success(),
                results = listOf(snippet(tab, page)),
                tab_based_configs = tabs.associateWith {
                    HomeResponse.TabBasedConfig(HomeResponse.HeaderConfig(search_bar = SearchBar(placeholder = "Search $it")))
                },
                page_token = token,
                has_more = token.isNotEmpty(),
                toolbar = locationHeader(cityOf(request.postBody))
            )
        }
        server.proto("gw/consumer/search", GetSearchResultsRequest.ADAPTER, GetSearchResultsResponse.ADAPTER) { request, _ ->
            val query = request.query.trim()
            val found = if (query.isEmpty()) emptyList() else places.filter {
                (request.post_body["tab_id"] == null || it.category == request.post_body["tab_id"]) &&
                    (it.title.contains(query, true) || it.subtitle.contains(query, true))
            }
            GetSearchResultsResponse(success(), if (found.isEmpty()) emptyList() else listOf(snippet("search", found)))
        }
        server.proto("gw/consumer/generic_listings", GenericListingsRequest.ADAPTER, GenericListingsResponse.ADAPTER) { request, call ->
            val category = request.post_body["category"] ?: request.page_type
            val items = places.filter { it.city == cityOf(request.post_body) && (category.isEmpty() || it.category == category) }
            val (page, token) = page(items, request.page_token)
            val actions = if (request.page_token.isEmpty()) listOf(server.clickActionRoutes.listingRows(category, call)) else emptyList()
            GenericListingsResponse(success(), listOf(snippet(category, page)) + server.snippetRoutes.listing(page) + actions, page_token = token, has_more = token.isNotEmpty())
        }
        server.proto("gw/consumer/discovery", DiscoveryRequest.ADAPTER, DiscoveryResponse.ADAPTER) { request, _ ->
            val filters = (request.post_body["filters"] ?: request.deeplink_filters).split(';', ',', '=')
                .filter { it in categories }
            val items = places.filter {
                it.city == cityOf(request.post_body) && (request.page_type.isEmpty() || it.category == request.page_type) &&
                    (filters.isEmpty() || it.category in filters)
            }
            val (page, token) = page(items, request.page_token)
            DiscoveryResponse(success(), listOf(snippet(request.page_type, page)), applied_filters = filters, page_token = token, has_more = token.isNotEmpty())
        }
        server.protoGet("gw/consumer/aerobar", AerobarResponse.ADAPTER) { call ->
            val type = call.query["cart_type"]
            AerobarResponse(success(), server.routes.orders.withIndex().filter { type == null || it.value.cart_type == type }.map { (i, order) ->
                AerobarResponse.Aerobar("order_$i", Text(text = "Payment pending"), Text(text = "${order.cart_type} ${order.primary_entity_id}".trim()))
            })
        }
        server.protoGet("gw/consumer/onboarding", OnboardingResponse.ADAPTER) {
            OnboardingResponse(success(), listOf(SnippetResponse(type = "image_text_snippet_type_19", image_text_snippet_type_19 = ImageTextSnippetType19(
                categories.map { ImageTextSnippetType19.Item(title = Text(text = it), identity = Identity(it)) }
            ))))
        }
        server.proto("gw/consumer/onboarding", OnboardingSubmitRequest.ADAPTER, OnboardingSubmitResponse.ADAPTER) { request, _ ->
            val picked = request.selected_ids.filter { it in categories }
            interests.clear()
            interests.addAll(picked)
            OnboardingSubmitResponse(success(), ClickAction(type = "deeplink", deeplink = DeeplinkData(url = "edition://home")))
        }
    }

    private fun cityOf(postBody: Map<String, String>) = postBody["city_key"]?.takeIf { it in cities } ?: cities.keys.first()

    /** A page of [pageSize] items from the offset in [token]; the next token is empty after the last page. */
    private fun page(items: List<Place>, token: String): Pair<List<Place>, String> {
        val from = token.toIntOrNull()?.coerceIn(0, items.size) ?: 0
        val to = minOf(from + pageSize, items.size)
        return items.subList(from, to) to if (to < items.size) to.toString() else ""
    }

    private fun snippet(id: String, items: List<Place>) = SnippetResponse(
        type = "image_text_snippet_type_19",
        identity = Identity(id),
        image_text_snippet_type_19 = ImageTextSnippetType19(items.map {
            ImageTextSnippetType19.Item(
                title = Text(text = it.title),
                subtitle1 = Text(text = it.subtitle),
                identity = Identity(it.id),
                click_action = ClickAction(type = "deeplink", deeplink = DeeplinkData(url = "edition://experience?id=${it.id}"))
            )
        })
    )

    /** Home's toolbar: the user's city; a tap opens the city search. */
    private fun locationHeader(city: String) = SnippetResponse(
        type = "image_text_snippet_type_19",
        identity = Identity("location"),
        image_text_snippet_type_19 = ImageTextSnippetType19(listOf(ImageTextSnippetType19.Item(
            title = Text(text = cities.getValue(city)),
            subtitle1 = Text(text = "Change city"),
            identity = Identity(city),
            click_action = ClickAction(type = "open_location")
        )))
    )

    private fun success() = ResponseStatus(Status.STATUS_SUCCESS, "")
}
