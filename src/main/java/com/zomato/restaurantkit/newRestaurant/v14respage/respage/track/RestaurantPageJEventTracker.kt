/*
 * Sends the named event through AtomicInitConfig with res_id and source keys; either value may be
 * null.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.track

import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig

object RestaurantPageJEventTracker {

    fun trackEvent(eventName: String, resId: String?, source: String? = null) {
        AtomicInitConfig.trackEvent(null, eventName, mapOf("res_id" to resId, "source" to source))
    }
}
