/*
 * Upload state stored on a Photo; Failed is a single shared object.
 */
package com.zomato.android.zmediakit.photos.photos.model

sealed class UploadStatus {
    object Failed : UploadStatus()
}
