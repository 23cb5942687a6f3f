/*
 * Applies observed values to a fragment chosen by the integer type fixed at construction: type 0
 * rewrites filter pill titles in the search list with per-filter counts, type 1 pushes coordinates
 * to the confirm-location host, and every other type resets a review list's request type. Each
 * branch casts the fragment without checking, so the type must match the fragment passed in. Type
 * 0 edits pill data in place and then sends a partial-update payload, so only the changed pill
 * rebinds instead of the whole row.
 */
package com.zomato.dining.search.view

import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseApiViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment

class FragmentDataObserver(val fragment: Fragment, val type: Int) : LifecycleObserver {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                (value as HashMap<String, Int>?).also {
                    // A null or empty map does nothing.
                    if (it != null && it.size > 0) {
                        // Only the first row whose list type is MIXED_PILLS is updated; any later
                        // row of that kind is left untouched.
                        val index = (fragment as DiningSearchV14Fragment).getSearchAdapter().items.indexOfFirst { model ->
                            model is HorizontalPillRvData && model.listType == "MIXED_PILLS"
                        }
                        if (index != -1) {
                            // getItem is read with a safe cast, so a non-pill item yields null and
                            // every key below is skipped.
                            var horizontalPillRvData: HorizontalPillRvData? = fragment.getSearchAdapter().getItem(index) as? HorizontalPillRvData
                            val horizontalList = horizontalPillRvData?.horizontalListItems
                            // Each key is a parent model ID, and a key with no matching pill is
                            // skipped.
                            for ((key, count) in it) {
                                // For key "abc" and a FilterItem pill at position 2 whose
                                // parentModelID is "ABC", filterIndex is 2, since the match
                                // ignores case; non-pill or non-filter items never match and give
                                // -1.
                                var filterIndex: Int? =
                                    if (horizontalPillRvData != null && horizontalList != null) {
                                        horizontalList.indexOfFirst { pill ->
                                            (pill as? PillRenderer.PillData)?.data.let { data -> data is FilterObject.FilterItem && key.equals(data.parentModelID, ignoreCase = true) }
                                        }
                                    } else null
                                if (!(filterIndex == null || filterIndex == -1)) {
                                    (horizontalList?.get(filterIndex) as PillRenderer.PillData).also { item ->
                                        val data = item.data
                                        // Only filters whose append config asks for a count in the
                                        // title are rewritten and notified; others are left as
                                        // they are.
                                        if (data is FilterObject.FilterItem && data.filterTitleAppendConfig?.shouldAppendCountInTitle == true) {
                                            // A zero count restores the config title, or keeps the
                                            // current text if the config has no title.
                                            if (count == 0) {
                                                item.data?.apply { if (this is FilterObject.FilterItem) textData?.text = this.filterTitleAppendConfig?.title?.text ?: this.textData?.text }
                                            } else {
                                                // A non-zero count is formatted together with the
                                                // config title, so repeated updates replace the
                                                // count rather than stack it, as long as that title
                                                // is set.
                                                item.data?.apply { if (this is FilterObject.FilterItem) textData?.text = ResourceUtils.getString(R.string.text_with_number, this.filterTitleAppendConfig?.title?.text ?: textData?.text, count) }
                                            }

                                            // notify the change in VR
                                            fragment.getSearchAdapter().notifyItemChanged(
                                                index,
                                                HorizontalPillVR.Payload.UpdatePill(filterIndex, item)
                                            )
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
            // The location data may be null; nothing is set if no host or controller is present.
            1 -> {
                (fragment as ConfirmLocationFragment).apply {
                    (hostRef?.get() as ConfirmLocationFragment.ConfirmLocationHost?)
                        ?.locationSearchController
                        ?.locationData?.value = value as ZLatLng?
                }
            }
            else -> {
                (value as Boolean?)?.let {
                    (fragment as ReviewDisplayFragment).apply {
                        // A null Boolean skips the branch, false does nothing, and only true
                        // resets the request type.
                        if (it) {
                            // The review list is found by tag in the child fragment manager; if it
                            // is missing or not a ReviewListFragment, nothing is reset.
                            val baseViewModel: BaseApiViewModel? = (childFragmentManager.findFragmentByTag(
                                "ReviewListFragment"
                            ) as? ReviewListFragment)?.viewModel
                            baseViewModel?.requestType = RequestType.NORMAL
                        }
                    }
                }
            }
        }
    }
}
