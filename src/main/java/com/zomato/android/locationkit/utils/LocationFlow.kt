package com.zomato.android.locationkit.utils

import java.io.Serializable

/** Which flow a location search was started for. */
class LocationFlow : Serializable
