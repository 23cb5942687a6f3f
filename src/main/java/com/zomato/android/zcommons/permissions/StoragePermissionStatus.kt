/*
 * Result of a storage check; PARTIAL means access to user-selected media only, on SDK 34 and up.
 */
package com.zomato.android.zcommons.permissions

enum class StoragePermissionStatus {
    GRANTED,
    PARTIAL,
    DENIED
}
