/*
 * Retrofit interface for the profile details endpoint. Both calls suspend and return the raw
 * Response, so callers must check the status and body themselves.
 */
package com.application.zomato.gooutandroid.edit_profile

import com.quavaren.snippetregistrykt.protos.EditProfileResponse
import com.quavaren.snippetregistrykt.protos.UpdateProfileRequest
import com.quavaren.snippetregistrykt.protos.UpdateProfileResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface EditProfileService {
    @GET("/gw/consumer/profile/details")
    suspend fun getProfile(): Response<EditProfileResponse>

    /**
     * Same path as getProfile; only the HTTP verb separates the update from the read.
     */
    @POST("/gw/consumer/profile/details")
    suspend fun updateProfile(
        @Body updateProfileRequest: UpdateProfileRequest
    ): Response<UpdateProfileResponse>
}
