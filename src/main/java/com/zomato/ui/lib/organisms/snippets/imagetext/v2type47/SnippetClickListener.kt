package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import android.view.View
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * A tap on a snippet's text. With kind 1 the target is the retry sheet, and a tap on the consent
 * title flips its checkbox.
 */
class SnippetClickListener(private val kind: Int, private val target: Any?, private val data: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (target as RetryV2BottomSheetFragment).checkboxSnippet?.toggle()
        }
    }
}
