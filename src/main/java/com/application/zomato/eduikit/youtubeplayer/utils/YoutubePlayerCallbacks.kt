/*
 * Holds a mutable list of listeners of any type, empty at start.
 */
package com.application.zomato.eduikit.youtubeplayer.utils

class YoutubePlayerCallbacks {
    val listeners: MutableList<Any> = ArrayList()
}
