/*
 * Routes a change callback by kind: kind 0 asks the location search activity to dismiss, kind 1
 * writes header title and subtitle into a payment bottom sheet, and other kinds show a message
 * string in a VPA verification activity. Each branch casts target, so kind and target must agree.
 */
package com.zomato.library.locations.search.ui

import com.application.zomato.district.R
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

class TypedObserver(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as LocationSearchActivity
                // The value is ignored; every emission requests a dismiss with true.
                activity.onDismissRequested(true)
            }

            1 -> {
                val data = value as PaymentsNavigationHeaderData?
                val sheet = target as PaymentOptionsBottomSheet
                // A null header still updates both views, since data?. passes null title and
                // subtitle data to ZTextData.create.
                sheet.titleTextView.setTextData(
                    ZTextData.create(
                        type = 35,
                        data = data?.titleData,
                        textColorAttr = R.attr.color_text_primary
                    )
                )
                sheet.subtitleTextView.setTextData(
                    ZTextData.create(
                        type = 13,
                        data = data?.subtitleData,
                        textColorAttr = R.attr.color_text_secondary
                    )
                )
            }

            else -> {
                val text = value as String?
                val activity = target as VPAVerificationActivity
                // A null message leaves the current text untouched; a null text view skips the
                // write.
                if (text != null) {
                    activity.messageTextView?.text = text
                }
            }
        }
    }
}
