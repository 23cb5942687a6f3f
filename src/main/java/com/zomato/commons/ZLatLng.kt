/*
 * An immutable latitude and longitude pair with value equality from the data class, serializable
 * with Java serialization.
 */
package com.zomato.commons

import java.io.Serializable

data class ZLatLng(val latitude: Double, val longitude: Double) : Serializable
