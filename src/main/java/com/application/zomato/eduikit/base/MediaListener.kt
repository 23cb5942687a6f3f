/*
 * Callbacks fired when media starts and when it stops.
 */
package com.application.zomato.eduikit.base

interface MediaListener {
    fun onMediaStart()

    fun onMediaStop()
}
