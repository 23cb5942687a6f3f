/*
 * Describes one full-screen story page as Gson reads it: the media (an image or a video), a
 * background colour, positioned stickers, a bottom card with texts, a rating and a click action,
 * and a column of right-side icons with an animated toggle button. Media and Sticker pick their
 * payload from a type string through computed getters, so a reader uses mediaData or data instead
 * of choosing fields itself. Timing comes from duration, should_auto_scroll and the progress bar
 * settings. The same AnimationData shape serves both the toggle button and the swipe-up animation.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/** A full-screen story: an image or a video with stickers, a bottom card and the right-hand icons. */
class ZStoryType4Data(
    @SerializedName("media")
    val media: Media? = null,
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    @SerializedName("stickers")
    val stickerData: List<Sticker>? = null,
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @SerializedName("right_icons_container")
    val rightIconsContainer: RightIconsContainer? = null,
    @SerializedName("should_show_progress_bar")
    val shouldShowProgressBar: Boolean = true,
    @SerializedName("progress_bar")
    val progressBarData: ProgressBarData? = null,
    /** In seconds. */
    @SerializedName("duration")
    val duration: Long? = null,
    @SerializedName("index_tracking_data")
    val indexTrackingData: ActionItemData? = null,
    @SerializedName("should_auto_scroll")
    val shouldAutoScroll: Boolean? = null,
    @SerializedName("swipe_up_animation")
    val swipeUpAnimationData: SwipeUpAnimationData? = null,
    @SerializedName("center_on_icon")
    val centerOnIcon: IconData? = null,
    @SerializedName("center_off_icon")
    val centerOffIcon: IconData? = null
) : BaseTrackingData() {

    /** mediaData is the image or the video, as the media's type says. */
    class Media(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("video")
        val video: NetworkVideoData? = null
    ) : Serializable {
        /**
         * Resolved on every read from type. For example, type "video" yields video even when image
         * is also set, and a missing or unknown type yields null.
         */
        val mediaData: Any?
            get() = when (type) {
                "image" -> image
                "video" -> video
                else -> null
            }
    }

    /**
     * A decoration laid over the story, positioned by its StickerLayoutData percentages and
     * rotation.
     */
    class Sticker(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("image")
        val image: ImageData? = null,
        @SerializedName("layout")
        val stickerLayoutData: StickerLayoutData = StickerLayoutData()
    ) : Serializable {
        /**
         * Only type "image" yields a payload; any other or missing type reads as null even if
         * image is set.
         */
        val data: Any?
            get() = if (type == "image") image else null
    }

    /** Sizes and margins in percent of the frame. */
    class StickerLayoutData(
        @SerializedName("width")
        val stickerWidth: Float? = null,
        @SerializedName("height")
        val stickerHeight: Float? = null,
        @SerializedName("left_margin")
        val leftMarginPercentage: Float? = null,
        @SerializedName("top_margin")
        val topMarginPercentage: Float? = null,
        @SerializedName("rotation")
        val rotation: Float? = null
    ) : Serializable

    /**
     * The card at the foot of the story: an image, a title and two subtitles, two corner labels, a
     * rating snippet, a gradient and its click action.
     */
    class BottomContainer(
        @SerializedName("image")
        val imageData: ImageData? = null,
        @SerializedName("title")
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        val subtitleData: TextData? = null,
        @SerializedName("subtitle2")
        val subtitle2Data: TextData? = null,
        @SerializedName("bottom_left_label")
        val bottomLeftLabel: TextData? = null,
        @SerializedName("bottom_right_label")
        val bottomRightLabel: TextData? = null,
        @SerializedName("rating")
        val ratingSnippet: RatingSnippetItemData? = null,
        @SerializedName("bottom_gradient")
        val bottomGradient: GradientColorData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable

    /**
     * Holds the share and more icons, plus the toggle button together with its optional animation.
     */
    class RightIconsContainer(
        @SerializedName("share_icon")
        val shareIcon: IconData? = null,
        @SerializedName("more_icon")
        val moreIcon: IconData? = null,
        @SerializedName("toggle_button_container")
        val toggleButtonContainer: ToggleButtonContainer? = null
    ) : Serializable

    /**
     * Pairs the toggle button with the animation data that goes with it.
     */
    class ToggleButtonContainer(
        @SerializedName("toggle_button")
        val toggleButton: ToggleButtonData? = null,
        @SerializedName("animation")
        val animation: AnimationData? = null
    ) : Serializable

    /**
     * Shared by ToggleButtonContainer and SwipeUpAnimationData: a type string, a config with
     * duration and lifetime show count, and toggle text animation data.
     */
    class AnimationData(
        @SerializedName("type")
        val containerAnimationType: String? = null,
        @SerializedName("config")
        val containerAnimationConfig: AnimationConfig? = null,
        @SerializedName("data")
        val containerAnimationData: ToggleTextAnimationData? = null
    ) : Serializable

    class AnimationConfig(
        /** In seconds. */
        @SerializedName("duration")
        val duration: Float? = null,
        @SerializedName("lifetime_show_count")
        val lifetimeShowCount: Int? = null
    ) : Serializable

    class SwipeUpAnimationData(
        @SerializedName("animation")
        val animationData: AnimationData? = null
    ) : Serializable

    /**
     * Colours for the progress bar, kept apart from the should_show_progress_bar flag on the
     * story.
     */
    class ProgressBarData(
        @SerializedName("progress_colors")
        val progressColors: List<ColorData>? = null,
        @SerializedName("bg_color")
        val bgColorData: ColorData? = null
    ) : Serializable
}
