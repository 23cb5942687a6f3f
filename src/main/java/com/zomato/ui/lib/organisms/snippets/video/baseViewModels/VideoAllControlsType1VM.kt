/*
 * Runs the playback controls of a video snippet: it reads position, buffered position and duration
 * from playbackHelper into seekbarState, formats the elapsed and remaining time, and tells
 * viewUpdater which parts of the view to redraw. One main-thread handler carries two repeating
 * jobs: progressRunnable, which updateProgress reposts every 1000 ms, and the hide runnable, which
 * scheduleAutoHide posts 2500 ms after interaction while the video plays. Visibility of mute,
 * seekbar, expand and the controls themselves comes from the video config flags and requires the
 * base overlay to be gone. Touches set isControlsLocked, which stops auto-hide and freezes the
 * time text until showControls clears it.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.M
import androidx.core.view.GestureDetectorCompat as r
import androidx.media3.common.util.Util
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.ControlsAlphaHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.DefaultControlsAlphaHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.GestureDetectorListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsDelegate
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoViewStrokeHelperDefaultImpl
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.AutoHideControlsData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoViewStrokeData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import java.lang.ref.WeakReference
import java.util.Formatter

/**
 * Listener callbacks go through a weak reference, so this view model does not keep the listener
 * alive, and each callback first checks get() for null.
 */
