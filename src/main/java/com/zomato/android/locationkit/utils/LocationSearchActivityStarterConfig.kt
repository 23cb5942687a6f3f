/*
 * Two start flags, both false by default, Serializable for a Bundle.
 */
package com.zomato.android.locationkit.utils

import java.io.Serializable

data class LocationSearchActivityStarterConfig(
    val isLocationFullScreen: Boolean = false,
    val isMaplessFlow: Boolean = false
) : Serializable
