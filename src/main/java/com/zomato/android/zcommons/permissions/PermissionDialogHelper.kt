/*
 * Shows a dialog saying a permission was denied, with the given listener as its positive button.
 */
package com.zomato.android.zcommons.permissions

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import com.application.zomato.district.R

object PermissionDialogHelper {

    @JvmStatic
    fun showPermissionDeniedDialog(requestCode: Int, activity: Activity, listener: PermissionDeniedDialogListener): AlertDialog {
        // The last dot-separated part of the permission fills the message, so
        // android.permission.CAMERA appears as CAMERA.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.permission_denied_title)
            .setMessage(activity.getString(R.string.permission_denied_message, listener.permission.substringAfterLast('.')))
            .setPositiveButton(R.string.open_settings, listener)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
        // Buttons exist only once the dialog is shown, so the color is set after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(listener.color)
        return dialog
    }
}
