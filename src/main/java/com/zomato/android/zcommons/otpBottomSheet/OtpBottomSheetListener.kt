/*
 * Restarts the sheet's resend countdown at 30 seconds whenever an action resolves, cancelling any
 * countdown still running.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.zomato.android.zcommons.utils.ActionResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class OtpBottomSheetListener(private val sheet: BaseOTPBottomSheet) : ActionResolver.ResolveListener {

    override fun onActionResolved(actionItemData: ActionItemData) {
        sheet.viewModel.startTimer(RESEND_SECONDS)
    }

    companion object {
        const val RESEND_SECONDS = 30L
    }
}
