/*
 * Builds and shows a platform AlertDialog from AlertData: title, message, optional custom view,
 * and up to two buttons whose click actions all go to one handler.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

object AtomicDialogFactory {

    @JvmStatic
    fun showAlertDialog(
        alertData: AlertData,
        context: Context,
        actionHandler: (ActionItemData?) -> Unit,
        customView: View?,
        dismissHandler: (DialogInterface) -> Unit
    ): AlertDialog {
        // The dialog can be cancelled unless isBlocking is exactly true; null counts as
        // cancellable.
        val builder = AlertDialog.Builder(context)
            .setTitle(alertData.title?.text)
            .setMessage(alertData.message?.text)
            .setView(customView)
            .setCancelable(alertData.isBlocking != true)
            .setOnDismissListener(dismissHandler)
        // A button's clickAction may be null and is passed on as it is.
        alertData.positiveAction?.let { button ->
            builder.setPositiveButton(button.text) { _, _ -> actionHandler(button.clickAction) }
        }
        alertData.negativeAction?.let { button ->
            builder.setNegativeButton(button.text) { _, _ -> actionHandler(button.clickAction) }
        }
        return builder.show()
    }
}
