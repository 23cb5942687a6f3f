package com.application.zomato.eduikit.imagetext.type16

import android.view.View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

/** Click listener shared by several screens; kind picks the branch and the type of target. */
class ClickListenerDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (target as PaymentOptionsFragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
