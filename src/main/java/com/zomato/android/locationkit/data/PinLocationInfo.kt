/*
 * An empty Serializable type that carries no data.
 */
package com.zomato.android.locationkit.data

import java.io.Serializable

class PinLocationInfo : Serializable
