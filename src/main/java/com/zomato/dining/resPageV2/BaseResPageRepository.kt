package com.zomato.dining.resPageV2

import com.zomato.commons.network.Resource

interface BaseResPageRepository {
    suspend fun fetchPage(params: Map<String, String>): Resource<ResPageV2Response>
}

/**
 * Posts the restaurant id and the init model's parameters with each request's own; a failed call,
 * an unanswered one and a non-success status all come back as errors.
 */
fun ResPageRepository(initModel: ResPageV2InitModel?, fetcher: ResPageRepositoryImpl): BaseResPageRepository =
    object : BaseResPageRepository {
        override suspend fun fetchPage(params: Map<String, String>): Resource<ResPageV2Response> = try {
            val postBody = HashMap<String, String>()
            initModel?.queryParams?.let { postBody.putAll(it) }
            initModel?.resId?.let { postBody["res_id"] = it }
            postBody.putAll(params)
            val response = fetcher.fetchResPage(postBody)
            val body = response.body()
            when {
                !response.isSuccessful || body == null -> Resource.error(response.message())
                body.status != "success" -> Resource.error(body, body.message)
                else -> Resource.success(body)
            }
        } catch (e: Exception) {
            Resource.error(e.message)
        }
    }
