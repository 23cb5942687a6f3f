/*
 * Holds one process-wide sound flag and broadcasts each real change to observers of a
 * java.util.Observable. Every reader (isUnmuted, enabled, soundState) returns that same flag.
 * Every writer funnels into updateSoundOn, and setMuted inverts its argument first.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

import java.util.Observable

object VideoPreferences {

    private val soundObservable = object : Observable() {
        fun publish(value: Boolean) {
            // notifyObservers does nothing unless setChanged was called first.
            setChanged()
            notifyObservers(value)
        }
    }

    @JvmStatic
    var isSoundOn: Boolean = false
        private set

    @JvmStatic
    val isUnmuted: Boolean
        get() = isSoundOn

    @JvmStatic
    val enabled: Boolean
        get() = isSoundOn

    @JvmStatic
    val soundState: Boolean
        get() = isSoundOn

    @JvmStatic
    val preferences: VideoPreferences
        get() = this

    @JvmStatic
    fun getSoundObservable(): Observable = soundObservable

    @JvmStatic
    fun updateSoundOn(soundOn: Boolean) {
        // Writing the current value again notifies no one.
        if (isSoundOn == soundOn) return
        isSoundOn = soundOn
        soundObservable.publish(soundOn)
    }

    @JvmStatic
    fun updateUnmuted(unmuted: Boolean) = updateSoundOn(unmuted)

    @JvmStatic
    fun updateVolumeState(soundOn: Boolean) = updateSoundOn(soundOn)

    @JvmStatic
    fun setMuted(muted: Boolean) = updateSoundOn(!muted)
}
