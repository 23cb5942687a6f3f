/*
 * Namespace for LogListener, a callback taking a time and an optional subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

class ExoPlayerHelper {

    interface LogListener {
        fun onLog(time: Long, subtitle: String?)
    }
}
