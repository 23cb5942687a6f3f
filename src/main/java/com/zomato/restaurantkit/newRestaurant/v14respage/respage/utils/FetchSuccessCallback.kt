package com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils

import java.io.Serializable

// Hears the selected tab's data once the restaurant page has loaded.
interface FetchSuccessCallback {
    fun onSuccess(tabData: Serializable?)
}
