/*
 * Page loading contract: fetchPage suspends for the result, while loadPage hands it to a callback.
 */
package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.zomato.commons.network.Resource
import com.zomato.dining.resPageV2.ResPageV2Response

interface ResPageRepository {
    suspend fun fetchPage(): Resource<ResPageV2Response>

    fun loadPage(onLoaded: (Resource<ResPageV2Response>) -> Unit)
}
