/*
 * The first call asks the server for an upload url for a file extension. The second PUTs image
 * bytes to a full url, such as the one returned, with content-type and user-id headers.
 */
package com.application.zomato.gooutandroid.edit_profile.upload

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

interface ImageUploadService {
    @POST("gw/consumer/profile/image/upload-url")
    suspend fun getPreSignedUrl(@Body request: PreSignedUrlRequest): Response<PreSignedUrlResponse>

    @PUT
    suspend fun uploadToS3(
        @Url url: String,
        @Body image: RequestBody?,
        @Header("Content-Type") mimeType: String?,
        @Header("x-user-id") userId: String?
    ): Response<ResponseBody>
}