open class VideoAllControlsType1VM(reference: WeakReference<out VideoControlsListener>?) :
    BaseVideoVM(), VideoControlsDelegate {

    /**
     * A null reference, or one whose target is gone, silently drops the playback-ended and
     * full-screen callbacks.
     */
    open val listenerRef: WeakReference<out VideoControlsListener>? = reference
    /**
     * Holds the stroke data that setItem stores; sushiCornerRadius, strokeWidth and strokeColor
     * give zero or default values until an item implementing VideoViewStrokeData is set.
     */
    val strokeHelper: VideoViewStrokeHelperDefaultImpl = VideoViewStrokeHelperDefaultImpl()
    override var isControlsVisible: Boolean = true
    /**
     * Bound to the main looper so both runnables run on the UI thread; removeCallbacks only works
     * because the same runnable instances are posted and then removed.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    // Re-runs the progress update, which posts this runnable again every second
    val progressRunnable: Runnable = Runnable { updateProgress() }
    /**
     * Returned by getHideRunnable; scheduleAutoHide posts this instance and cancelHideCallback
     * removes it.
     */
    val hideControlsRunnable: M = M(this, 3)
    val backPressListener: () -> Unit = { }
    var remainingTimeListener: (String) -> Unit = { }
    /**
     * Each assignment notifies the view, even one with equal values, so the seekbar redraws on
     * every progress tick.
     */
    override var seekbarState: ZExoSeekbar.ProgressData? = ZExoSeekbar.ProgressData(0L, 0L, 0L)
        set(value) {
            field = value
            val updater = viewUpdater
            if (updater != null) {
                updater.onSeekbarStateChanged()
            }
        }
    /**
     * Starts at "00:00", the same text that setPositionText falls back to for a null or negative
     * position.
     */
    var currentTimeText: String = "00:00"
    /**
     * An empty marker array, so no markers are drawn unless a subclass overrides this.
     */
    open val seekbarConfig: ZExoSeekbar.MarkerData = ZExoSeekbar.MarkerData(LongArray(0))
    val controlsEnabled: Boolean = true
    /**
     * Holds View visibility values: VISIBLE or GONE.
     */
    var controlsVisibility: Int = View.GONE
    /**
     * Filled by the gestureDetector getter; while it stays null, each access of that getter tries
     * to build a detector again.
     */
    var cachedGestureDetector: r? = null
    /**
     * Set to true by onTouchDown and back to false by showControls; while true, scheduleAutoHide
     * does nothing and updateProgress leaves the time text unchanged.
     */
    override var isControlsLocked: Boolean = false
    /**
     * Exposed as alphaHelper; while null, fadeOutControls skips the opacity step.
     */
    var defaultAlphaHelper: DefaultControlsAlphaHelper? = null

    /**
     * Calls release before clearing videoPlayer; any detector already cached in
     * cachedGestureDetector is kept.
     */
    final override fun detachPlayer() {
        release()
        videoPlayer = null
    }

    /**
     * Duration minus position, floored at 0; for example 60000 ms minus 45000 ms gives 15000,
     * which is passed on as "00:15".
     */
    var remainingTime: Long = 0L

    /**
     * Invoked by onTouchDown with the current seekbarState.
     */
    var onControlsShown: ((ZExoSeekbar.ProgressData?) -> Unit)? = null

    /**
     * Invoked at the end of showControls with the current seekbarState.
     */
    var onControlsHidden: ((ZExoSeekbar.ProgressData?) -> Unit)? = null

    /**
     * Visible only when controls are available and showMute equals 1. A null config or flag
     * gives GONE.
     */
    open val muteVisibility: Int
        get() {
            if (areControlsAvailable()) {
                val videoConfig = getVideoConfig()
                if (videoConfig != null) {
                    val showMute = videoConfig.showMute
                    if (showMute != null) {
                        if (showMute.toInt() == 1) {
                            return View.VISIBLE
                        }
                    }
                }
            }
            return View.GONE
        }

    /**
     * Uses the same gating as muteVisibility, but reads the showSeekbar flag.
     */
    open val seekbarVisibility: Int
        get() {
            if (areControlsAvailable()) {
                val videoConfig = getVideoConfig()
                if (videoConfig != null) {
                    val showSeekbar = videoConfig.showSeekbar
                    if (showSeekbar != null) {
                        if (showSeekbar.toInt() == 1) {
                            return View.VISIBLE
                        }
                    }
                }
            }
            return View.GONE
        }

    /**
     * Both the expandable flag and the orientation must equal 1; for example expandable 1 with
     * orientation 0 gives GONE.
     */
    open val expandableVisibility: Int
        get() {
            if (areControlsAvailable()) {
                val videoConfig = getVideoConfig()
                if (videoConfig != null) {
                    val expandable = videoConfig.expandable
                    if (expandable != null) {
                        if (expandable.toInt() == 1) {
                            val videoConfig2 = getVideoConfig()
                            if (videoConfig2 != null) {
                                val orientation = videoConfig2.orientation
                                if (orientation != null) {
                                    if (orientation.toInt() == 1) {
                                        return View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return View.GONE
        }

    // Created lazily once the player view is attached and has a context
    val gestureDetector: r?
        get() {
            var detector = cachedGestureDetector
            if (detector == null) {
                val itemPresenter = videoPlayer
                val parent = itemPresenter?.getPlayerView()
                val context = parent?.context
                // If no player view or context exists yet, null is cached, so a later access
                // retries once the view is attached.
                detector = if (context != null) {
                    r(
                        context,
                        GestureDetectorListener(this)
                    )
                } else {
                    null
                }
                cachedGestureDetector = detector
            }
            return detector
        }

    /**
     * Lets the base class handle the change before the view is told to redraw.
     */
    override fun onPlaybackStateChanged(playing: Boolean) {
        super.onPlaybackStateChanged(playing)
        val updater = viewUpdater
        if (updater != null) {
            updater.onPlaybackStateChanged()
        }
    }

    /**
     * Registers this object on the shared sound observable; each call needs a matching
     * unregisterSoundObserver to remove it again.
     */
    final override fun addSoundObserver() {
        VideoPreferences.getSoundObservable().addObserver(this)
    }

    final override fun unregisterSoundObserver() {
        VideoPreferences.getSoundObservable().deleteObserver(this)
    }

    /**
     * Returns the same instance every time, so cancelProgressUpdates can remove exactly what
     * updateProgress posted.
     */
    override fun getUpdateRunnable(): Runnable? {
        return progressRunnable
    }

    override val autoHideControls: Boolean
        get() {
            val baseVideoData = videoData
            // Data that does not implement AutoHideControlsData, or a null flag, gives false, and
            // that turns off all auto-hide scheduling and cancelling.
            return (baseVideoData as? AutoHideControlsData)?.autoHideControls == true
        }

    override val alphaHelper: ControlsAlphaHelper?
        get() {
            return defaultAlphaHelper
        }

    /**
     * Clears the touch lock, then refreshes progress, which restarts the one-second tick. It arms
     * auto-hide only while playing and reports the state through onControlsHidden.
     */
    final override fun showControls() {
        isControlsLocked = false
        updateProgress()
        val helper = playbackHelper
        if (helper != null && helper.isPlaying()) {
            scheduleAutoHide()
        }
        val hiddenCallback = onControlsHidden
        if (hiddenCallback != null) {
            hiddenCallback(seekbarState)
        }
    }

    /**
     * Uses the default changeControlsVisibility from VideoControlsDelegate rather than any
     * override from the base class.
     */
    override fun showControlsNow() {
        super<VideoControlsDelegate>.changeControlsVisibility(true)
    }

    /**
     * Stops the progress tick; refreshPlayback restarts it, because updateProgress always reposts
     * the runnable.
     */
    override fun pauseUpdates() {
        cancelProgressUpdates()
    }

    override fun refreshPlayback() {
        updateProgress()
    }

    /**
     * Always false for this type unless a subclass overrides it.
     */
    override val isSeekEnabled: Boolean
        get() {
            return false
        }

    override fun getHideRunnable(): Runnable? {
        return hideControlsRunnable
    }

    open fun getTimeText(): String {
        return currentTimeText
    }

    /**
     * Stores the text that getTimeText returns and asks the view to redraw it.
     */
    override fun setTimeText(value: String) {
        currentTimeText = value
        val updater = viewUpdater
        if (updater != null) {
            updater.onTimeTextChanged()
        }
    }

    /**
     * Not zero only when the data implements VideoViewStrokeData with both makeCornersRounded and
     * showStroke set. It reads videoData directly, whereas sushiCornerRadius needs only
     * makeCornersRounded and reads strokeHelper.
     */
    final override fun getCornerRadius(): Float {
        val baseVideoData = videoData
        val videoViewStrokeData = baseVideoData as? VideoViewStrokeData
        return if (videoViewStrokeData != null && videoViewStrokeData.makeCornersRounded && videoViewStrokeData.showStroke) ResourceUtils.getDimensionPixelOffset(
            R.dimen.corner_radius_base
        ).toFloat() else 0.0f
    }

    val sushiCornerRadius: Float
        get() {
            val data = strokeHelper.strokeData
            return if (data != null && data.makeCornersRounded) ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_corner_radius).toFloat() else 0.0f
        }

    val strokeWidth: Int
        get() {
            val data = strokeHelper.strokeData
            return if (data != null && data.showStroke) ResourceUtils.getDimensionPixelOffset(R.dimen.corner_stroke_one_half) else 0
        }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    val strokeColor: Int
        get() {
            val data = strokeHelper.strokeData
            return if (data != null && data.showStroke) R.color.sushi_grey_200 else R.color.sushi_white
        }

    /**
     * Delegates to fadeOutControls, so it does nothing when autoHideControls is false.
     */
    final override fun resetHideTimer() {
        fadeOutControls()
    }

    // Hides the controls after a delay, only while the video is playing
    fun scheduleAutoHide() {
        if (autoHideControls && !isControlsLocked) {
            // Removing the pending hide first keeps at most one queued, so repeated touches
            // restart the 2500 ms wait instead of adding more hides.
            cancelHideCallback()
            val helper = playbackHelper
            if (helper != null && helper.isPlaying()) {
                val runnable = getHideRunnable()
                if (runnable != null) {
                    handler.postDelayed(runnable, 2500L)
                }
            }
        }
    }

    final override fun cancelAutoHide() {
        cancelHideCallback()
    }

    final override fun onPlayerEvent() {
        handlePlayerEvent()
    }

    /**
     * Reads viewUpdater again before each of the six notifications and tells the view to refresh
     * availability, controls visibility and every button visibility.
     */
    fun resetHelperState() {
        val updater: VideoControlsUpdaterRef = viewUpdater
        if (updater != null) {
            updater.onAvailabilityChanged()
        }
        val updater2: VideoControlsUpdaterRef = viewUpdater
        if (updater2 != null) {
            updater2.onControlsVisibilityChanged()
        }
        val updater3: VideoControlsUpdaterRef = viewUpdater
        if (updater3 != null) {
            updater3.onMuteVisibilityChanged()
        }
        val updater4: VideoControlsUpdaterRef = viewUpdater
        if (updater4 != null) {
            updater4.onSeekbarVisibilityChanged()
        }
        val updater5: VideoControlsUpdaterRef = viewUpdater
        if (updater5 != null) {
            updater5.onPlayPauseVisibilityChanged()
        }
        val updater6: VideoControlsUpdaterRef = viewUpdater
        if (updater6 != null) {
            updater6.onExpandVisibilityChanged()
        }
    }

    /**
     * Call after the stroke data changes so the view picks up the new stroke and corner radius.
     */
    fun updateHelperLayout() {
        val updater: VideoControlsUpdaterRef = viewUpdater
        if (updater != null) {
            updater.onStrokeChanged()
        }
        val updater2: VideoControlsUpdaterRef = viewUpdater
        if (updater2 != null) {
            updater2.onCornerRadiusChanged()
        }
    }

    /**
     * Gives the stored controlsVisibility only while areControlsAvailable holds, and otherwise
     * GONE.
     */
    open val effectiveControlsVisibility: Int
        get() {
            return if (areControlsAvailable()) {
                controlsVisibility
            } else {
                View.GONE
            }
        }

    /**
     * Does nothing when autoHideControls is false, just as scheduleAutoHide posts nothing in that
     * case.
     */
    fun cancelHideCallback() {
        if (autoHideControls) {
            val runnable = getHideRunnable()
            if (runnable != null) {
                handler.removeCallbacks(runnable)
            }
        }
    }

    override fun hideControlsNow() {
        super<VideoControlsDelegate>.changeControlsVisibility(false)
    }

    /**
     * Stores only VISIBLE or GONE, matching the rule on controlsVisibility.
     */
    override fun setControlsShown(shown: Boolean) {
        controlsVisibility = if (shown) View.VISIBLE else View.GONE
        val updater = viewUpdater
        if (updater != null) {
            updater.onControlsVisibilityChanged()
        }
    }

    val visibilityIfAvailable: Int
        get() {
            return if (areControlsAvailable()) View.VISIBLE else View.GONE
        }

    /**
     * Lets the base class react first, arms auto-hide when the view becomes invisible, then
     * notifies the view in both cases.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!visible) {
            scheduleAutoHide()
        }
        val updater = viewUpdater
        if (updater != null) {
            updater.onVisibilityChanged()
        }
    }

    /**
     * Runs the base handling before forwarding the event to the listener, if it is still alive.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        val listenerRef2 = listenerRef
        if (listenerRef2 != null) {
            val it = listenerRef2.get()
            if (it != null) {
                it.videoPlaybackEnded()
            }
        }
    }

    /**
     * Each touch restarts the auto-hide wait, within the limits checked by scheduleAutoHide.
     */
    final override fun onUserTouch() {
        scheduleAutoHide()
    }

    /**
     * Locks the controls so no auto-hide is armed and the time text stays frozen. fadeOutControls
     * then cancels any pending hide and sets full opacity, and the progress tick stops until
     * showControls runs.
     */
    final override fun onTouchDown() {
        val shownCallback = onControlsShown
        if (shownCallback != null) {
            shownCallback(seekbarState)
        }
        isControlsLocked = true
        fadeOutControls()
        cancelProgressUpdates()
    }

    override var fullScreenCallback: ((BaseVideoData, Long) -> Unit)? = null

    /**
     * Built with this view model; being an open var, it can be replaced by a subclass or by
     * callers.
     */
    open var touchListener: View.OnTouchListener = ControlsTouchListener(this)

    final override fun setItem(data: BaseVideoData?) {
        // The stroke data is stored before super.setItem runs, so it is in place before the base
        // class handles the new item.
        strokeHelper.strokeData = data as? VideoViewStrokeData
        super.setItem(data)
        val videoConfig = getVideoConfig()
        if (videoConfig != null) {
            val autoplay = videoConfig.autoplay
            if (autoplay != null) {
                // An autoplay flag of 0 shows the controls at once; a null or other value leaves
                // visibility unchanged.
                if (autoplay.toInt() == 0) {
                    setControlsShown(true)
                }
            }
        }
        // Starts the one-second progress tick for the new item.
        updateProgress()
    }

    override fun onPlayingChanged(playing: Boolean) {
        super.onPlayingChanged(playing)
        val updater = viewUpdater
        if (updater != null) {
            updater.onPlayStateChanged()
        }
        val updater2 = viewUpdater
        if (updater2 != null) {
            updater2.onPlayPauseVisibilityChanged()
        }
    }

    /**
     * The contains check keeps this object from being added twice; returns null when there is no
     * playback helper.
     */
    final override fun addPlaybackListener(): Unit? {
        val helper = playbackHelper
        if (helper != null) {
            val listeners = helper.playerEventListeners.listeners
            if (!listeners.contains(this)) {
                listeners.add(this)
            }
            return Unit
        }
        return null
    }

    /**
     * Example: position 45000, duration 60000 gives seekbarState(45000, buffered, 60000), time
     * text "00:45" and remaining time "00:15". It ends by removing and reposting the runnable, so
     * at most one tick is pending.
     */
    fun updateProgress() {
        val helper = playbackHelper
        if (helper != null) {
            val position = helper.getLatestPlaybackInfo().position
            val bufferHelper = playbackHelper
            val bufferedPosition = if (bufferHelper != null) {
                // A missing player gives a buffered position of 0.
                bufferHelper.playerManager.player?.bufferedPosition ?: 0L
            } else {
                position
            }
            val duration = playbackHelper?.getDuration() ?: 0L
            seekbarState = ZExoSeekbar.ProgressData(position, bufferedPosition, duration)
        }
        // While locked, the seekbar state still advances but the time text keeps its last value.
        if (!isControlsLocked) {
            val state = seekbarState
            setPositionText(state?.position)
        }
        val durationMs = playbackHelper?.getDuration()
        val validDuration = if (durationMs != null && durationMs >= 0L) durationMs else null
        if (validDuration != null) {
            // The formatted duration is not stored; the view is only told to refresh
            Util.getStringForTime(
                StringBuilder(),
                Formatter(),
                validDuration
            )
            val updater = viewUpdater
            if (updater != null) {
                updater.onDurationTextChanged()
            }
        } else {
            val updater = viewUpdater
            if (updater != null) {
                updater.onDurationTextChanged()
            }
        }
        val state2 = seekbarState
        val currentPosition2 = state2?.position
        val totalDuration = playbackHelper?.getDuration()
        // A null or negative position, or a null or negative duration, skips the remaining-time
        // update, so the last value stays.
        if (currentPosition2 != null && currentPosition2 >= 0L) {
            if (totalDuration != null && totalDuration >= 0L) {
                remainingTime = totalDuration - currentPosition2
                if (remainingTime < 0L) {
                    remainingTime = 0L
                }
                val timeString2 = Util.getStringForTime(
                    StringBuilder(),
                    Formatter(),
                    remainingTime
                )
                remainingTimeListener(timeString2)
            }
        }
        // Removing before posting keeps calls from other methods from adding a second concurrent
        // tick.
        cancelProgressUpdates()
        val runnable = getUpdateRunnable()
        if (runnable != null) {
            handler.postDelayed(runnable, 1000L)
        }
    }

    /**
     * Changes only the displayed text; the player moves only through seekTo.
     */
    final override fun onSeekChanged(position: Long) {
        setPositionText(position)
    }

    /**
     * Returns null when there is no playback helper; a helper without a player still returns Unit
     * without seeking.
     */
    final override fun seekTo(position: Long): Unit? {
        val helper = playbackHelper
        if (helper != null) {
            helper.playerManager.player?.seekTo(position)
            return Unit
        }
        return null
    }

    /**
     * A null or negative position shows "00:00"; otherwise the milliseconds are formatted, for
     * example 75000 gives "01:15".
     */
    fun setPositionText(position: Long?) {
        val timeCurrent = if (position != null && position >= 0L) {
            Util.getStringForTime(
                StringBuilder(),
                Formatter(),
                position
            )
        } else {
            null
        }
        setTimeText(timeCurrent ?: "00:00")
    }

    /**
     * Returns Unit when there is a runnable to remove; since getUpdateRunnable here always returns
     * progressRunnable, that is every call unless a subclass changes it.
     */
    fun cancelProgressUpdates(): Unit? {
        val runnable = getUpdateRunnable()
        if (runnable != null) {
            handler.removeCallbacks(runnable)
            return Unit
        }
        return null
    }

    /**
     * Hides the controls only while playing, then passes the video and its latest playback info to
     * the listener. A missing video, helper or listener skips that call, and auto-hide is armed
     * afterwards.
     */
    open fun handleFullScreenClick() {
        val player = playbackHelper
        if (player != null && player.isPlaying()) {
            hideControlsNow()
        }
        val video = videoData
        if (video != null) {
            val helper = playbackHelper
            if (helper != null) {
                val info = helper.getLatestPlaybackInfo()
                val listener = listenerRef?.get()
                if (listener != null) {
                    listener.onFullScreenClicked(video, info)
                }
            }
        }
        scheduleAutoHide()
    }

    /**
     * Flips the global sound preference, which affects every observer of it, then passes the
     * current position, or 0 without a helper, to fullScreenCallback.
     */
    open fun toggleMute() {
        VideoPreferences.updateSoundOn(!VideoPreferences.isSoundOn)
        scheduleAutoHide()
        val data = videoData
        if (data != null) {
            val action = fullScreenCallback
            if (action != null) {
                val helper = playbackHelper
                action(data, helper?.getLatestPlaybackInfo()?.position ?: 0L)
            }
        }
    }

    // Controls are only offered while the base overlay is gone
    fun areControlsAvailable(): Boolean {
        // Controls appear only once the overlay is gone.
        return controlsEnabled && overlayVisibility == View.GONE
    }

    /**
     * When auto-hide is on, it marks the controls visible, cancels the pending hide and sets
     * opacity to 1; otherwise it does nothing.
     */
    fun fadeOutControls() {
        if (autoHideControls) {
            isControlsVisible = true
            cancelHideCallback()
            val helper = alphaHelper
            if (helper != null) {
                helper.setAlpha(1.0f)
            }
        }
    }

    /**
     * Built with this view model at construction.
     */
    val gestureListener: ControlsGestureListener = ControlsGestureListener(this)

    companion object {
        // Exposed as a static method for Java callers; the icon string follows the current global
        // sound preference.
        @JvmStatic
        fun getSoundIcon(): String {
            return if (VideoPreferences.isSoundOn) {
                ResourceUtils.getString(R.string.icon_font_sound_on)
            } else {
                ResourceUtils.getString(R.string.icon_font_sound_no)
            }
        }
    }
}
