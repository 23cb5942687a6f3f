package com.zomato.restaurantkit.newRestaurant.v14respage.respage.service

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.dining.network.NetworkEndpoints
import com.zomato.dining.resPageV2.ResPageRepositoryImpl
import com.zomato.dining.resPageV2.ResPageService
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * The restaurant page's fetcher pointed at the api call's url (under the base url unless it is a
 * full one), or at the restaurant's reviews when there is none.
 */
class ResDataFetcherImpl(
    private val apiCallActionData: ApiCallActionData? = null,
    service: ResPageService = RetrofitHelper.createService(ResPageService::class.java, "RestaurantKit")
) : ResPageRepositoryImpl(service) {

    override val url: String
        get() {
            val path = apiCallActionData?.url ?: "gw/reviews/res_reviews"
            return if (path.startsWith("http")) path else "${NetworkEndpoints.baseUrl}$path"
        }
}
