package com.zomato.android.zcommons.zStories

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog

class PermissionDialogListener(
    val activity: FragmentActivity,
    val fragment: ZStoriesParentFragment,
) : ZCustomAlertDialog.Listener {
    override fun onOpenSettingsClicked(dialog: ZCustomAlertDialog?)  {
        // Once the activity is finishing or destroyed, the click is ignored: the dialog is not dismissed and
        // nothing is launched or finished.
        if(!this.activity.isFinishing && !this.activity.isDestroyed) {
            dialog?.dismiss()
            this.fragment.settingsLauncher?.launch(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
        }
    }

    override fun onCloseClicked(dialog: ZCustomAlertDialog?)  {
        if(!this.activity.isFinishing && !this.activity.isDestroyed) {
            dialog?.dismiss()
            this.fragment.activity?.finish()
        }
    }
}
