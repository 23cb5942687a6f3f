package com.application.zomato.gooutandroid.profile.support

import com.quavaren.snippetregistrykt.protos.RequestType
import com.quavaren.snippetregistrykt.protos.ShareFeedbackRequest
import com.quavaren.snippetregistrykt.protos.ShareFeedbackResponse
import com.quavaren.snippetregistrykt.protos.SupportCenterResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Service interface for support.
 *
 */
interface SupportApiService {

    /**
     * Method to get support center data.
     * @param url Url to get data from.
     * @param tabId The id corresponding to the tab.
     * @param requestType Request type of the whole data.
     *
     */
    @GET
    suspend fun getSupportCenter(
        @Url url: String,
        @Query("tab_id") tabId: String?,
        @Query("request_type") requestType: RequestType?
    ): Response<SupportCenterResponse>

    /**
     * Shares feedback.
     *
     */
    @POST("gw/support/share-feedback")
    suspend fun shareFeedback(
        @Body request: ShareFeedbackRequest
    ): Response<ShareFeedbackResponse>

}
