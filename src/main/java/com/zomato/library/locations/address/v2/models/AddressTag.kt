package com.zomato.library.locations.address.v2.models

import java.io.Serializable

data class AddressTag(val id: String? = null, val default: Boolean = false) : Serializable
