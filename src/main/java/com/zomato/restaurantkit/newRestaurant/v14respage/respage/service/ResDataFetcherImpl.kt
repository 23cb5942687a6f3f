package com.zomato.restaurantkit.newRestaurant.v14respage.respage.service

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.network.NetworkEndpoints
import com.zomato.dining.resPageV2.ResPageService
import com.zomato.dining.resPageV2.ResPageV2Response
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import retrofit2.Response

/**
 * Posts to the api call's url (under the base url unless it is a full one), or to the restaurant's
 * reviews when there is none.
 */
class ResDataFetcherImpl(
    private val apiCallActionData: ApiCallActionData? = null,
    private val service: ResPageService = RetrofitHelper.createService(ResPageService::class.java, "RestaurantKit")
) {

    suspend fun fetchPage(postBody: HashMap<String, String>): Response<ResPageV2Response> {
        val path = apiCallActionData?.url ?: "gw/reviews/res_reviews"
        val url = if (path.startsWith("http")) path else "${NetworkEndpoints.baseUrl}$path"
        return service.fetchResPage(url, postBody, "0", NetworkUtils.getVersionMap())
    }
}
