package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The denied dialog's "settings" button: opens this app's settings page, where the permission can be turned on. */
class PermissionDeniedDialogListener(
    @JvmField val permission: String,
    @JvmField val color: Int,
    @JvmField val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
