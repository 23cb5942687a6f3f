/*
 * Turns a Wire snack bar message into a title, button text and action, and shows it as a long
 * Snackbar whose button hands the action to AppContextHolder.communicator. from maps empty strings
 * to null, so an empty title shows nothing and an empty label leaves out the button.
 */
package com.application.zomato.eduikit.toast

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.google.android.material.snackbar.Snackbar
import com.quavaren.snippetregistrykt.protos.ShowSnackBarType1
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData

object SnackBarHelper {

    data class RemindMeSnackBarData(
        val title: String? = null,
        val buttonText: String? = null,
        val clickAction: ActionItemData? = null
    ) {
        companion object {
            @JvmStatic
            fun from(data: ShowSnackBarType1?): RemindMeSnackBarData? = data?.let {
                RemindMeSnackBarData(
                    it.title?.text?.ifEmpty { null },
                    it.button?.text?.ifEmpty { null },
                    it.button?.click_action?.let { action -> ActionItemMapper.toActionItemData(action) }
                )
            }
        }
    }

    @JvmStatic
    fun show(activity: FragmentActivity, rootView: ViewGroup, data: RemindMeSnackBarData?): Snackbar? {
        // No title means no snack bar, and null is returned.
        val title = data?.title ?: return null
        val snackbar = Snackbar.make(rootView, title, Snackbar.LENGTH_LONG)
        if (data.buttonText != null) {
            // The action may be null; it is passed as is when tapped.
            snackbar.setAction(data.buttonText) { AppContextHolder.communicator.handleClickAction(activity, data.clickAction) }
        }
        snackbar.show()
        return snackbar
    }
}
