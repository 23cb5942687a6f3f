/*
 * Reports a playback change as one boolean, whether audio is now playing.
 */
package com.zomato.android.zcommons.genericformbottomsheet

interface AudioPlayerEventsCallback {
    fun onIsPlayingChanged(isPlaying: Boolean)
}
