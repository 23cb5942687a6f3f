/*
 * Dispatches each observed value to one of three screens by branch: branch 0 ignores the value and
 * confirms the location, branch 1 sets a title, and any other branch toggles the submit button
 * loader.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment

// One observer shared by several screens; [branch] selects which screen and data type it handles.
class ViewActionObserver(@JvmField val target: Any?, @JvmField val branch: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val fragment = target as ConfirmLocationFragment
                fragment.viewmodel.onConfirm()
            }

            1 -> {
                val c = value as String?
                val activity = target as SaveSharedAddressActivity
                activity.binding?.title?.text = c
            }

            else -> {
                val c = value as Boolean?
                val binding = target as CardCVVFragment
                // A null Boolean passes the cast, but the !! then throws.
                binding.binding.submitButton.showLoader(c!!)
            }
        }
    }
}
