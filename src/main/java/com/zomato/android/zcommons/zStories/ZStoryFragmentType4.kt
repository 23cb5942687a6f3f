/*
 * Shows one full-screen story page: it reads a ZVibesList from the fragment arguments and renders
 * the first entry's ZStoryType4Data as a background image or video thumbnail, a sticker, a bottom
 * info panel, action icons and a top progress bar. onViewCreated builds this UI once. Each
 * onResume decides between image and video, then either starts the timed progress animation or
 * creates a fresh StoryVideoListener tied to the lifecycle, and logs a one-time impression;
 * onPause logs playback and stops both. When the progress animation ends while resumed, the
 * fragment either asks its StoryParentListener to move to the next position or replays the same
 * story. onDestroy cancels the coroutine scope used for the volume icon and releases the player
 * and its listeners.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.text.y
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.databinding.FragmentStoryType4Binding
import com.zomato.android.zcommons.genericHeaderFragmentComponents.GenericHeaderActionListener
import com.zomato.android.zcommons.genericHeaderFragmentComponents.GenericHeaderClickListener
import com.zomato.android.zcommons.init.ZCommonsKit
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.android.zcommons.zStories.data.ZVibesList
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.getSafeItem
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleTextAnimationData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SizeUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setCircularBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZStoryFragmentType4 : BaseCommonsKitFragment(), StoryActionListener {

    /**
     * Set in onAttach from the parent fragment or the host context; used to read the current
     * position and to request scrolling to the next page.
     */
    var parentCallback: StoryParentListener? = null
    /**
     * Bound in onCreateView and dereferenced with !! throughout, so every method that touches
     * views assumes onCreateView has already run.
     */
    var binding: FragmentStoryType4Binding? = null
    /**
     * Taken in onViewCreated from the first entry of vibesList; every render, tracking and
     * auto-scroll decision reads from it.
     */
    var storyData: ZStoryType4Data? = null
    var vibesList: ZVibesList? = null
    /**
     * Replaced on each startProgressAnimation call; onPause pauses whichever instance is current,
     * so earlier instances are no longer reachable from here.
     */
    var progressAnimator: ObjectAnimator? = null
    var unusedOffset: Float = 0f
    var swipeOffset: Float = 0f
    var unusedCounter: Int = 0
    var unusedTimestamp: Long = 0L
    var initialTranslation = -400f
    var swipeAnimationDuration = 500L
    var longClickListener: LongPressListener? = LongPressListener(this)
    var touchListener: TouchListener? = TouchListener(this)
    var isPaused = false
    /**
     * SupervisorJob, so a failing child coroutine does not cancel its siblings; onDestroy cancels
     * it, which also cancels any pending volume-icon hide.
     */
    val scope = SupervisorJob()
    val coroutineScope = CoroutineScope(scope + Dispatchers.Main)
    val fixedAlpha = 0.32f
    /**
     * Defaults to true and is overwritten from the media type in onViewCreated and onResume; it is
     * left unchanged when the media is neither ImageData nor NetworkVideoData.
     */
    var isVideo: Boolean = true
    var isVideoStarted: Boolean = false
    /**
     * Read only in onResume: an image story restarts its progress animation there only while this
     * is true; otherwise it takes the video branch, which hides the player because there is no
     * URL.
     */
    var shouldResumeProgress = false
    var videoListener: StoryVideoListener? = null
    var lastResumeTime: Long = 0
    var hasToggleAnimation: Boolean = false
    /**
     * One instance is kept for the fragment's lifetime and handed to every new player set up in
     * onResume.
     */
    val playbackInfo: PlaybackInfo = PlaybackInfo()

    var bottomRightText: ZTextView? = null
    var containerImage: ZRoundedImageView? = null
    var subtitleText: ZTextView? = null
    var subtitle2Text: ZTextView? = null
    var subtitleDivider: View? = null
    var subtitleDivider2: View? = null
    var titleText: ZTextView? = null
    var clickContainer: View? = null
    var ratingSnippetItem: RatingSnippetItem? = null
    var bottomLeftText: ZTextView? = null
    var closeIcon: ZIconFontTextView? = null
    var sessionId: String? = null
    var analyticsListener: StoryAnalyticsListener? = null
    var analyticsCollector: DefaultAnalyticsCollector? = null
    var isTrackingEnabled = false
    var isLoopEnabled = false
    var isSwipeUpAnimationShown = false

    /**
     * Marks an impression that still has to be logged; the impression logging in onResume relies
     * on storyData.isTracked instead.
     */
    var isImpressionPending = false

    /**
     * Always null, so this fragment provides no ClickActionHost to the base class.
     */
    override val interactionData: ClickActionHost?
        get() = null

    /**
     * muted false shows centerOffIcon and muted true shows centerOnIcon. The icon then appears on
     * a half-transparent black circle and is hidden again by volumeIconVisibility after its delay.
     */
    fun updateVolumeIcon(muted: Boolean) {
        if (!muted) {
            binding!!.volumeIcon.setIconData(storyData?.centerOffIcon)
        } else {
            binding!!.volumeIcon.setIconData(storyData?.centerOnIcon)
        }
        binding!!.volumeIcon.visibility = View.VISIBLE
        setCircularBackground(ResourceUtils.getColor(context, R.color.color_black_trans_fifty), binding!!.volumeIcon, null, null)
        // Launched on Default because volumeIconVisibility only waits off the main thread and then
        // switches to Main itself to touch the view.
        coroutineScope.launch(Dispatchers.Default) {
            volumeIconVisibility(this@ZStoryFragmentType4)
        }
    }

    /**
     * Animates the progress bar's progress linearly from 0 to 1000000 over adjustedDuration
     * milliseconds; a null duration gives 0 ms, so the end callback fires almost at once. A
     * negative duration returns before the duration, listener or start are set, which leaves a
     * new, unstarted animator in progressAnimator.
     */
    fun startProgressAnimation(adjustedDuration: Long?) {
        progressAnimator = ObjectAnimator.ofInt(binding!!.vibesProgressBar, "progress", 0, 1000000)
        if (adjustedDuration != null && adjustedDuration < 0) return
        progressAnimator?.duration = adjustedDuration ?: 0
        progressAnimator?.repeatCount = 0
        progressAnimator?.interpolator = LinearInterpolator()

        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Runs each time a progress cycle finishes. Nothing happens if the activity is gone or
            // finishing, or if the fragment is not at least RESUMED, so a story that ended in the
            // background neither scrolls nor loops.
            override fun onAnimationEnd(animation: Animator) {
                if (activity == null || activity?.isFinishing == true) {
                    return
                }

                // Auto-scroll case: logs "tap7" with the current position, or 0 if there is none,
                // and then requests position + 1; for example, position 3 scrolls to 4. If the
                // parent returns no position, the event is still logged but no scroll happens.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && shouldAutoScroll(this@ZStoryFragmentType4)) {
                    if (y.a != null) {
                        AtomicInitConfig.instance.trackEvent(
                            BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList), "tap7", hashMapOf(
                                "var3" to (parentCallback?.getCurrentPosition() ?: 0)
                            )
                        )
                    }
                    parentCallback?.getCurrentPosition()?.let { currentPosition ->
                        val newPageNumber = currentPosition + 1
                        parentCallback?.scrollToPosition(newPageNumber)
                    }
                } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !shouldAutoScroll(this@ZStoryFragmentType4)) {
                    if (!isVideo) {
                        startProgressAnimation(adjustedDuration)
                    } else {
                        videoListener?.seekTo(0L)
                        videoListener?.playVideo()
                        startProgressAnimation(adjustedDuration)
                    }
                }
            }

            // Cancelling resets the bar, so a cancelled cycle never leaves partial progress on
            // screen.
            override fun onAnimationCancel(animation: Animator) {
                binding!!.vibesProgressBar.progress = 0
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // Started through post so that the animator begins after the progress bar's pending layout
        // work in the message queue.
        binding!!.vibesProgressBar.post {
            progressAnimator?.start()
        }
    }

    override fun onStoryShown() {

    }

    override fun onVisibilityChanged(isVisible: Boolean) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the host context. If the parent fragment
        // exists but does not implement StoryParentListener, the context is not tried and the
        // callback stays null.
        parentCallback = (parentFragment ?: context) as? StoryParentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is also bound here so that onViewCreated and the lifecycle callbacks
        // can reach every child through binding.
        return inflater.inflate(R.layout.fragment_story_type_4, container, false).apply {
            binding = FragmentStoryType4Binding.bind(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the volume-icon coroutines before the references they use are cleared below.
        scope.cancel()
        storyData = null
        progressAnimator = null
        longClickListener = null
        touchListener = null
        clickContainer = null
        containerImage = null
        subtitle2Text = null
        subtitleText = null
        bottomLeftText = null
        bottomRightText = null
        subtitleDivider = null
        parentCallback = null
        titleText = null
        ratingSnippetItem = null
        closeIcon = null
        scope.cancel()
        // The analytics listener is detached from its collector before the reference is dropped,
        // so the collector no longer holds this fragment.
        analyticsListener?.let {
            analyticsCollector?.removeListener(it)
            analyticsListener = null
        }
        // The observer is removed before release so that no further lifecycle events reach a
        // released player.
        videoListener?.let {
            lifecycle.removeObserver(it)
        }
        videoListener?.release()
        videoListener = null

    }

    override fun onDismiss() {

    }

    /**
     * When tracking is enabled and a session id exists, logs "tap3" with the player's latest
     * resume position, its total duration (0 when unknown) and the session id created in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (isTrackingEnabled) {
            val id = sessionId
            if (id != null && y.a != null) {
                AtomicInitConfig.instance.trackEvent(
                    BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList), "tap3", hashMapOf(
                        "var3" to (videoListener?.playerHelper?.getLatestPlaybackInfo()?.resumePosition ?: 0L),
                        "var4" to (videoListener?.getTotalDuration() ?: 0L),
                        "var6" to id
                    )
                )
            }
        }

        // The bar is reset both directly and through clearCurrentVibeProgress. The second reset
        // runs inside lifecycleScope once the lifecycle is at least STARTED.
        binding!!.vibesProgressBar.progress = 0
        clearCurrentVibeProgress()
        // The fields are cleared here, but the view keeps the listener objects it was given in
        // onViewCreated.
        touchListener = null
        longClickListener = null
        videoListener?.pauseVideo()
        progressAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A new session id is built on every resume: a random UUID followed by the current epoch
        // time in seconds. This lets the tap3 and impression events from one visible period share
        // an id.
        sessionId = UUID.randomUUID().toString() + System.currentTimeMillis() / 1000
        // ImageData makes the story an image and NetworkVideoData makes it a video; this repeats
        // the choice made in onViewCreated so the flag is correct even if the data changed.
        val mediaData = storyData?.media
        if(mediaData?.mediaData is ImageData){
            isVideo = false
        }
        else if(mediaData?.mediaData is NetworkVideoData){
            isVideo = true
        }

        binding!!.vibesProgressBar.progress = 0

        if (!isVideo && shouldResumeProgress) {
            // storyData.duration is multiplied by 1000 to get the animator's milliseconds; for
            // example, 5 becomes 5000. A null duration passes null and gives a 0 ms animation.
            val adjustedDuration = storyData?.duration?.times(1000)
            startProgressAnimation(adjustedDuration)
        } else {
            // Video path, and also image stories when shouldResumeProgress is false. It records
            // the resume time and uses the media only if it is a NetworkVideoData with a non-null
            // URL.
            storyData?.let {
                lastResumeTime = System.currentTimeMillis()
                val netData = (it.media?.mediaData as? NetworkVideoData)?.takeIf { url->  url.url != null}
                if(netData!= null){
                    // Any previous player listener is detached and released first, so each resume
                    // owns exactly one player bound to the lifecycle.
                    videoListener?.let { oldListener ->
                        lifecycle.removeObserver(oldListener)
                        oldListener.release()
                    }
                    videoListener = StoryVideoListener(this@ZStoryFragmentType4, isAttachedToList = false, System.currentTimeMillis(), netData)
                    lifecycle.addObserver(videoListener!!)
                    // The player's volume state follows the global VideoPreferences.enabled flag
                    // before the player is set up.
                    if(VideoPreferences.enabled) {
                        VideoPreferences.preferences.updateVolumeState(true)
                    } else {
                        VideoPreferences.preferences.updateVolumeState(false)
                    }
                    // Builds the controls data from the network video and reuses the fragment's
                    // playbackInfo for the new player.
                    videoListener?.setupPlayer(binding!!.playerView, VideoAllControlsType1Data().apply { setFrom(netData) }, playbackInfo)
                } else {
                    // Without a playable URL the player view is hidden and any existing listener
                    // is released, though the field still refers to it.
                    binding!!.playerView.visibility = View.GONE
                    videoListener?.release()
                }
            }
            // The loading indicator is shown and isVideoStarted is reset, so the video start can
            // be detected again for this resume.
            binding!!.progressBar.visibility = View.VISIBLE
            isVideoStarted = false
        }
        (storyData?.indexTrackingData?.actionData as? ApiCallActionData)?.let { actionData ->
            ApiCallHelper.callApi(actionData, null, false)
        }
        // The impression is logged at most once per story object, because isTracked is stored on
        // the data and not on the fragment. The flag is set even when the event itself is skipped.
        if(storyData?.isTracked != true) {
            sessionId?.let {
                if (y.a != null) {
                    AtomicInitConfig.instance.trackEvent(
                        BaseTrackingData.getBaseTrackingDataObject(storyData?.trackingDataList), "impression", hashMapOf(
                            "var3" to (parentCallback?.getCurrentPosition() ?: 0),
                            "var6" to it
                        )
                    )
                }
                storyData?.isTracked = true
            }
        }

    }

    /**
     * Builds the static UI once per view. It caches the bottom-container children, loads the story
     * from the arguments, and returns early (leaving the default layout) if either the list or its
     * first story is missing. Touch listeners are attached only after both checks pass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            clickContainer = bottomContainer.clickContainer
            containerImage = bottomContainer.containerImage
            subtitleText = bottomContainer.containerSubtitle
            subtitle2Text = bottomContainer.containerSubtitle2
            subtitleDivider = bottomContainer.containerSubtitleDivider
            subtitleDivider2 = bottomContainer.containerSubtitleDivider2
            titleText = bottomContainer.containerTitle
            ratingSnippetItem = bottomContainer.ratingSnippetItem
            closeIcon = bottomContainer.topRightCloseIcon
            bottomLeftText = bottomContainer.bottomLeftText
            bottomRightText = bottomContainer.bottomRightText
            // The argument key must match the one used by whoever creates this fragment; a missing
            // or differently typed value becomes null and ends setup here.
            vibesList = arguments?.getSerializable("z_story_type_4_data") as? ZVibesList
            storyData = vibesList?.vibesList?.get(0)?.storyPageData as? ZStoryType4Data
            if(vibesList == null) return
            if(storyData == null) return
            centerView.setOnLongClickListener(longClickListener)
            centerView.setOnTouchListener(touchListener)
            // The close icon is always hidden in this story type, whatever the data contains.
            closeIcon?.visibility = View.GONE
            storyData?.let {
                if (activity?.isFinishing != true) {
                    val startTime = System.currentTimeMillis()
                    // Clears leftovers from any earlier binding before the background and stickers
                    // are rebuilt.
                    binding!!.bgImage.clearAnimation()
                    binding!!.stickerContainer.removeAllViews()

                    // Uses the story's bgColorData when a context exists and the color resolves;
                    // otherwise the root falls back to plain black.
                    binding!!.rootView.setBackgroundColor(binding!!.rootView.context?.let { c ->
                        c.getColorFromData(it.bgColorData)
                    } ?: ResourceUtils.getColor(binding!!.rootView.context, android.R.color.black))

                    // An image story shows its own image; a video story shows its thumbnail until
                    // playback takes over. Other media types show no background image.
                    val imageData = if(it.media?.mediaData is ImageData){
                        isVideo = false
                        it.media?.mediaData as? ImageData
                    } else if(it.media?.mediaData is NetworkVideoData){
                        isVideo = true
                        (it.media?.mediaData as? NetworkVideoData)?.thumbnail
                    } else null

                    if (null != imageData) {
                        // The image starts fully transparent and fades to opaque while it loads.
                        // StoryImageCallback is invoked if loading fails.
                        binding!!.bgImage.alpha = 0f
                        binding!!.bgImage.loadImage(
                            imageData,
                            errorImageRequestListener = StoryImageCallback(this@ZStoryFragmentType4))
                        binding!!.bgImage.animate()?.alpha(1f)?.start()
                    }

                    // Only the first sticker is rendered, and only when its data is an ImageData;
                    // any other type produces no view.
                    it.stickerData?.firstOrNull()
                        ?.let { stickerData ->
                            val stickerLayout = stickerData.stickerLayoutData
                            context?.let { context ->
                                val width = getScreenWidth(context)
                                // Height is derived from the screen width as a 16:9 portrait
                                // frame; for example, a width of 1080 gives 1920. The sticker size
                                // and margins are computed against these two values.
                                val height =
                                    (width * (16 / 9f)).toInt()
                                val params = FrameLayout.LayoutParams(
                                    SizeUtils.percentOf(width, stickerLayout.stickerWidth?.toInt() ?: 0),
                                    SizeUtils.percentOf(height, stickerLayout.stickerHeight?.toInt() ?: 0)
                                )
                                val view = when (val data = stickerData.data) {
                                    is ImageData -> {
                                        binding!!.stickerContainer.context?.let { c -> ZRoundedImageView(c) }
                                            .also {
                                                setImageData(
                                                    it,
                                                    data,
                                                    null
                                                )
                                                it?.rotation =
                                                    stickerData.stickerLayoutData.rotation ?: 0f
                                                it?.scaleType =
                                                    ImageView.ScaleType.FIT_XY
                                            }
                                    }

                                    else -> null
                                }
                                view?.let {
                                    // Only the left and top margins are set, which places the
                                    // sticker by its top-left corner inside the sticker container.
                                    params.setMargins(
                                        SizeUtils.percentOf(
                                            width,
                                            stickerLayout.leftMarginPercentage?.toInt() ?: 0
                                        ),
                                        SizeUtils.percentOf(
                                            height,
                                            stickerLayout.topMarginPercentage?.toInt() ?: 0
                                        ),
                                        0,
                                        0
                                    )
                                    binding!!.stickerContainer.addView(
                                        view,
                                        params
                                    )
                                }
                            }

                        }
                    // The bottom panel is shown only when the story has bottomContainer data;
                    // otherwise its root is hidden as a whole.
                    it.bottomContainer?.let { bottomContainer ->
                        binding!!.bottomContainer.root.visibility = View.VISIBLE
                        containerImage?.let { v ->
                            setImageData(
                                v,
                                bottomContainer.imageData,
                                null
                            )
                        }
                        containerImage?.apply {
                            setCornerRadius(ResourceUtils.getDimensionPixelOffset(R.dimen.size_40))
                        }
                        titleText?.let { v ->
                            v.setTextData(
                                ZTextData.Companion.create(
                                    44,
                                    bottomContainer.titleData,
                                    colorResId = R.color.sushi_white
                                )
                            )
                        }
                        subtitleText?.let { v ->
                            v.setTextData(
                                ZTextData.Companion.create(
                                    14,
                                    bottomContainer.subtitleData,
                                    colorResId = R.color.sushi_white
                                )
                            )
                        }
                        // The title text is filled and then hidden, so in this layout only the
                        // image and subtitles show.
                        titleText?.visibility = View.GONE
                        // The whole click area forwards taps to GenericHeaderClickListener
                        // together with the bottom-container data.
                        clickContainer?.setOnClickListener(
                            GenericHeaderClickListener(1, this@ZStoryFragmentType4, bottomContainer)
                        )

                        // With subtitle2 data, the second subtitle gets a start margin and the
                        // divider is shown with small margins on all sides. Without it, only the
                        // divider is hidden; subtitle2Text keeps its layout visibility.
                        bottomContainer.subtitle2Data?.let { data ->
                            subtitle2Text?.compoundDrawablePadding =
                                ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            subtitle2Text?.let { v ->
                                v.setTextData(
                                    ZTextData.Companion.create(
                                        14,
                                        data,
                                        colorResId = R.color.sushi_white
                                    )
                                )
                            }
                            subtitle2Text?.let { v ->
                                v.updateMargins(marginStartResId = R.dimen.dimen_16)
                            }
                            subtitleDivider?.visibility = View.VISIBLE
                            subtitleDivider?.let { it.setMarginsRes(R.dimen.size_4, R.dimen.size_4, R.dimen.size_4, R.dimen.size_4) }

                        } ?: run {
                            subtitleDivider?.visibility = View.GONE
                        }
                        // Each bottom label view is hidden when its label is missing. If the label
                        // exists but its view does not, let returns null and the elvis also runs,
                        // but that branch only touches a null view.
                        bottomContainer.bottomLeftLabel?.let { label ->
                            bottomLeftText?.let {
                                it.setTextData(
                                    ZTextData.Companion.create(
                                        49,
                                        label,
                                        colorResId = R.color.sushi_white
                                    )
                                )
                            }
                        }?: run {
                            bottomLeftText?.visibility = View.GONE
                        }
                        bottomContainer.bottomRightLabel?.let { label ->
                            bottomRightText?.let {
                                it.setTextData(
                                    ZTextData.Companion.create(
                                        49,
                                        label,
                                        colorResId = R.color.sushi_white
                                    )
                                )
                            }
                            bottomRightText?.let {
                                // The right label's gravity follows the alignment given in its
                                // data.
                                it.gravity = getTextGravity(label.alignment)
                            }
                        }?: run {
                            bottomRightText?.visibility = View.GONE
                        }
                        val rootLayout = binding!!.bottomContainer.root
                        // With a rating, the snippet is moved from its layout position: its start
                        // constraint is removed, it is centred vertically on click_container, and
                        // its end is pinned to the parent's end. Without a rating it is hidden.
                        bottomContainer.ratingSnippet?.let {
                            ratingSnippetItem?.setRatingSnippetData(RATING_DIMEN_TYPES.SMALL, it)
                            val constraintSet = ConstraintSet().apply {
                                clone(rootLayout)
                                clear(R.id.rating_snippet_item, ConstraintSet.START)
                                connect(R.id.rating_snippet_item, ConstraintSet.TOP, R.id.click_container, ConstraintSet.TOP)
                                connect(R.id.rating_snippet_item, ConstraintSet.BOTTOM, R.id.click_container, ConstraintSet.BOTTOM)
                                connect(R.id.rating_snippet_item, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            }
                            constraintSet.applyTo(rootLayout)
                        } ?: run {
                            ratingSnippetItem?.visibility = View.GONE
                        }

                        // The gradient is shown only when both the gradient data and a context
                        // exist; in every other case the gradient container is hidden.
                        bottomContainer.bottomGradient?.let { bgGradient ->
                            binding!!.bottomGradientContainer.visibility = View.VISIBLE
                            context?.let {
                                binding!!.bottomGradientContainer.background = bgGradient.getLinearGradientColorDrawable(it)
                            } ?: run {
                                binding!!.bottomGradientContainer.visibility = View.GONE
                            }
                        } ?: run {
                            binding!!.bottomGradientContainer.visibility = View.GONE
                        }
                    } ?: run {
                        binding!!.bottomContainer.root.visibility = View.GONE
                    }

                    // The icons are kept only if they are IconData instances; a missing icon hides
                    // its button. The click listeners below are still attached, even to hidden
                    // buttons.
                    val shareIconData = it.rightIconsContainer?.shareIcon?.takeIf { data -> data is IconData }
                    shareIconData?.let {
                        binding!!.bottomRightShare.setIconData(shareIconData)
                    } ?: run {
                        binding!!.bottomRightShare.visibility = View.GONE
                    }

                    val moreIconData = it.rightIconsContainer?.moreIcon?.takeIf { data -> data is IconData }
                    moreIconData?.let {
                        binding!!.bottomRightMore.setIconData(moreIconData)
                    } ?: run {
                        binding!!.bottomRightMore.visibility = View.GONE
                    }

                    binding!!.bottomRightShare.setOnClickListener(
                        GenericHeaderActionListener(1, this@ZStoryFragmentType4, it)
                    )

                    binding!!.bottomRightMore.setOnClickListener(
                        StoryClickListener(
                            0,
                            it,
                            this@ZStoryFragmentType4
                        )
                    )

                    setCircularBackground(ResourceUtils.getBlackWithAlpha(fixedAlpha), binding!!.bottomRightShare, null, null)
                    setCircularBackground(ResourceUtils.getBlackWithAlpha(fixedAlpha), binding!!.bottomRightMore, null, null)
                    // The bookmark container is visible only when the data has a toggle button.
                    // The toggle is then set up with the theme color background, a white icon and
                    // animation enabled.
                    binding!!.bookmarkContainer.visibility = if(it.rightIconsContainer?.toggleButtonContainer?.toggleButton != null) View.VISIBLE else View.GONE
                    setCircularBackground(ResourceUtils.getBlackWithAlpha(fixedAlpha), binding!!.bookmarkContainer, null, null)
                    SnippetHelper.setupToggleButton(
                        binding!!.bottomRightBookmark,
                        it.rightIconsContainer?.toggleButtonContainer?.toggleButton,
                        StoryToggleListener(this@ZStoryFragmentType4),
                        bgColor = ResourceUtils.getColorFromAttr(R.attr.themeColor600),
                        iconColor = ResourceUtils.getColor(context, R.color.sushi_white),
                        shouldAnimate = true
                    )

                    // Layer 1 of the progress drawable is tinted as the progress and layer 0 as
                    // the track. The tints use the first progress color and bgColorData when they
                    // resolve, and the translucent white defaults otherwise, including when there
                    // is no context.
                    if (!it.shouldShowProgressBar) {
                        binding!!.vibesProgressBar.visibility = View.GONE
                    } else {
                        binding!!.vibesProgressBar.visibility = View.VISIBLE

                        val defaultProgressColor = ResourceUtils.getColor(context, R.color.color_white_trans_eighty)
                        val defaultTrackColor = ResourceUtils.getColor(context, R.color.white_trans_twenty)

                        val progressColorData = it.progressBarData?.progressColors?.let { colors -> getSafeItem(0, colors) }
                        val trackColorData = it.progressBarData?.bgColorData

                        context?.getColorFromData(progressColorData)?.let { progressColor ->
                            (binding!!.vibesProgressBar.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
                        } ?: (binding!!.vibesProgressBar.progressDrawable as? LayerDrawable)?.getDrawable(1)?.setColorFilter(defaultProgressColor, PorterDuff.Mode.SRC_IN)

                        context?.getColorFromData(trackColorData)?.let { trackColor ->
                            (binding!!.vibesProgressBar.progressDrawable as? LayerDrawable)?.getDrawable(0)?.setColorFilter(trackColor, PorterDuff.Mode.SRC_IN)
                        } ?: (binding!!.vibesProgressBar.progressDrawable as? LayerDrawable)?.getDrawable(0)?.setColorFilter(defaultTrackColor, PorterDuff.Mode.SRC_IN)

                    }

                    // The bar always starts empty; onResume starts it again from 0.
                    binding!!.vibesProgressBar.progress = 0
                }

            }
            // Toggle text animation: only the exact, case-sensitive type
            // "left_to_right_text_animation" shows the message and posts ToggleMessageRunnable to
            // run after layout. Without a message, the stripe and message are hidden. With a
            // toggle container but no animation, none of these branches run and hasToggleAnimation
            // keeps its previous value.
            storyData?.rightIconsContainer?.toggleButtonContainer?.let { animationData->
                animationData.animation?.let { animation ->
                    if (animation.containerAnimationType.equals("left_to_right_text_animation", false)) {
                        val duration = animation.containerAnimationConfig?.duration ?: 0
                        val toggleTextData = animation.containerAnimationData as? ToggleTextAnimationData
                        val colorData = toggleTextData?.colorData
                        toggleTextData?.message?.let { animationMessage ->
                            binding!!.animationMessage.setTextData(
                                ZTextData.Companion.create(
                                    14,
                                    animationMessage,
                                    colorResId = R.color.sushi_white
                                )
                            )
                            val messageView = binding!!.animationMessage
                            messageView.post(ToggleMessageRunnable(this@ZStoryFragmentType4, messageView, colorData, 0))
                            hasToggleAnimation = true
                        } ?: run {
                            binding!!.dummyStripe.visibility = View.INVISIBLE
                            binding!!.animationMessage.visibility = View.GONE
                            hasToggleAnimation = false
                        }
                        // The configured duration is converted to milliseconds only when it is a
                        // Float; for example, 1.5 gives 1500. Any other value, including the 0
                        // used when the config is missing, gives 1000 ms.
                        swipeAnimationDuration = (duration as? Float)?.let { (it * 1000).toLong() } ?: 1000L
                    }
                    else {
                        hasToggleAnimation = false
                    }
                }
            } ?: run {
                binding!!.dummyStripe.visibility = View.INVISIBLE
                binding!!.animationMessage.visibility = View.GONE
                hasToggleAnimation = false
            }
        }
    }

    /**
     * lifecycleScope cancels this coroutine if the lifecycle is destroyed before it reaches
     * STARTED, so the reset never touches views after destruction.
     */
    fun clearCurrentVibeProgress() {
        lifecycleScope.launchWhenStarted {
            binding?.vibesProgressBar?.progress = 0
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun shouldAutoScroll(fragment: ZStoryFragmentType4): Boolean {
            // Only an explicit true enables auto-scroll; null or false makes the finished progress
            // cycle replay the story instead.
            return fragment.storyData?.shouldAutoScroll == true
        }

        @JvmStatic
        fun shouldShowSwipeUpAnimation(fragment: ZStoryFragmentType4): Boolean {
            // Returns true only when all of these hold: the swipe-up animation type is
            // "y_axis_translate", the stored lifetime count is below the configured
            // lifetimeShowCount, and the communicator is null. For example, a count of 2 with a
            // maximum of 3 passes, while a missing maximum becomes 0 and always returns false.
            val animationData = fragment.storyData?.swipeUpAnimationData?.animationData ?: return false
            if (animationData.containerAnimationType != "y_axis_translate") return false
            // Reading the communicator throws if it was never initialised
            val isUserTransacted = ZCommonsKit.communicator != null
            val currentAnimationCount = BasePreferencesManager.getInt("lifetime_animation_count", 0)
            val liftTimeAnimationMaxCount = animationData.containerAnimationConfig?.lifetimeShowCount ?: 0
            return currentAnimationCount < liftTimeAnimationMaxCount && !isUserTransacted
        }

        @JvmStatic
        suspend fun volumeIconVisibility(fragment: ZStoryFragmentType4) {
            // Waits 700 ms on the caller's dispatcher and then hides the icon on Main. Cancelling
            // the fragment's scope during the wait skips the hide.
            delay(700)
            withContext(Dispatchers.Main) {
                fragment.binding?.volumeIcon?.visibility = View.GONE
            }
        }

    }

}
