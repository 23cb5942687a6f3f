package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.resPageV2.ResPageV2Response
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.service.ResDataFetcherImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the page of the init model's restaurant through the fetcher, in the host's scope. A failed
 * call, an empty body or a status other than "success" is an error carrying the server's message,
 * or the generic one.
 */
class ResPageRepositoryImpl(
    private val initModel: ResInitModel?,
    private val fetcher: ResDataFetcherImpl,
    private val scope: CoroutineScope
) : ResPageRepository {

    override suspend fun fetchPage(): Resource<ResPageV2Response> = try {
        val postBody = HashMap<String, String>()
        initModel?.let { postBody["res_id"] = it.resId.toString() }
        val body = fetcher.fetchResPage(postBody).body()
        if (body?.status == "success") Resource.success(body) else Resource.error(body, body?.message ?: genericError())
    } catch (e: Exception) {
        Resource.error(genericError())
    }

    override fun loadPage(onLoaded: (Resource<ResPageV2Response>) -> Unit) {
        scope.launch { onLoaded(fetchPage()) }
    }

    private fun genericError(): String = ResourceUtils.getString(R.string.something_went_wrong)
}
