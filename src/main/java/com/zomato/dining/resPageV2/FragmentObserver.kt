/*
 * Applies a changed value to one of four fragment types picked by the constructor's type code,
 * like FragmentActionObserver but for view state. Code 0 marks a story as clicked in a
 * ResPageV2Fragment's adapter, and 1 shows an overlay on a ZPayDiningStatusFragment. Code 2 sets
 * up a ConfirmLocationFragment's no-content view. Any other code pushes pin-location info to a
 * LocationSearchFragment's search view model. Every branch casts fragment and value unchecked, so
 * the type code must match both.
 */
package com.zomato.dining.resPageV2

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.edition.commons.bottomsheet.remindme.FragmentActionClickListener
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.zStories.StoryStatusHelper
import com.zomato.commons.events.BusEvent
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

class FragmentObserver(val fragment: Fragment, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val event = value as BusEvent
                (fragment as ResPageV2Fragment).run {
                    // The payload is passed as a String when it is one; otherwise updateStatus
                    // receives null.
                    StoryStatusHelper.updateStatus(adapter, ProgressiveImageView.Status.CLICKED, event.payload as? String)
                }
            }
            1 -> {
                val model = value as NitroOverlayData
                (fragment as ZPayDiningStatusFragment).run {
                    (overlayBinding as BaseNitroOverlay<NitroOverlayData>).setItem(model)
                    overlayBinding?.setSizeType(5)
                    // Overlay type 0 keeps the content visible and any other type hides it; type 1
                    // also clears the list items.
                    binding?.visibility = if (model.overlayType != 0) View.GONE else View.VISIBLE
                    if (model.overlayType == 1) adapter.clearItems()
                }
            }
            2 -> {
                val rVMessageType = value as Int?
                (fragment as ConfirmLocationFragment).run {
                    // A null message type throws here through !!, before the -1 check runs.
                    noContentView?.setNoContentViewType(rVMessageType!!)
                    // Only -1 gets the custom message, title, styling and buttons below; other
                    // types just set the view type.
                    if (rVMessageType == -1) {
                        noContentView?.setMessage(viewmodel.getNoContentMessage().value as String?)
                        noContentView?.setTitle(viewmodel.getNoContentTitle().value as String?)
                        noContentView?.setRefreshButtonType(0)
                        noContentView?.setRefreshButtonSize(0)
                        noContentView?.setTitleTextType(46)
                        noContentView?.setMessageTextType(15)
                        noContentView?.run {
                            // A refresh button without layout params gets fresh ones so it can
                            // still be stretched to full width with wrapped height.
                            val params = refreshButton.layoutParams ?: ViewGroup.LayoutParams(0, 0)
                            params.width = ViewGroup.LayoutParams.MATCH_PARENT
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            refreshButton.layoutParams = params
                        }
                        // Button texts are set only while the fragment has a context. The
                        // secondary button routes its click through FragmentActionClickListener
                        // with this fragment.
                        context?.getString(R.string.go_current_location_text)?.let {
                            noContentView?.setRefreshButtonMessageText(it)
                        }
                        context?.getString(R.string.select_location_manually)?.let {
                            noContentView?.setSecondaryButton(it, FragmentActionClickListener(this), 0, 2)
                        }
                    }
                }
            }
            else -> {
                val response = value as PinLocationInfo?
                (fragment as LocationSearchFragment).run {
                    // A missing listener or view model drops the info silently; a null value is
                    // still posted.
                    listenerReference?.get()?.getSearchViewModel()?.pinLocationLiveData?.setValue(response)
                }
            }
        }
    }
}
