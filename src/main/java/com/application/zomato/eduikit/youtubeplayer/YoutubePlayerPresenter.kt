package com.application.zomato.eduikit.youtubeplayer

class YoutubePlayerPresenter(val callback: Callback) {

    interface Callback {
        fun call()
    }
}
