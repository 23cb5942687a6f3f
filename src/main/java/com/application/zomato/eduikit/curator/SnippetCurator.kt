/*
 * Turns server snippet responses into the row models a RecyclerView shows. Each response is read
 * field by field, and every snippet it carries becomes one or more models. The models come in a
 * fixed order: the type-19 items first, then the search bar, navigation header, type-24 card,
 * YouTube type 1, YouTube type 2, media and text type 4. Fields that are null add nothing. Each
 * private helper maps one proto snippet, sending its texts, images, buttons and actions through
 * EduDataMapper and ActionItemMapper. Spacing is applied once the whole list for a response is
 * built.
 */
package com.application.zomato.eduikit.curator

import com.application.zomato.eduikit.container.type1.ContainerSnippetDataType1
import com.application.zomato.eduikit.custom.eventDateContainer.DTVerticalTextContainerData
import com.application.zomato.eduikit.imagetext.type24.DTImageTextSnippetDataType24
import com.application.zomato.eduikit.imagetext.type24.DTImageTextSnippetDataType24.RightContainer
import com.application.zomato.eduikit.mediasnippet.base.MediaData
import com.application.zomato.eduikit.mediasnippet.base.MediaVideoData
import com.application.zomato.eduikit.navigation.type2.DTNavigationHeaderSnippetDataType3
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetDataType1
import com.application.zomato.eduikit.textsnippet.type4.EdTextSnippetDataType4
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.application.zomato.eduikit.youtubesnippet.type1.YouTubeSnippetDataType1
import com.application.zomato.eduikit.youtubesnippet.type2.YouTubeSnippetDataType2
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType19
import com.quavaren.snippetregistrykt.protos.ImageTextSnippetType24
import com.quavaren.snippetregistrykt.protos.Media
import com.quavaren.snippetregistrykt.protos.NavigationHeaderSnippetType3
import com.quavaren.snippetregistrykt.protos.SnippetResponse
import com.quavaren.snippetregistrykt.protos.YouTubeSnippetType1
import com.quavaren.snippetregistrykt.protos.YouTubeSnippetType2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19

object SnippetCurator {

    /**
     * Curates a list of responses: a null list gives an empty result. Each response's models are
     * appended in the order of the input, so two responses yielding 3 and 2 models give 5 models,
     * the first response's first.
     */
    @JvmStatic
    fun curate(results: List<SnippetResponse>?): List<UniversalRvData> = results.orEmpty().flatMap { curate(it) }

    /**
     * Builds the models for one response in the fixed order set by the statements below, then
     * hands the finished list to the spacing step.
     */
    @JvmStatic
    fun curate(response: SnippetResponse): List<UniversalRvData> {
        // Each type-19 item becomes its own model. The list starts with these, so every later
        // snippet is appended after them. A missing type-19 snippet or item list starts the list
        // empty.
        val items = ArrayList<UniversalRvData>(response.image_text_snippet_type_19?.items?.map { toImageTextType19(it, response) }.orEmpty())
        // Each of these single snippets adds exactly one model when present; reordering these
        // lines reorders the rows on screen.
        response.searchbar_snippet?.let { items.add(EdSearchBarSnippetDataType1.fromSnippetData(it)) }
        response.navigation_header_snippet_type_3?.let { items.add(toNavigationHeaderType3(it)) }
        response.image_text_snippet_type_24?.let { items.add(toImageTextType24(it)) }
        response.youtube_snippet_type_1?.let { items.add(toYouTubeType1(it)) }
        response.youtube_snippet_type_2?.let { items.add(toYouTubeType2(it)) }
        response.media_snippet?.let { items.add(toMediaData(it)) }
        // Text snippet type 4 keeps its text, placeholder and edit flag as they are. Its click
        // action and its text-change action are mapped separately, and either may be null.
        response.text_snippet_type_4?.let {
            items.add(EdTextSnippetDataType4(
                it.title?.let { title -> EduDataMapper.toZTextData(title, 23) }, it.text, it.placeholder, it.is_edit_text,
                it.click_action?.let { action -> ActionItemMapper.toActionItemData(action) },
                it.text_change_action?.let { action -> ActionItemMapper.toActionItemData(action) }
            ))
        }
        // Runs after every model has been added, so the spacing step sees the complete list for
        // this response. No explicit spacing is passed here.
        SpacingDecorator.applySpacing(items, response, null)
        return items
    }

