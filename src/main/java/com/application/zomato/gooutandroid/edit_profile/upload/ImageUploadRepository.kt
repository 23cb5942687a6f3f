/*
 * Wraps the two upload service calls and turns each into a Resource. Each call runs on
 * Dispatchers.IO. A non-2xx response or any thrown exception becomes an error carrying the same
 * generic message, so callers cannot tell failure causes apart.
 */
package com.application.zomato.gooutandroid.edit_profile.upload

import com.application.zomato.district.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadRepository(private val service: ImageUploadService) {
    suspend fun getPreSignedUrl(request: PreSignedUrlRequest): Resource<PreSignedUrlResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = service.getPreSignedUrl(request)
                if (response.isSuccessful) {
                    // The body may be null here, which still counts as success. The view model
                    // copes with that by checking the URL for emptiness.
                    Resource.success(response.body())
                } else {
                    Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
                }
            } catch (ioEx: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        }
    }

    suspend fun uploadToS3(imageFile: File?, url: String, mimeType: String?): Resource<ResponseBody?> {
        return withContext(Dispatchers.IO) {
            try {
                // The file is tagged with the bare media type "image". The separate mimeType goes
                // to the service as its own argument. A null file gives a null body.
                val imageBody: RequestBody? = imageFile?.asRequestBody("image".toMediaTypeOrNull())
                val response = service.uploadToS3(url, imageBody, mimeType, BasePreferencesManager.getString("user_id", ""))
                if (response.isSuccessful) {
                    // Any body returned by the upload is discarded, and success carries null.
                    Resource.success(null)
                } else {
                    Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
                }
            } catch (ioEx: Exception) {
                Resource.error(ResourceUtils.getString(R.string.something_went_wrong))
            }
        }
    }

}
