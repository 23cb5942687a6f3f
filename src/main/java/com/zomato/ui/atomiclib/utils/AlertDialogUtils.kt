package com.zomato.ui.atomiclib.utils

import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData

object AlertDialogUtils {

    /**
     * Shows the alert; a button with a click action hands it to actionHandler. No alert, no dialog.
     */
    @JvmStatic
    fun showAlertDialog(alertData: AlertData?, context: Context, actionHandler: (ActionItemData) -> Unit) {
        alertData ?: return
        AtomicDialogFactory.showAlertDialog(alertData, context, { it?.let(actionHandler) }, null, {})
    }
}
