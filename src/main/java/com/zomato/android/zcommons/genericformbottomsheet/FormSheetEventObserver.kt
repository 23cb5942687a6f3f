/*
 * Reacts to an observed value according to kind. Kind 0 takes a bus event carrying form data for a
 * GenericFormBottomSheet. Any other kind shows or hides the address label of a
 * LocationMapFragment. In the sheet branch, data with apiData triggers a content load. Data
 * without apiData first snapshots the current header, items and bottom button into parentData,
 * then refreshes the items in place. In the map branch, both the show and hide paths animate the
 * layout change inside the map container over 100 ms.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.application.zomato.district.R
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.lifecycle.LifecycleObserver

class FormSheetEventObserver(val fragment: Fragment,val kind: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                value as BusEvent
                fragment as GenericFormBottomSheet
                if (value.payload is GenericFormBottomSheetData) {
                    val data = value.payload as? GenericFormBottomSheetData
                    // Any payload that is not GenericFormBottomSheetData is ignored.
                    if (data?.apiData != null) {
                        fragment.viewModel?.loadBottomSheetContent(data, null)
                    } else if (data != null) {
                        // The snapshot is taken only while parentData is null, so later events do
                        // not overwrite an existing one.
                        if(fragment.viewModel?.getBottomSheetData?.parentData == null) {
                            fragment.viewModel?.getBottomSheetData?.let {
                                val items = fragment.viewModel?.getBottomSheetData?.items
                                val cta = fragment.viewModel?.getBottomSheetData?.bottomButton
                                val header = fragment.viewModel?.getBottomSheetData?.header
                                it.parentData =
                                    GenericFormBottomSheetData(
                                        header = header,
                                        items = items,
                                        bottomButton = cta
                                    )
                            }
                        }
                        // Runs after the snapshot, so parentData still holds the content from
                        // before this refresh.
                        fragment.viewModel?.refreshBottomSheetItems(data)

                    }
                }
            }

            else -> {
                value as String?
                fragment as LocationMapFragment
                val binding = fragment.binding
                // The text is set before the transition starts, and a null value clears it.
                binding.addressText.text = value?.toString()
                if (value != null) {
                    // beginDelayedTransition must be called before the layout params change so the
                    // transition captures the old bounds and animates to the wrap-content size.
                    val transition: TransitionSet = AutoTransition()
                    transition.setDuration(100)
                    TransitionManager.beginDelayedTransition(binding.mapContainer, transition)
                    binding.addressText.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                } else {

                    // shrink the address text to zero width when there is no address
                    val transition: TransitionSet = AutoTransition()
                    // Uses the same 100 ms duration as the visible case, so showing and hiding
                    // animate alike.
                    transition.setDuration(100)
                    TransitionManager.beginDelayedTransition(binding.mapContainer, transition)
                    binding.addressText.layoutParams =
                        LinearLayout.LayoutParams(
                            0,
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11)
                        )
                }
            }
        }
    }
}
