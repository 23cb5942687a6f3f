package com.zomato.ui.atomiclib.snippets.dialog

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * An alert with a message and up to two buttons; the buttons go to [DialogListener].
 */
class ZAlertDialog private constructor(private val dialog: AlertDialog) {

    val context: Activity
        get() = dialog.ownerActivity ?: throw IllegalStateException("no activity")

    fun dismiss() = dialog.dismiss()

    fun isShowing(): Boolean = dialog.isShowing

    interface DialogListener {
        fun onPositiveButtonClicked(dialog: ZAlertDialog)

        fun onNegativeButtonClicked(dialog: ZAlertDialog)
    }

    class Builder(private val activity: Activity) {
        @JvmField
        var message: CharSequence? = null

        @JvmField
        var positiveText: CharSequence? = null

        @JvmField
        var negativeText: CharSequence? = null

        @JvmField
        var dialogListener: DialogListener? = null

        fun show(): ZAlertDialog {
            val alert = AlertDialog.Builder(activity).setMessage(message).create()
            alert.setOwnerActivity(activity)
            val zDialog = ZAlertDialog(alert)
            positiveText?.let {
                alert.setButton(DialogInterface.BUTTON_POSITIVE, it) { _, _ -> dialogListener?.onPositiveButtonClicked(zDialog) }
            }
            negativeText?.let {
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, it) { _, _ -> dialogListener?.onNegativeButtonClicked(zDialog) }
            }
            alert.show()
            return zDialog
        }
    }
}
