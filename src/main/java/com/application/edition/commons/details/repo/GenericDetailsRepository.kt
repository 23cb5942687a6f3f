package com.application.edition.commons.details.repo

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.GenericDetailsRequest
import com.quavaren.snippetregistrykt.protos.GenericDetailsResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenericDetailsRepository @Inject constructor(val service: GenericDetailsService) {

    suspend fun fetchData(request: GenericDetailsRequest): Resource<GenericDetailsResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.fetchDetails(request)
                val body = response.body()
                if (response.isSuccessful && body?.status?.status == Status.STATUS_SUCCESS) {
                    Resource.success(body)
                } else {
                    Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
                }
            } catch (e: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        }
}
