// Part of the stand-in for the app's backend (see StandInServer): the kit's header, dated-card, video and media
// snippets that the details page and the listings carry, built from the home catalogue.
package com.application.standin

import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.Color
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.Identity
import com.quavaren.snippetregistrykt.protos.Image
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType24
import com.quavaren.snippetregistrykt.protos.Media
import com.quavaren.snippetregistrykt.protos.MediaType
import com.quavaren.snippetregistrykt.protos.MediaTypeVideo
import com.quavaren.snippetregistrykt.protos.NavigationHeaderSnippetType3
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.YouTubeData
import com.quavaren.snippetregistrykt.protos.YouTubeSnippetType1
import com.quavaren.snippetregistrykt.protos.YouTubeSnippetType2
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale

class SnippetRoutes(private val server: StandInServer) {

    /** A details page: its header (the catalogue's title and subtitle), the page's own [fields], then an event's dated card or a movie's trailer. */
    fun details(id: String, fields: List<SnippetResponse>): List<SnippetResponse> {
        val place = server.homeRoutes.places.firstOrNull { it.id == id }
        val header = NavigationHeaderSnippetType3(Text(place?.title ?: "Experience $id"), place?.let { Text(it.subtitle) })
        val extra = when (place?.category) {
            "events" -> eventCard(place)
            "movies" -> SnippetResponse(type = "youtube_snippet_type_2", identity = Identity(place.id), youtube_snippet_type_2 = YouTubeSnippetType2(
                image = thumbnail(place.id), youtube = YouTubeData(place.id), right_button = trailerButton(place)
            ))
            else -> null
        }
        return listOf(SnippetResponse(type = "navigation_header_snippet_type_3", identity = Identity(id), navigation_header_snippet_type_3 = header)) +
            fields + listOfNotNull(extra)
    }

    /** What a listing page shows below its cards: each movie's trailer, each dining place's video. */
    fun listing(places: List<HomeRoutes.Place>): List<SnippetResponse> = places.mapNotNull { place ->
        when (place.category) {
            "movies" -> SnippetResponse(type = "youtube_snippet_type_1", identity = Identity(place.id), youtube_snippet_type_1 = YouTubeSnippetType1(
                title = Text(place.title), subtitle = Text(place.subtitle), subtitle2 = Text("Trailer"), image = thumbnail(place.id),
                youtube = YouTubeData(place.id), button = trailerButton(place), click_action = open(place.id)
            ))
            "dining" -> SnippetResponse(type = "media_snippet", identity = Identity(place.id), media_snippet = Media(
                type = MediaType.MEDIA_TYPE_VIDEO,
                video = MediaTypeVideo(url = "https://app.example/videos/${place.id}.mp4", aspect_ratio = 16f / 9f, thumbnail = thumbnail(place.id))
            ))
            else -> null
        }
    }

    /** The event's next weekday (from its subtitle, "Sat, ...") at 7 pm; the card counts down to it. */
    private fun eventCard(place: HomeRoutes.Place): SnippetResponse? {
        val day = DayOfWeek.values().firstOrNull { it.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).equals(place.subtitle.substringBefore(','), true) }
            ?: return null
        val date = LocalDate.now().with(TemporalAdjusters.next(day))
        val start = date.atTime(19, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        return SnippetResponse(type = "image_text_snippet_type_24", identity = Identity(place.id), image_text_snippet_type_24 = ImageTextSnippetType24(
            left_texts = listOf(day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(), date.dayOfMonth.toString(),
                date.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase()).map { Text(it) },
            title = light(place.title),
            subtitle1 = light(place.subtitle),
            end_time = start,
            active_state = ImageTextSnippetType24.State(light("Starts in"), light("{hh} : {mm} : {ss}"), Button("Book now", "solid", click_action = cart(place.id))),
            completed_state = ImageTextSnippetType24.State(light("Happening now"), button = Button("Book now", "solid", click_action = cart(place.id))),
            click_action = open(place.id)
        ))
    }

    /** The card's own background is dark, so its texts are white. */
    private fun light(text: String) = Text(text, color = Color(type = "white"))

    private fun thumbnail(id: String) = Image(url = "https://app.example/thumbnails/$id.jpg", aspect_ratio = 16f / 9f)

    private fun trailerButton(place: HomeRoutes.Place) = Button("Watch trailer", "text", click_action = ClickAction(
        type = "deeplink", deeplink = DeeplinkData("edition://dt_webview?url=https://app.example/trailers/${place.id}&title=${place.title}")
    ))

    private fun open(id: String) = ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://experience?id=$id"))

    private fun cart(id: String) = ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://cart?cart_type=experience&primary_entity_id=$id"))
}
