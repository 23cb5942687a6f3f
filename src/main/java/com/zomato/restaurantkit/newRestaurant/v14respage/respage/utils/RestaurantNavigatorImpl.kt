/*
 * Holds its activity only weakly, so getActivity returns null when activityRef is unset or the
 * activity has been collected.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import android.app.Activity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.RestaurantNavigator
import java.lang.ref.WeakReference

class RestaurantNavigatorImpl : RestaurantNavigator {

    var activityRef: WeakReference<Activity>? = null

    fun getActivity(): Activity? = activityRef?.get()
}
