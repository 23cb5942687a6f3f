/*
 * Top-level functions that mirror the Media3 Player listener callbacks, each taking a nullable
 * V3FiltersBottomSheetViewModel first and then that callback's own arguments. Every body is empty
 * and each returns Unit, so a call changes nothing on the model or the player, whether the model
 * or the arguments are null. None of them reads or writes shared state, so they can be called in
 * any order, or not at all.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo as B
import androidx.media3.common.VideoSize as E
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.DeviceInfo as k_2
import androidx.media3.common.PlaybackParameters as s
import androidx.media3.common.text.CueGroup as a_2

fun onAudioAttributesChanged(
    model: V3FiltersBottomSheetViewModel?,
    audioAttributes: AudioAttributes?,
) : Unit {
}

fun onAudioSessionIdChanged(
    model: V3FiltersBottomSheetViewModel?,
    audioSessionId: Int,
) : Unit {
}

fun onAvailableCommandsChanged(
    model: V3FiltersBottomSheetViewModel?,
    availableCommands: Player.Commands?,
) : Unit {
}

/**
 * Takes the grouped CueGroup form; the deprecated onCues below takes the same cue data as a list,
 * and neither reads it.
 */
fun onCuesChanged(
    model: V3FiltersBottomSheetViewModel?,
    cues: a_2?,
) : Unit {
}

/**
 * The list is typed as List<*>, so a list of any element type is accepted, and it is never read.
 */
@Deprecated("Deprecated in Java")
fun onCues(
    model: V3FiltersBottomSheetViewModel?,
    cues: List<*>?,
) : Unit {
}

/**
 * This function and onDeviceInfoUpdated below both take a DeviceInfo through two different import
 * aliases, so either can receive the same object.
 */
fun onDeviceInfoChanged(
    model: V3FiltersBottomSheetViewModel?,
    deviceInfo: k_2?,
) : Unit {
}

fun onDeviceInfoUpdated(
    model: V3FiltersBottomSheetViewModel?,
    deviceInfo: B?,
) : Unit {
}

/**
 * Device volume comes as an Int with a separate muted flag, unlike onVolumeChanged at the end,
 * which takes a Float.
 */
fun onDeviceVolumeChanged(
    model: V3FiltersBottomSheetViewModel?,
    volume: Int,
    muted: Boolean,
) : Unit {
}

/**
 * Receives the player together with its Events set, but the empty body never checks which events
 * are in the set.
 */
fun onEvents(
    model: V3FiltersBottomSheetViewModel?,
    player: Player?,
    events: Player.Events?,
) : Unit {
}

fun onIsLoadingChanged(
    model: V3FiltersBottomSheetViewModel?,
    isLoading: Boolean,
) : Unit {
}

fun onIsPlayingChanged(
    model: V3FiltersBottomSheetViewModel?,
    isPlaying: Boolean,
) : Unit {
}

@Deprecated("Deprecated in Java")
fun onLoadingChanged(
    model: V3FiltersBottomSheetViewModel?,
    isLoading: Boolean,
) : Unit {
}

fun onMaxSeekToPreviousPositionChanged(
    model: V3FiltersBottomSheetViewModel?,
    maxSeekToPreviousPositionMs: Long,
) : Unit {
}

/**
 * reason is an Int constant from Player, such as MEDIA_ITEM_TRANSITION_REASON_SEEK, and mediaItem
 * may be null; neither is checked.
 */
fun onMediaItemTransition(
    model: V3FiltersBottomSheetViewModel?,
    mediaItem: MediaItem?,
    reason: Int,
) : Unit {
}

fun onMediaMetadataChanged(
    model: V3FiltersBottomSheetViewModel?,
    mediaMetadata: MediaMetadata?,
) : Unit {
}

fun onMetadata(
    model: V3FiltersBottomSheetViewModel?,
    metadata: Metadata?,
) : Unit {
}

fun onPlayWhenReadyChanged(
    model: V3FiltersBottomSheetViewModel?,
    playWhenReady: Boolean,
    reason: Int,
) : Unit {
}

fun onPlaybackParametersChanged(
    model: V3FiltersBottomSheetViewModel?,
    playbackParameters: s?,
) : Unit {
}

fun onPlaybackStateChanged(
    model: V3FiltersBottomSheetViewModel?,
    playbackState: Int,
) : Unit {
}

fun onPlaybackSuppressionReasonChanged(
    model: V3FiltersBottomSheetViewModel?,
    playbackSuppressionReason: Int,
) : Unit {
}

fun onPlayerError(
    model: V3FiltersBottomSheetViewModel?,
    error: PlaybackException?,
) : Unit {
}

fun onPlayerErrorChanged(
    model: V3FiltersBottomSheetViewModel?,
    error: PlaybackException?,
) : Unit {
}

/**
 * Combines playWhenReady and playbackState in one call, which onPlayWhenReadyChanged and
 * onPlaybackStateChanged above take separately.
 */
@Deprecated("Deprecated in Java")
fun onPlayerStateChanged(
    model: V3FiltersBottomSheetViewModel?,
    playWhenReady: Boolean,
    playbackState: Int,
) : Unit {
}

fun onPlaylistMetadataChanged(
    model: V3FiltersBottomSheetViewModel?,
    mediaMetadata: MediaMetadata?,
) : Unit {
}

/**
 * Two overloads share this name: this one takes only the reason, the next also takes old and new
 * positions, and Kotlin picks by argument count.
 */
@Deprecated("Deprecated in Java")
fun onPositionDiscontinuity(
    model: V3FiltersBottomSheetViewModel?,
    reason: Int,
) : Unit {
}

fun onPositionDiscontinuity(
    model: V3FiltersBottomSheetViewModel?,
    oldPosition: Player.PositionInfo?,
    newPosition: Player.PositionInfo?,
    reason: Int,
) : Unit {
}

/**
 * Written as an expression body that returns Unit, which behaves exactly like the empty block
 * bodies around it.
 */
fun onRenderedFirstFrame(model: V3FiltersBottomSheetViewModel?) = Unit

fun onRepeatModeChanged(
    model: V3FiltersBottomSheetViewModel?,
    repeatMode: Int,
) : Unit {
}

fun onSeekBackIncrementChanged(
    model: V3FiltersBottomSheetViewModel?,
    seekBackIncrementMs: Long,
) : Unit {
}

fun onSeekForwardIncrementChanged(
    model: V3FiltersBottomSheetViewModel?,
    seekForwardIncrementMs: Long,
) : Unit {
}

fun onShuffleModeEnabledChanged(
    model: V3FiltersBottomSheetViewModel?,
    shuffleModeEnabled: Boolean,
) : Unit {
}

fun onSkipSilenceEnabledChanged(
    model: V3FiltersBottomSheetViewModel?,
    skipSilenceEnabled: Boolean,
) : Unit {
}

fun onSurfaceSizeChanged(
    model: V3FiltersBottomSheetViewModel?,
    width: Int,
    height: Int,
) : Unit {
}

fun onTimelineChanged(
    model: V3FiltersBottomSheetViewModel?,
    timeline: Timeline?,
    reason: Int,
) : Unit {
}

fun onTrackSelectionParametersChanged(
    model: V3FiltersBottomSheetViewModel?,
    parameters: TrackSelectionParameters?,
) : Unit {
}

fun onVideoSizeChanged(
    model: V3FiltersBottomSheetViewModel?,
    videoSize: E?,
) : Unit {
}

fun onVolumeChanged(
    model: V3FiltersBottomSheetViewModel?,
    volume: Float,
) : Unit {
}
