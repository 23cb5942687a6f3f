package com.application.edition.commons.bottomsheet.remindme

import com.application.zomato.district.R
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetRequest
import com.quavaren.snippetregistrykt.protos.GenericBottomSheetResponse
import com.quavaren.snippetregistrykt.protos.Status
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemindMeRepository @Inject constructor(val service: RemindMeService) {

    suspend fun fetchData(url: String, postBody: Map<String, String>): Resource<GenericBottomSheetResponse> =
        withContext(Dispatchers.IO) {
            try {
                val response = service.fetchRemindMe(url, GenericBottomSheetRequest(post_body = postBody))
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
