package com.application.zomato.eduikit.youtubeplayer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

class YoutubePlayerPresenter(val callback: Callback) {

    /** The player's bridge: its listeners and the player they are told about. */
    lateinit var player: YouTubePlayerBridge.YouTubePlayerBridgeCallbacks

    interface Callback {
        fun call()
    }
}
