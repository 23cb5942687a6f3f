/*
 * Handles paired or list results for three fragments chosen by mode. Mode 0 passes an external
 * address result from LocationSearchFragment to its host controller. Mode 1 toasts a formatted
 * limit message on FeedbackFragment. Any other mode merges wallet items into
 * PaymentOptionsFragment's adapter: each item is matched by id against current snippets, and a
 * matched snippet takes the item's subtitle and click action and is pushed back through
 * updateItem.
 */
package com.zomato.library.locations.search.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment

class FragmentMultiObserver(val fragment: Fragment, val mode: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                val pair = value as Pair<*, *>?
                val locationSearchFragment = fragment as LocationSearchFragment
                // A null pair, a detached fragment or any result type other than EXTERNAL is
                // dropped, so those results never reach the controller.
                if (locationSearchFragment.isAdded && pair != null && pair.second == ResultType.EXTERNAL) {
                    locationSearchFragment.hostReference?.get()?.getController()?.onAddressResult(pair.first as AddressResultModel?)
                }
            }
            1 -> {
                val num = value as Int?
                val feedbackFragment = fragment as FeedbackFragment
                // The toast is shown only while the activity exists and is neither finishing nor
                // destroyed.
                if (feedbackFragment.activity.let { it != null && !it!!.isFinishing() && !it.isDestroyed() }) {
                    Toast.makeText(feedbackFragment.context, ResourceUtils.getFormattedString(R.string.limit_exceeded, num!!), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val data_lts: List<GetAllWalletsItem>? = value as List<GetAllWalletsItem>?
                val paymentOptionsFragment = fragment as PaymentOptionsFragment

                if (data_lts != null) for (data_lt in data_lts) {
                    // Last snippet in the adapter whose id matches this wallet item
                    val snippetData: PaymentSnippetType1Data? = run {
                        var snippetData: UniversalRvData? = null
                        val list: List<UniversalRvData>? = paymentOptionsFragment.adapter?.let { it.items }
                        if (list == null) return@run null
                        // Reversed iteration with break is what yields the last match: for snippet
                        // ids A, B, A the scan checks index 2 first and stops there. Items of
                        // other types are passed over, and a missing adapter or no match skips
                        // this wallet item.
                        for (snippetTypeData in list.asReversed()) {
                            if (snippetTypeData is PaymentSnippetType1Data) {
                                val pmd: PaymentSnippetType1Data = snippetTypeData
                                if (data_lt.id == pmd.id) {
                                    snippetData = snippetTypeData
                                    break
                                }
                            }
                        }
                        return@run if (snippetData is PaymentSnippetType1Data) snippetData else null
                    }

                    if (snippetData != null) {
                        snippetData.subtitleData = data_lt.subtitleData
                        snippetData.clickAction = data_lt.clickAction
                        paymentOptionsFragment.adapter?.updateItem(snippetData)
                    }
                }
            }
        }
    }
}
