/*
 * Media kinds a storage check covers; on SDK 33 and up, IMAGES_AND_VIDEOS needs both media
 * permissions.
 */
package com.zomato.android.zcommons.permissions

enum class StoragePermissionMediaType {
    IMAGES,
    VIDEOS,
    IMAGES_AND_VIDEOS
}
