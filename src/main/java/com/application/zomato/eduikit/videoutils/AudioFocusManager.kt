/*
 * Wraps AudioManager focus calls around one cached AudioFocusRequest. requestAudioFocus builds
 * that request on first use and asks for focus. abandonAudioFocus releases the same request and
 * forgets it, so the next requestAudioFocus call builds a fresh one.
 */
package com.application.zomato.eduikit.videoutils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

/**
 * Holds transient audio focus while a list video plays with sound.
 */
class AudioFocusManager {
    private var request: AudioFocusRequest? = null

    fun requestAudioFocus(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        // Later calls reuse the stored request until abandonAudioFocus clears it.
        val focusRequest = request ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build())
            .build()
        request = focusRequest
        audioManager.requestAudioFocus(focusRequest)
    }

    fun abandonAudioFocus(context: Context) {
        // Nothing happens if focus was never requested or was already abandoned.
        val focusRequest = request ?: return
        (context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocusRequest(focusRequest)
        request = null
    }
}
