// Stands in for the payments kit's init model (outside payment SDK): the caller's service type and location.
package com.zomato.library.paymentskit.models

import java.io.Serializable

data class RequestInitModel(val serviceType: String, val locationInfo: Any? = null) : Serializable
