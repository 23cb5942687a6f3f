/*
 * Retrofit endpoints on one path: the GET loads the onboarding page, and the POST sends the picked
 * ids and returns a response that may carry the next click action.
 */
package com.application.zomato.gooutandroid.onboarding

import com.quavaren.snippetregistrykt.protos.OnboardingResponse
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitRequest
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface OnboardingService {

    @GET("gw/consumer/onboarding")
    suspend fun fetchOnboarding(): Response<OnboardingResponse>

    @POST("gw/consumer/onboarding")
    suspend fun submitOnboarding(@Body request: OnboardingSubmitRequest): Response<OnboardingSubmitResponse>
}
