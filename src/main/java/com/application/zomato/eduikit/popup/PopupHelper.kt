/*
 * Shows a type-1 popup view in an AlertDialog and forwards its events to an optional listener.
 * Each button click dismisses the dialog before reporting its action, so the listener also gets
 * onDismissed from the dismiss listener.
 */
package com.application.zomato.eduikit.popup

import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.application.zomato.eduikit.popup.type1.DTPopupDataType1
import com.application.zomato.eduikit.popup.type1.PopupType1View
import com.application.zomato.eduikit.popup.type2.DTPopupDataType2
import com.zomato.ui.atomiclib.data.action.ActionItemData

object PopupHelper {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showPopup(activity: FragmentActivity, data: DTPopupDataType1?, listener: PopupType1View.Interaction?): AlertDialog? {
        // Missing data, or an activity that is finishing or destroyed, gives null and no dialog.
        if (data == null || activity.isFinishing || activity.isDestroyed) return null
        val view = PopupType1View(activity)
        view.setData(data)
        // Only DTPopupDataType2 data can turn cancelling off; type-1 data is always cancelable.
        val dialog = AlertDialog.Builder(activity).setView(view)
            .setCancelable((data as? DTPopupDataType2)?.isCancelable ?: true)
            .setOnDismissListener {
                PopupDismissListener().onDismiss(it)
                listener?.onDismissed()
            }
            .create()
        // Attached after create() because each callback dismisses this dialog.
        view.interaction = object : PopupType1View.Interaction {
            override fun onButton1Clicked(clickAction: ActionItemData?) {
                dialog.dismiss()
                listener?.onButton1Clicked(clickAction)
            }

            override fun onButton2Clicked(clickAction: ActionItemData?) {
                dialog.dismiss()
                listener?.onButton2Clicked(clickAction)
            }

            override fun onDismissed() = dialog.dismiss()
        }
        dialog.show()
        return dialog
    }
}
