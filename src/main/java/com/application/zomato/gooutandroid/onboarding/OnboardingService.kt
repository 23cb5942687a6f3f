package com.application.zomato.gooutandroid.onboarding

import com.quavaren.snippetregistrykt.protos.SaveShortcutsRequest
import com.quavaren.snippetregistrykt.protos.SaveShortcutsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface OnboardingService {
    @POST("gw/consumer/onboarding/shortcuts")
    suspend fun saveShortcuts(@Body request: SaveShortcutsRequest): Response<SaveShortcutsResponse>
}
