/*
 * Routes snippet events from a generic form bottom sheet back into that sheet, turning taps,
 * ratings, selections and stepper changes into sheet actions and targeted RecyclerView payload
 * updates. Every handler works on one shared GenericFormBottomSheet: it reads the sheet's adapter
 * items, its view model's bottom sheet data and its bottom button, and calls back into methods
 * such as handleAction, handleItemClick, scrollToIndex and onSelectionUpdated. Most click paths
 * end in handleClickActionEvent, which is overridden to pass the action to sheet.handleAction with
 * true. List updates send partial payloads to the affected adapter position, so only the changed
 * child rebinds. The media3 Player.Listener callbacks are present but all have empty bodies.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.utils.ui.BaseCommonsSnippetInteraction
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHandler
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.SelectableData
import com.zomato.ui.atomiclib.utils.SelectionStateData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListItemsProvider
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.video.VideoSnippetData
import com.zomato.ui.lib.data.ToggleCarouselFooterData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetButtons
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.ToggleButton
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.pill.PillSnippetType1VR
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * Holds the sheet for its whole life and sends every event back to it. The activity argument must
 * be non-null, because the !! throws NullPointerException during construction otherwise.
 */
class GenericFormInteraction(
    private val sheet: GenericFormBottomSheet,
    interactionId: String,
    activity: FragmentActivity?,
) : BaseCommonsSnippetInteraction(interactionId,
    activity!!,
    "key_interaction_source_generic_bottomsheet"
) {
    /**
     * Builds a fresh API action that carries the chosen rating and sends it through the shared
     * click path.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        integer: Int?,
        s: String?
    ) {
        // Stops quietly when there is no data or its actionData is not an ApiCallActionData, so no
        // action runs for other action kinds.
        val apiCallActionData = data?.actionData as? ApiCallActionData ?: return
        // Keeps the original action type and passes a map with the key "rating" set to the chosen
        // value, which may be null, to ActivityResolver.updatePostBody.
        val initiateCallAction: ActionItemData = ActionItemData(
            actionType = data?.actionType,
            actionData = ActivityResolver.updatePostBody(apiCallActionData,
                null,
                mapOf("rating" to integer)
            )
        )
        handleClickActionEvent(initiateCallAction)
    }

    /**
     * Replays an entry animation on the sheet's list before handling the button's click action.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        sheet.recyclerView.run {
            // Passing true makes the fade and the slide share the set's interpolator, so both move
            // in step.
            val animationSet = AnimationSet(true)
            val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
            // The Y values are fractions of each child's own height. A 200 px row starts 100 px
            // above its place and slides down to 0.
            val slideIn: Animation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.5f,
                Animation.RELATIVE_TO_SELF, 0.0f
            )
            slideIn.duration = 400L
            fadeIn.duration = 400L
            animationSet.addAnimation(fadeIn)
            animationSet.addAnimation(slideIn)
            // The delay is a fraction of the animation's 400 ms, so each row starts 160 ms after
            // the one before it. The third row begins at 320 ms.
            val controller = LayoutAnimationController(animationSet, 0.4f)
            controller.order = LayoutAnimationController.ORDER_NORMAL
            layoutAnimation = controller
            // The animation runs on the next layout pass. The click action on the following line
            // does not wait for it to finish.
            startLayoutAnimation()
        }
        handleClickActionEvent(clickAction)
    }

    /**
     * Same rating-to-post-body path as the type 1 handler, without the extra string argument.
     */
    override fun onAddRattingSnippetType2RatingChanged(
        data: ActionItemData?,
        integer: Int?
    ) {
        val apiCallActionData = data?.actionData as? ApiCallActionData ?: return
        val initiateCallAction: ActionItemData = ActionItemData(
            actionType = data?.actionType,
            actionData = ActivityResolver.updatePostBody(apiCallActionData,
                null,
                mapOf("rating" to integer)
            )
        )
        handleClickActionEvent(initiateCallAction)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        // Passes the raw action straight to the sheet rather than rebuilding it.
        sheet.handleAction(data, true)

    }

    /**
     * Decides by flow. Outside special page flows the base class handles the click. Inside them
     * the sheet always sees the click first. Then a cinema footer toggle, a table reservation
     * selection, or nothing more follows.
     */
    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        if (!sheet.isSpecialPageFlow()) {
            super.onZV3ImageTextSnippetType25Clicked(type)
            return
        }
        sheet.handleItemClick(type)
        // The cinema branch only recolours the footer and returns, so the reservation logic below
        // never runs for it.
        if (sheet.isCinemaFlow() && type?.clickAction?.actionType == "toggle_carousel_footer_text") {
            val toggleCarouselFooterData =
                type?.clickAction?.actionData as? ToggleCarouselFooterData ?: return
            val adapter = sheet.adapter
            // Finds the first horizontal row whose first child is a type 25 snippet. With items
            // [header, row of type 25] this is index 1, and it is -1 when no such row exists or
            // the adapter is absent.
            val index = adapter?.items?.indexOfFirst {
                (it is HorizontalRvData && it is HorizontalListItemsProvider && it.horizontalListItems?.firstOrNull<UniversalRvData?>() is ZV3ImageTextSnippetDataType25)
            } ?: -1
            if (index >= 0) {
                adapter?.notifyItemChanged(
                    index,
                    HorizontalListVR.HorizontalVRPayload.FooterTitlePayload(if (toggleCarouselFooterData.shouldHide == true) null else toggleCarouselFooterData.titleData)
                )
            }
            return
        }
        if (sheet.viewModel?.getBottomSheetData?.pageId == "table_reservation_flow") {
            if (type?.clickAction?.actionType == "select_snippet") {
                // The view and the stored bottom button data are both set to enabled, so they
                // agree after a selection.
                sheet.bottomButton.isEnabled = true
                sheet.viewModel?.getBottomSheetData?.bottomButton?.isActionDisabled = 0
                val adapter = sheet.adapter
                // Scans the rows whose first child is selectable. Only the row that holds an item
                // with the clicked id is changed.
                adapter?.items?.forEachIndexed { index, universalRvData ->
                    if (universalRvData is HorizontalRvData && universalRvData is HorizontalListItemsProvider && universalRvData.horizontalListItems?.firstOrNull() is SelectableData
                    ) {
                        if ((universalRvData as HorizontalRvData).horizontalListItems?.any {
                                (it as? IdentifiableData)?.id == (type as? IdentifiableData)?.id
                            } == true) {
                            // Single selection within the row: the matching child is selected and
                            // every other child is cleared, each with its own child payload. In a
                            // row of three where the second is clicked, payloads go out as false,
                            // true, false.
                            universalRvData.horizontalListItems?.forEachIndexed { indexInGroup, itemData ->
                                if ((type as? IdentifiableData)?.id == (itemData as? IdentifiableData)?.id) {
                                    (itemData as? SelectableData)?.isSelected = true
                                    adapter.notifyItemChanged(
                                        index,
                                        HorizontalListVR.HorizontalVRPayload.ChildPayload(
                                            indexInGroup,
                                            SelectSnippetPayload(true)
                                        )
                                    )
                                    // Looks up the view model item by the adapter index, so both
                                    // lists are expected in the same order. This remembers where
                                    // the row should be scrolled to.
                                    sheet.viewModel?.getBottomSheetData?.items?.getOrNull(
                                        index
                                    )?.layoutData?.scrollToPosition =
                                        indexInGroup
                                } else {
                                    (itemData as? SelectableData)?.isSelected = false
                                    adapter.notifyItemChanged(
                                        index,
                                        HorizontalListVR.HorizontalVRPayload.ChildPayload(
                                            indexInGroup,
                                            SelectSnippetPayload(false)
                                        )
                                    )
                                }
                            }
                            // Only the first row containing the clicked id is updated.
                            return
                        }
                    }
                }
            } else {
                // In the reservation flow, action types other than select_snippet fall back to the
                // base handling. Other page ids in special flows stop after handleItemClick.
                super.onZV3ImageTextSnippetType25Clicked(type)
            }
        }
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        when {
            // Special page flows route the radio change to the sheet's item click handling instead
            // of the base class.
            sheet.isSpecialPageFlow() -> sheet.handleItemClick(data)
            else -> super.onRadioButtonSnippet7SelectedChanged(data)
        }
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {
        // Acts only on the train flow and only when the radio data carries selection state.
        if (sheet.viewModel?.getBottomSheetData?.pageId == "train_flow" && data is SelectionStateData) {
            var position = RecyclerView.NO_POSITION
            sheet.adapter?.items?.forEachIndexed { index, it ->
                if (it is SelectionStateData && it.isSelected == true) {
                    position = index
                    // Every selected item gets its own scroll runnable, posted 10 ms later.
                    sheet.recyclerView?.postDelayed(ScrollToPositionRunnable(sheet, index), 10)
                }
            }
            // position holds the last selected index, or RecyclerView.NO_POSITION (-1) when
            // nothing is selected. This post has no delay, so it is queued ahead of the 10 ms
            // runnables.
            sheet.recyclerView.post { sheet.scrollToIndex(position) }
            // Runs at once, before either posted scroll.
            sheet.onSelectionUpdated()
        }
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        // Secondary actions run in list order, each through the sheet's handleAction.
        data?.secondaryClickActions?.forEach {
            sheet.handleAction(it, true)
        }
    }

    override fun handleClickActionEvent(
        data: ActionItemData?,
        data1: SnippetClickHandlerData?,
        actionCallback: ActionCallback?,
        actionListener: ActionListener?,
        clickActionHandler: ClickActionHandler?,
        view: View?
    ) {
        // Every click event in this class lands here. Only the action reaches the sheet, and the
        // snippet data, callbacks, handler and view are not passed on.
        sheet.handleAction(data, true)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        // Sends the left-button toggle payload to the first crystal type 2 snippet, so that row
        // rebinds only its buttons.
        sheet.adapter?.items?.indexOfFirst { it is CrystalSnippetDataType2 }?.let { position ->
            sheet.adapter?.notifyItemChanged(position, ToggleButton(CrystalSnippetButtons.LEFT_BUTTON))
        }
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        // Same lookup as onFirstButtonClicked, with the middle button toggled instead.
        sheet.adapter?.items?.indexOfFirst { it is CrystalSnippetDataType2 }?.let { position ->
            sheet.adapter?.notifyItemChanged(position, ToggleButton(CrystalSnippetButtons.MIDDLE_BUTTON))
        }
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        // The mute choice is stored globally first, so videos bound later read the new value.
        VideoPreferences.setMuted(isMuted)
        (sheet.recyclerView.layoutManager as? LinearLayoutManager)?.let {
            sheet.adapter?.items?.let { items ->
                val positions = ArrayList<Int>()
                // Collects every video row. Items [text, video, video] give positions 1 and 2, and
                // each gets a SoundChangedPayload.
                items.forEachIndexed { index, universalRvData ->
                    if (universalRvData is VideoSnippetData) {
                        positions.add(index)
                    }
                }
                positions.forEachIndexed { _, position ->
                    sheet.adapter?.notifyItemChanged(position, SoundChangedPayload(isMuted))
                }
            }
        }
    }

    override fun onSlotSelectionMade() {
        // A slot choice only asks the sheet to re-evaluate its selection state.
        sheet.onSelectionUpdated()
    }


    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {

        sheet.adapter?.items?.indexOfFirst {
            // Finds the first horizontal row of type 1 pills. The -1 from indexOfFirst is filtered
            // out, so no row means no payloads.
            it is HorizontalRvData && it is HorizontalListItemsProvider && (it.horizontalListItems?.firstOrNull<UniversalRvData?>() is PillSnippetType1Data)
        }.takeIf { it != -1 }?.let { index ->
            val horizontalRvData = sheet.adapter?.getItem(index) as? HorizontalRvData
            if (horizontalRvData != null) {
                horizontalRvData.horizontalListItems?.forEachIndexed { indexInGroup, itemData ->
                    val pointType = itemData as? PillSnippetType1Data
                    // The selected flag is true only for the child equal to the tapped data, so
                    // selection moves to the tap. Every child is still sent an update payload,
                    // including children that are not pills.
                    pointType?.isSelected = pointType == data
                    sheet.adapter?.notifyItemChanged(
                        index, HorizontalListVR.HorizontalVRPayload.ChildPayload(
                            indexInGroup,
                            PillSnippetType1VR.UpdateStatePayload()
                        )
                    )
                }
            }
        }

        // The bottom button is enabled even when no pill row was found.
        sheet.bottomButton.isEnabled = true

        if (androidx.compose.foundation.text.y.a != null) {
            AtomicInitConfig.onSnippetClicked(data)
        }
        // The pill's own click action runs last, after its selection state is refreshed.
        handleClickActionEvent(data?.clickAction)
    }

    override fun onPillSnippetType2Clicked(pillSnippetType2Data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        // Tapping a type 2 pill only enables the bottom button, and no action is dispatched.
        sheet.bottomButton.isEnabled = true
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        // Stepper events from type 79 and type 80 snippets all go to the sheet's shared count
        // update, with false to decrease and true to increase.
        GenericFormBottomSheet.updateSnippetCount(sheet, data, false)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        GenericFormBottomSheet.updateSnippetCount(sheet, data, true)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {
        GenericFormBottomSheet.updateSnippetCount(sheet, type, false)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {
        GenericFormBottomSheet.updateSnippetCount(sheet, type, true)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {
        // When an increase is refused, the click action from the stepper's limit config runs,
        // typically to show the limit.
        val limitConfigData = type?.stepper?.limitConfigData
        val actionData: ActionItemData? = if (type != null && limitConfigData != null) {
            limitConfigData.clickAction
        } else {
            null
        }
        // With no stepper limit config, null is passed on to sheet.handleAction.
        handleClickActionEvent(actionData)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        // Scrolls to the adapter item whose id matches the focused pill. When several match, the
        // last one wins. If no item matches, the scroll index stays NO_POSITION.
        var index = RecyclerView.NO_POSITION
        sheet.adapter?.items?.forEachIndexed { position, _ ->
            if ((sheet.adapter?.getItem(position) as? IdentifiableData)?.id == data?.id) {
                index = position
            }
        }
        sheet.scrollToIndex(index)
    }

    // Player.Listener callbacks
    override fun onAudioAttributesChanged(attributes: AudioAttributes) {

    }

    /**
     * Like every Player.Listener override from here to the end, this has an empty body, so player
     * events reaching this object change nothing in the sheet.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAvailableCommandsChanged(commands: Player.Commands) {

    }

    override fun onCues(cueGroup: CueGroup) {

    }

    override fun onCues(list: List<Cue>) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onMediaItemTransition(item: MediaItem?, reason: Int) {

    }

    override fun onMediaMetadataChanged(metadata: MediaMetadata) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * A playback error leaves the sheet and its list untouched. Sound state for video rows changes
     * only through onMuteButtonClicked above.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaylistMetadataChanged(metadata: MediaMetadata) {

    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    /**
     * Player volume changes do not update VideoPreferences, which only the mute button path
     * writes.
     */
    override fun onVolumeChanged(volume: Float) {

    }
}
