/*
 * Retrofit description of the two review endpoints. Each returns the raw Response, so the caller
 * reads the body and decides success itself.
 */
package com.zomato.library.mediakit.reviews.api

import com.zomato.library.mediakit.reviews.api.model.SubmitReviewRequest
import com.zomato.library.mediakit.reviews.api.model.SubmitReviewResponse
import com.zomato.library.mediakit.reviews.api.model.WriteReviewPageResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WriteReviewService {

    /**
     * When type is null, Retrofit leaves that parameter out of the query.
     */
    @GET("gw/reviews/write_review_page")
    suspend fun getWriteReviewPage(@Query("res_id") resId: String, @Query("type") type: String?): Response<WriteReviewPageResponse>

    @POST("gw/reviews/submit")
    suspend fun submitReview(@Body request: SubmitReviewRequest): Response<SubmitReviewResponse>
}
