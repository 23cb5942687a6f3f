package com.application.zomato.gooutandroid.edit_profile.upload

/**
 * [fileName] is the picked image's file extension.
 */
data class PreSignedUrlRequest(val fileName: String?)

data class PreSignedUrlResponse(val preSignedUrl: String?, val ephemeralUploadId: String?)

data class UpdateProfileImageData(val imageUri: android.net.Uri?, val ephemeralUploadId: String?)
