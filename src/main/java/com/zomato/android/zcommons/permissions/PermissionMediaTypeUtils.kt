/*
 * Turns a storage media type into its display text through AtomicInitHolder.getString.
 */
package com.zomato.android.zcommons.permissions

import com.application.zomato.district.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder

object PermissionMediaTypeUtils {

    /**
     * The when is exhaustive, so a new StoragePermissionMediaType value will not compile until it
     * is given a string.
     */
    @JvmStatic
    fun getMediaTypeText(mediaType: StoragePermissionMediaType): String = AtomicInitHolder.getString(
        when (mediaType) {
            StoragePermissionMediaType.IMAGES -> R.string.media_type_photos
            StoragePermissionMediaType.VIDEOS -> R.string.media_type_videos
            StoragePermissionMediaType.IMAGES_AND_VIDEOS -> R.string.media_type_photos_and_videos
        }
    )
}
