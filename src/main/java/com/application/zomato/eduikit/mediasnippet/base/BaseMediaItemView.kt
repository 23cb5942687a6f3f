/*
 * Shows one media item as either a still image or a looping video, borrowing an ExoPlayer from a
 * shared pool for video. setData stores the MediaData and styles the corners, border and
 * thumbnail. Attaching to a window calls loadVideo, which binds a pooled player while the
 * thumbnail stays on screen; the first rendered frame hides the image and reveals one of two
 * volume containers. play and pause drive that player. Volume combines a shared preference with
 * the item's mute flag and also decides audio focus. Detaching, or a playback error, hands the
 * player back to the pool and shows the image again.
 */
package com.application.zomato.eduikit.mediasnippet.base

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.application.zomato.district.R
import com.application.zomato.eduikit.base.MediaListener
import com.application.zomato.eduikit.base.PlayableMediaView
import com.application.zomato.eduikit.utils.EduDataMapper
import com.application.zomato.eduikit.videoutils.AudioFocusManager
import com.application.zomato.eduikit.videoutils.VolumeToggleEvent
import com.application.zomato.eduikit.videoutils.exoplayerpool.ExoPlayerPool
import com.quavaren.snippetregistrykt.protos.MediaType
import com.quavaren.snippetregistrykt.protos.VolumeContainerPosition
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.lib.utils.ContextActivityFinder

class BaseMediaItemView @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr), DataBinder<MediaData>, PlayableMediaView {

    val layoutId: Int
        get() = R.layout.base_media_list_view

    /**
     * Null until setData receives non-null data.
     */
    private var mediaData: MediaData? = null
    /**
     * Set only between loadVideo and releasePlayer; while it is null, play() first tries to obtain
     * one.
     */
    private var player: ExoPlayer? = null
    private val eventListener: MediaEventListener = MediaEventListener(this)
    /**
     * Assigned in init before any loadVideo can run, so the same instance is both added and later
     * removed from pooled players.
     */
    private lateinit var playerListener: Player.Listener
    private val audioFocusManager = AudioFocusManager()
    val playerView: PlayerView
    private val imageView: ZRoundedImageView
    private val volumeIcon: ZIconFontTextView
    private val volumeContainer: FrameLayout
    private val volumeIconBottomRight: ZIconFontTextView
    private val volumeContainerBottomRight: FrameLayout

    init {
        // Inflation must come before the lookups below, which throw if the layout lacks any of
        // these ids.
        View.inflate(context, layoutId, this)
        playerView = findViewById<PlayerView>(R.id.playerView)!!
        imageView = findViewById<ZRoundedImageView>(R.id.imageView)!!
        volumeIcon = findViewById<ZIconFontTextView>(R.id.volumeIcon)!!
        volumeContainer = findViewById<FrameLayout>(R.id.volumeContainer)!!
        volumeIconBottomRight = findViewById<ZIconFontTextView>(R.id.volumeIconBottomRight)!!
        volumeContainerBottomRight = findViewById<FrameLayout>(R.id.volumeContainerBottomRight)!!

        // Both containers start hidden; only the first-frame callback reveals one of them.
        volumeContainer.visibility = View.GONE
        volumeContainerBottomRight.visibility = View.GONE

        playerListener = object : Player.Listener {
            override fun onRenderedFirstFrame() {
                imageView.visibility = INVISIBLE
                // BOTTOM_RIGHT selects the bottom-right container; any other position, or missing
                // data, selects the default container, which is then shown or set to GONE by the
                // hide flag.
                val showVolumeContainer =
                    mediaData?.videoData?.volumeContainerPosition == VolumeContainerPosition.POSITION_BOTTOM_RIGHT
                val shouldHideAudio = mediaData?.videoData?.shouldHideAudioContainer == true
                val visibility = if (shouldHideAudio) GONE else VISIBLE
                if (showVolumeContainer) {
                    volumeContainerBottomRight.visibility = visibility
                } else {
                    volumeContainer.visibility = visibility
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                // The failed player goes back to the pool and the thumbnail reappears, so the next
                // play() acquires a fresh player.
                releasePlayer()
            }
        }

        ActivityResolver.setRoundedBackground(
            context.resources.getDimension(R.dimen.size_32),
            ContextCompat.getColor(context, R.color.sushi_black_48),
            volumeContainer)

        ActivityResolver.setRoundedBackground(
            context.resources.getDimension(R.dimen.size_32),
            ContextCompat.getColor(context, R.color.sushi_black_48),
            volumeContainerBottomRight)

        // mediaData is still null here, so only the preference decides the icons and audio focus,
        // and there is no player to adjust yet.
        updateVolume()

        volumeIcon.setOnClickListener(MediaBaseClickListener(0))
        volumeIconBottomRight.setOnClickListener(MediaVolumeClickListener())
    }

    /**
     * Example: preference true and isMuted null gives volume 1.0 and an audio focus request;
     * preference true and isMuted true gives volume 0 and abandons focus, as does preference false
     * whatever the flag.
     */
    fun updateVolume() {
        val shouldBeMuted = mediaData?.videoData?.isMuted ?: false
        val isVolumeEnabled = BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false)

        if (isVolumeEnabled && !shouldBeMuted) {
            volumeIcon.text = context.getString(R.string.icon_font_speaker_on_fill)
            volumeIconBottomRight.text = context.getString(R.string.icon_font_speaker_on_fill)
            player?.volume = 1.0f
            audioFocusManager.requestAudioFocus(context)
        } else {
            volumeIcon.text = context.getString(R.string.icon_font_speaker_mute)
            volumeIconBottomRight.text = context.getString(R.string.icon_font_speaker_mute)
            player?.volume = 0.0f
            audioFocusManager.abandonAudioFocus(context)
        }
    }