    /**
     * Maps one type-19 item. When the item has no id of its own, it takes the id from the
     * enclosing response: an item without identity inside a response with id "a" gets "a".
     * Tracking data from the item's common data is attached to the built model afterwards.
     */
    private fun toImageTextType19(item: ImageTextSnippetType19.Item, response: SnippetResponse): V2ImageTextSnippetDataType19 {
        val clickAction = item.click_action?.let { ActionItemMapper.toActionItemData(it) }
        return V2ImageTextSnippetDataType19(
            id = item.identity?.id ?: response.identity?.id,
            imageData = item.image?.let { EduDataMapper.toImageData(it) },
            titleData = item.title?.let { EduDataMapper.toZTextData(it, 44) },
            subtitleData = item.subtitle1?.let { EduDataMapper.toZTextData(it, 23) },
            subtitle2Data = item.subtitle2?.let { EduDataMapper.toZTextData(it) },
            clickAction = clickAction
        ).also { TrackingDataUtils.setTrackingData(it, item.snippet_common_data?.tracking_data) }
    }

    /**
     * The navigation header model carries only a title and a subtitle; the other fields of the
     * proto are not read.
     */
    private fun toNavigationHeaderType3(header: NavigationHeaderSnippetType3) = DTNavigationHeaderSnippetDataType3(
        titleData = header.title?.let { EduDataMapper.toZTextData(it, 44) },
        subtitleData = header.subtitle?.let { EduDataMapper.toZTextData(it, 23) }
    )

    /** The card counts down from now to its end time; a past or missing end time shows the completed state. */
    private fun toImageTextType24(card: ImageTextSnippetType24): DTImageTextSnippetDataType24 {
        // Maps one countdown state; a null state gives null, so a card lacking its active or
        // completed state leaves that slot empty.
        fun state(state: ImageTextSnippetType24.State?) = state?.let {
            RightContainer.StateData(
                titleData = it.title?.let { text -> EduDataMapper.toZTextData(text) },
                subtitleData = it.subtitle?.let { text -> EduDataMapper.toZTextData(text) },
                buttonData = it.button?.let { button -> EduDataMapper.toButtonData(button) }
            )
        }
        // The bottom container receives the raw end time and both states. The timeLeft value is
        // computed once, at mapping time. For example, an end time 10,000 ms ahead of now gives
        // 10,000, and an end time 5,000 ms in the past is clamped to 0.
        return DTImageTextSnippetDataType24(
            leftContainerData = DTVerticalTextContainerData(card.left_texts.map { EduDataMapper.toZTextData(it) }),
            rightContainerData = RightContainer(
                titleData = card.title?.let { EduDataMapper.toZTextData(it, 44) },
                subtitle1Data = card.subtitle1?.let { EduDataMapper.toZTextData(it) },
                subtitle2Data = card.subtitle2?.let { EduDataMapper.toZTextData(it) },
                bottomContainer = RightContainer.BottomContainer(card.end_time, state(card.active_state), state(card.completed_state))
            ),
            clickAction = card.click_action?.let { ActionItemMapper.toActionItemData(it) },
            timeLeft = (card.end_time - System.currentTimeMillis()).coerceAtLeast(0L)
        )
    }

    /**
     * The YouTube type-1 model receives the youtube payload unchanged; its other fields are mapped
     * when present.
     */
    private fun toYouTubeType1(video: YouTubeSnippetType1) = YouTubeSnippetDataType1(
        title = video.title?.let { EduDataMapper.toZTextData(it, 44) },
        imageData = video.image?.let { EduDataMapper.toImageData(it) },
        subtitle = video.subtitle?.let { EduDataMapper.toZTextData(it) },
        subtitle2 = video.subtitle2?.let { EduDataMapper.toZTextData(it) },
        youTubeData = video.youtube,
        buttonData = video.button?.let { EduDataMapper.toButtonData(it) },
        actionItemData = video.click_action?.let { ActionItemMapper.toActionItemData(it) }
    )

    /**
     * The right button and the right-bottom button are passed by position into
     * ContainerSnippetDataType1, so swapping them swaps their roles.
     */
    private fun toYouTubeType2(video: YouTubeSnippetType2) = YouTubeSnippetDataType2(
        imageData = video.image?.let { EduDataMapper.toImageData(it) },
        channelImageData = video.channel_image?.let { EduDataMapper.toImageData(it) },
        youTubeData = video.youtube,
        containerData = ContainerSnippetDataType1(
            video.right_button?.let { EduDataMapper.toButtonData(it) },
            video.right_bottom_button?.let { EduDataMapper.toButtonData(it) }
        )
    )

    /**
     * Builds media data from an optional video, an optional image, or both.
     */
    private fun toMediaData(media: Media) = MediaData(
        videoData = media.video?.let {
            // An aspect ratio of 0f or less becomes null. For example, 0f yields null while 1.5f
            // is kept.
            MediaVideoData(
                url = it.url,
                aspectRatio = it.aspect_ratio.takeIf { ratio -> ratio > 0f },
                thumbnailImage = it.thumbnail?.let { image -> EduDataMapper.toImageData(image) },
                shouldHideAudioContainer = it.should_hide_audio_button,
                volumeContainerPosition = it.volume_container_position
            )
        },
        imageData = media.image?.let { EduDataMapper.toImageData(it) }
    )
}
