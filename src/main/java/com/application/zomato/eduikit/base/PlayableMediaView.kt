/*
 * Media view contract; dispatchLifecycleState calls its onResume or onPause as the page's
 * lifecycle state changes.
 */
package com.application.zomato.eduikit.base

import com.quavaren.snippetregistrykt.protos.MediaType

interface PlayableMediaView {

    fun play()

    fun pause()

    fun onPause()

    fun onResume()

    fun onReset()

    fun getMediaType(): MediaType?

    fun setMediaListener(mediaListener: MediaListener?)
}
