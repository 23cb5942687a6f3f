/*
 * Handles the custom dialog's two buttons for the confirm location fragment: positive records a
 * tracking event, stops any pin animation and dismisses; negative cancels, marks the fragment
 * cancelled and goes back.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.android.zcommons.utils.TrackingUtils
import com.zomato.ui.atomiclib.snippets.dialog.ZCustomDialog

class ZDialogListener(val fragment: ConfirmLocationFragment) : ZCustomDialog.ZCustomDialogListener {
    override fun onPositiveClick(zCustomDialog: ZCustomDialog) {
        TrackingUtils.track("confirm_location")
        fragment.viewmodel.getPinAnimator()?.cancel()
        zCustomDialog.dismiss()
    }

    override fun onNegativeClick(zCustomDialog: ZCustomDialog) {
        zCustomDialog.cancel()
        fragment.isCancelled = true
        fragment.activity?.onBackPressed()
    }
}
