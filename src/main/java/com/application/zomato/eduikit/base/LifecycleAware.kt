/*
 * Playable item exposing its construction context, attributes and style attribute, its media type,
 * host resume and pause hooks, a playback stop and a media listener setter.
 */
package com.application.zomato.eduikit.base

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.eduikit.videoutils.Playable
import com.quavaren.snippetregistrykt.protos.MediaType

interface LifecycleAware : Playable {
    val ctx: Context
    val attrs: AttributeSet?
    val defStyleAttr: Int
    val mediaType: MediaType?

    fun onHostResume()

    fun onHostPause()

    fun stopPlayback()

    fun setMediaListener(listener: MediaListener)
}
