/*
 * Runs a two-step profile image upload. The caller sets imageUri, imageFile, mimeType and
 * fileName, then calls handleUploadedImageUri. That call asks the repository for a pre-signed URL
 * and an upload id, stores both in private fields, and then sends the file to that URL.
 * isUploading stays true from the start until a step fails or the upload succeeds. On success,
 * uploadResultLiveData receives the image uri paired with the upload id.
 */
package com.application.zomato.gooutandroid.edit_profile.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.commons.network.Resource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ImageUploadHandlerViewmodel @Inject constructor(val repository: ImageUploadRepository): ViewModel() {

    /**
     * Written after the first request succeeds and read by uploadToS3, which runs in a later
     * coroutine.
     */
    private var preSignedUrl: String? = null
    private var ephemeralUploadId: String? = null
    /**
     * These fields are read only when the coroutines run, so they must be set before
     * handleUploadedImageUri is called.
     */
    var imageUri: Uri? = null
    var imageFile: File? = null
    var mimeType: String? = null
    var fileName: String? = null

    companion object{
        // Returns the part of the display name after its last '.', or null if the name can't be read.
        fun getFileName(context: Context, uri: Uri): String? {
            return context.contentResolver.query(uri, null, null, null, null)?.use {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (it.moveToFirst()) {
                    return@use it.getString(columnIndex)
                }
                null
            }?.substringAfterLast('.', "")
        }
    }

    /**
     * Stays null until an upload succeeds, so observers can tell a finished upload apart from no
     * result.
     */
    private val uploadResult = MutableLiveData<UpdateProfileImageData?>(null)
    val uploadResultLiveData: LiveData<UpdateProfileImageData?> = uploadResult

    private val mutableIsUploading = MutableStateFlow(false)
    val isUploading: StateFlow<Boolean> = mutableIsUploading

    fun handleUploadedImageUri(){
        // This is set before the launch so that observers see the busy state before any network
        // work starts.
        mutableIsUploading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val preSignedUrlResponse = repository.getPreSignedUrl(PreSignedUrlRequest(fileName))
            when (preSignedUrlResponse.status) {
                Resource.Status.SUCCESS -> {
                    // viewModelScope's default dispatcher is the main thread, so both ids are
                    // stored there before the upload moves back to IO.
                    viewModelScope.launch {
                        ephemeralUploadId = preSignedUrlResponse.data?.ephemeralUploadId
                        preSignedUrl = preSignedUrlResponse.data?.preSignedUrl
                        viewModelScope.launch(Dispatchers.IO) {
                            uploadToS3()
                        }
                    }

                }
                else -> {
                    // Any non-success status ends the flow without posting a result.
                    mutableIsUploading.value = false
                }
            }
        }

    }
    private suspend fun uploadToS3(){
        // A null or empty URL ends the flow with no request. This also covers a successful
        // response whose body or URL was null.
        if(TextUtils.isEmpty(preSignedUrl)) {
            mutableIsUploading.value = false
            return
        }
        val responseFromS3 = repository.uploadToS3(imageFile, preSignedUrl!!, mimeType)
        when(responseFromS3.status){
            Resource.Status.SUCCESS -> {
                // LiveData.value may only be set on the main thread, so the result is posted from
                // a main-dispatched coroutine.
                viewModelScope.launch {
                    mutableIsUploading.value = false
                    uploadResult.value = UpdateProfileImageData(imageUri, ephemeralUploadId)
                }
            }
            else -> {
                mutableIsUploading.value = false
            }
        }
    }
}
