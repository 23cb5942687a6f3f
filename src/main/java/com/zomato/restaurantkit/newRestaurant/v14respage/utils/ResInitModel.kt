/*
 * Serializable input for opening a restaurant page: its id and an optional api call.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

class ResInitModel(
    val resId: Int,
    val apiCallActionData: ApiCallActionData? = null
) : Serializable
