/*
 * Runs the service's two calls on the IO dispatcher and turns each reply into a Resource. Both
 * methods share one shape: read the body, accept it only when its status is "success", and
 * otherwise report an error.
 */
package com.zomato.library.mediakit.reviews.api

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.reviews.api.model.SubmitReviewRequest
import com.zomato.library.mediakit.reviews.api.model.SubmitReviewResponse
import com.zomato.library.mediakit.reviews.api.model.WriteReviewPageResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The write-review page and its submission. A failed call, an empty body or a status other than
 * "success" is an error carrying the server's message, or the generic one.
 */
class WriteReviewRepository(private val service: WriteReviewService) {

    suspend fun getWriteReviewPage(resId: String, type: String?): Resource<WriteReviewPageResponse> = withContext(Dispatchers.IO) {
        try {
            // Retrofit's body() is null for a non-2xx reply, so such a reply gets the generic
            // text. A 2xx reply with status "failed" and message "Closed" becomes an error
            // carrying "Closed".
            val body = service.getWriteReviewPage(resId, type).body()
            if (body?.status == "success") Resource.success(body) else Resource.error(body?.message ?: genericError())
        } catch (e: Exception) {
            // Any thrown exception, network or parsing alike, yields only the generic text, even
            // if the server sent a message.
            Resource.error(genericError())
        }
    }

    suspend fun submitReview(request: SubmitReviewRequest): Resource<SubmitReviewResponse> = withContext(Dispatchers.IO) {
        try {
            val body = service.submitReview(request).body()
            if (body?.status == "success") Resource.success(body) else Resource.error(body?.message ?: genericError())
        } catch (e: Exception) {
            Resource.error(genericError())
        }
    }

    private fun genericError(): String = ResourceUtils.getString(R.string.something_went_wrong)
}
