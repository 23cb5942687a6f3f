package com.zomato.android.zcommons.bottomsheets

import android.app.Dialog
import android.view.View
import com.zomato.android.zcommons.genericformbottomsheet.SetupViewCallback

object BottomSheetHelper {

    /** Paints the sheet's root and shows its cross button, which dismisses the sheet through callback. */
    fun setup(dialog: Dialog?, rootView: View, crossButtonContainer: View, crossButton: View, bgColor: Int?, callback: SetupViewCallback) {
        bgColor?.let { rootView.setBackgroundColor(it) }
        crossButtonContainer.visibility = View.VISIBLE
        crossButton.setOnClickListener { callback.dismissDialog() }
    }
}
