package com.zomato.android.locationkit.utils

object LocationHelper {
    @JvmStatic
    var latitude: Double = 0.0

    @JvmStatic
    var longitude: Double = 0.0
}
