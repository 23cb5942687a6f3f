/*
 * Contract between a playing view and the PlayerHost that starts, stops, prepares and releases it.
 */
package com.application.zomato.eduikit.videoutils

import android.view.View

interface Playable {
    fun play()
    fun stop()
    fun release()
    fun canPlay(): Boolean
    val viewForArea: View?
    fun prepare()
    fun setPlayerHost(host: PlayerHost?)
}