    /**
     * If loadVideo finds no videoData or the pool yields no player, player stays null and the
     * calls below do nothing.
     */
    override fun play() {
        if (player == null) {
            loadVideo()
        }
        // A player that was stopped, or was just given new media items, sits in STATE_IDLE and
        // must be prepared before play() has any effect.
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.play()
    }

    override fun pause() {
        player?.pause()
    }

    override fun onPause() {
        pause()
    }

    override fun onResume() {
        play()
    }

    override fun onReset() {
    }

    override fun getMediaType(): MediaType? {
        return null
    }

    override fun setMediaListener(mediaListener: MediaListener?) {
    }

    /**
     * Does nothing for image-only data; a player already held is reused rather than acquired
     * again.
     */
    fun loadVideo() {
        if (mediaData?.videoData != null) {
            EventBus.register(VolumeToggleEvent, eventListener)
            val videoLink: String = mediaData?.videoData?.url ?: ""
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(videoLink))
                .build()

            if (player == null) {
                player = ExoPlayerPool.acquirePlayer()
            }

            if (player != null) {
                player?.setMediaItems(listOf(mediaItem))
                player?.addListener(playerListener)
                player?.repeatMode = Player.REPEAT_MODE_ALL
                // Playback waits for an explicit play() instead of starting once the media is
                // ready.
                player?.playWhenReady = false
                playerView.player = player
                // Repeated here because init ran before any player existed.
                updateVolume()
            } else {
                // With no pooled player available, the item falls back to showing only the image.
                imageView.visibility = VISIBLE
                volumeContainer.visibility = GONE
                volumeContainerBottomRight.visibility = GONE
            }
        }
    }

    fun releasePlayer() {
        imageView.visibility = VISIBLE
        player?.pause()
        // The listener is removed before the player is pooled, so a later user of that player does
        // not trigger this view's callbacks.
        player?.removeListener(playerListener)
        // Hand the player back to the shared pool
        player?.let {
            // Stopped first, then moved from the busy list to the idle list.
            it.stop()
            ExoPlayerPool.busyPlayers.remove(it)
            ExoPlayerPool.idlePlayers.add(it)
        }
        volumeContainer.visibility = GONE
        volumeContainerBottomRight.visibility = GONE
        // Clearing both references makes the next play() or attach acquire a player again.
        player = null
        playerView.player = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaData?.videoData != null) {
            loadVideo()
            // The thumbnail covers the player until onRenderedFirstFrame hides it.
            imageView.visibility = VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player, drops audio focus and stops listening for volume toggles, undoing
        // the setup that attach and loadVideo performed.
        releasePlayer()
        audioFocusManager.abandonAudioFocus(context)
        EventBus.unregister(VolumeToggleEvent, eventListener)
    }

    override fun setData(mediaData: MediaData?) {
        // Null input returns early, keeping the previous data and styling.
        this.mediaData = mediaData ?: return

        // The player and image share the same radius and border width so they line up; a width of
        // 2.7 truncates to 2.
        ActivityResolver.applyRoundedCorners(
            mediaData.cornerRadius ?: 0f,
            mediaData.border?.width?.toInt() ?: 0,
            playerView
        )

        ActivityResolver.applyRoundedCorners(
            this.mediaData?.cornerRadius ?: 0f,
            this.mediaData?.border?.width?.toInt() ?: 0,
            imageView
        )

        // The border color comes from the entry at index 0 of the border colors.
        ContextActivityFinder.setRoundedBorder(
            this,
            mediaData.cornerRadius ?: 0f,
            ActivityResolver.getColorFromData(context, ActivityStateChecker.getSafely(0, mediaData.border?.colors)),
            mediaData.border?.width?.toInt()
        )

        // Example: video ratio null and image ratio 1.5 gives 1.5; both null gives 1.
        val aspectRatio: Float =
            mediaData.videoData?.aspectRatio ?: mediaData.imageData?.aspectRatio ?: 1f
        // Video items use their thumbnail as the placeholder image; image-only items use
        // imageData.
        val imageData: ImageData? = mediaData.videoData?.thumbnailImage ?: mediaData.imageData
        EduDataMapper.setImageData(
            imageView = imageView,
            imageData = imageData,
            defaultRatio = aspectRatio,
            topCornerRadius = mediaData.cornerRadius
        )

        playerView.visibility = if (mediaData.videoData != null) VISIBLE else GONE
    }

    companion object {
        const val defaultVisibilityFlag = 0
    }
}
