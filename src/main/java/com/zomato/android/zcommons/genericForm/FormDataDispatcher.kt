/*
 * Observes a value and applies it to a target screen, with the integer kind choosing both the
 * target's type and what the value is cast to. Kinds 0 and 1 ignore the value and finish an
 * activity or refetch listing data. The others push the value into progress UI, cart items, an
 * empty-state message, a card consent checkbox or a fragment title.
 */
package com.zomato.android.zcommons.genericForm

import android.view.View
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.application.zomato.gooutandroid.genericListing.GenericListingFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.CardConsentToken
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

class FormDataDispatcher(val target: Any, val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as BaseGenericFormActivity).finish()
            1 -> (target as GenericListingFragment).viewModel?.fetchData()
            2 -> {
                val data = value as DineActionProgressData?
                val fragment = target as GenericCartFragment
                // The value must be non-null here, because !! throws on null.
                fragment.dineActionProgressHelper.showProgress(data!!)
            }
            3 -> {
                val set = value as Set<*>?
                val fragment = target as ZomatoPayV3CartFragment
                val curator = fragment.curator
                val items = fragment.universalAdapter.items
                // Apply the per-position updates computed for the changed set
                for (pair in curator.getItemUpdates(items, set!!)) {
                    fragment.universalAdapter.updateItem(pair.first, pair.second)
                }
                val topStickySnippetData = fragment.repo.getCartResponse()?.topStickySnippetData
                // Without a cart response or its top sticky snippet, only the item updates apply.
                if (topStickySnippetData != null) {
                    fragment.renderBottomSnippet(curator.getUpdatedTopStickySnippet(topStickySnippetData, set))
                }
            }
            4 -> {
                val message = value as String?
                (target as ConfirmLocationFragment).noContentView?.setMessage(message)
            }
            5 -> {
                val token = value as CardConsentToken?
                val fragment = target as CardCVVFragment
                // A null token hides the consent checkbox, and a token shows it with the token's
                // text.
                if (token == null) {
                    fragment.binding.consentCheckbox.visibility = View.GONE
                } else {
                    fragment.binding.consentCheckbox.visibility = View.VISIBLE
                    fragment.binding.consentCheckbox.text = token.text
                    val pretick = token.pretick
                    // A null pretick leaves the checkbox in whatever checked state it already had.
                    if (pretick != null) {
                        fragment.binding.consentCheckbox.isChecked = pretick
                    }
                }
            }
            else -> {
                val title = value as String?
                (target as NoneEligibleFragment).title.text = title
            }
        }
    }
}
