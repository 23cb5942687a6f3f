package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object StoragePermissionUtils {

    /** The read permissions that give full access to the media type on this SDK. */
    @JvmStatic
    fun getPermissions(mediaType: StoragePermissionMediaType): Array<String> = when {
        Build.VERSION.SDK_INT < 33 -> arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        mediaType == StoragePermissionMediaType.IMAGES -> arrayOf("android.permission.READ_MEDIA_IMAGES")
        mediaType == StoragePermissionMediaType.VIDEOS -> arrayOf("android.permission.READ_MEDIA_VIDEO")
        else -> arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
    }

    /** With the partial-access permission too, so the system can offer "select photos". */
    @JvmStatic
    fun getRequestPermissions(mediaType: StoragePermissionMediaType): Array<String> =
        if (Build.VERSION.SDK_INT >= 34) getPermissions(mediaType) + "android.permission.READ_MEDIA_VISUAL_USER_SELECTED" else getPermissions(mediaType)

    /**
     * Returns the current access to the media type. When it is not granted in full and request is
     * true, asks for it through the launcher, or else through the fragment (request code 4).
     */
    @JvmStatic
    fun checkStoragePermission(
        activity: Activity,
        launcher: ActivityResultLauncher<Array<String>>?,
        request: Boolean,
        fragment: Fragment?,
        mediaType: StoragePermissionMediaType
    ): StoragePermissionStatus? = check(activity, launcher, request, fragment, mediaType, 4)

    /** Access to photos and videos; when asked through the fragment, the answer comes under [requestCode]. */
    @JvmStatic
    fun getStatus(
        activity: Activity,
        launcher: ActivityResultLauncher<Array<String>>?,
        request: Boolean,
        fragment: Fragment?,
        requestCode: Int
    ): StoragePermissionStatus? = check(activity, launcher, request, fragment, StoragePermissionMediaType.IMAGES_AND_VIDEOS, requestCode)

    private fun check(
        activity: Activity,
        launcher: ActivityResultLauncher<Array<String>>?,
        request: Boolean,
        fragment: Fragment?,
        mediaType: StoragePermissionMediaType,
        requestCode: Int
    ): StoragePermissionStatus? {
        val status = when {
            getPermissions(mediaType).all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED } -> StoragePermissionStatus.GRANTED
            Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == PackageManager.PERMISSION_GRANTED -> StoragePermissionStatus.PARTIAL
            else -> StoragePermissionStatus.DENIED
        }
        if (request && status != StoragePermissionStatus.GRANTED) {
            if (launcher != null) launcher.launch(getRequestPermissions(mediaType)) else fragment?.requestPermissions(getRequestPermissions(mediaType), requestCode)
        }
        return status
    }
}
