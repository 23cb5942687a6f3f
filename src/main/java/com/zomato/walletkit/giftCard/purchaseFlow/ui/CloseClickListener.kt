/*
 * Sends each click to the activity's OnBackPressedDispatcher, so registered back callbacks get it
 * before the default back handling.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.ui

import android.view.View
import androidx.fragment.app.FragmentActivity

/** The order summary's close goes back. */
class CloseClickListener(val activity: FragmentActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.onBackPressedDispatcher.onBackPressed()
}
