/*
 * Handles the keyboard's editor action for one of three targets chosen by mode. Mode 0 hides the
 * keyboard from LocationSearchFragment's activity, and mode 1 submits a TagInputLayout on Done.
 * Other modes move focus or click the claim button on GiftCardClaimFragment. Every branch returns
 * true, so the action is always reported as consumed.
 */
package com.zomato.library.locations.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.zomato.commons.helpers.ActionHelper
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment

class FragmentEditorActionListener(val target: Any, val mode: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean = when (mode) {
        0 -> {
            ActionHelper.hideKeyboard((target as LocationSearchFragment).activity)
            true
        }
        1 -> {
            val layout = target as TagInputLayout
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val listener = layout.listener
                listener?.onSubmit()
            }
            true
        }
        else -> {
            val giftCardClaimFragment = target as GiftCardClaimFragment
            // Actions other than Next and Done do nothing here but are still reported as handled.
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    // Move focus to the first input field
                    val editText = ListUtils.getItemSafely(0, giftCardClaimFragment.inputFields)
                    (editText as ZTextInputField?)?.requestFocus()
                }
                EditorInfo.IME_ACTION_DONE -> {
                    giftCardClaimFragment.claimButton?.performClick()
                }
            }
            true
        }
    }
}
