/*
 * Routes each value passed to onChanged to one of four fragment types chosen by the constructor's
 * type code. Code 0 refreshes a ResPageV2Fragment, 1 fills a ZPayDiningStatusFragment list, and 2
 * forwards a click action to a ConfirmLocationFragment. Any other code pushes a location response
 * to a LocationSearchFragment's search view model. Each branch casts fragment and value without
 * checking, so a mismatched type code throws ClassCastException.
 */
package com.zomato.dining.resPageV2

import androidx.fragment.app.Fragment
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.commons.events.BusEvent
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class FragmentActionObserver(val fragment: Fragment, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The value must be a BusEvent, but a payload that is not refresh data is simply
                // ignored.
                val action = (value as BusEvent).payload as? RefreshResPageV2ActionData
                (fragment as ResPageV2Fragment).run { if (action != null) {
                        val map = mutableMapOf<String, String>()
                        // Only res_id goes into the request map; a null resId is replaced so the
                        // key is always present.
                        map["res_id"] = action.resId?:""
                        viewModel.refreshResPage(map, true)
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>?
                (fragment as ZPayDiningStatusFragment).run {
                    // A null list throws here through !!.
                    adapter.setItems(list!!, true)
                }
            }
            2 ->{
                val action = value as ActionItemData?
                (fragment as ConfirmLocationFragment).run {
                    // A null action leaves the view model untouched.
                    if(action!=null) viewmodel.handleClickAction(action)
                }
            }
            else->{
                val response = value as LocationFromLatLngResponse?
                (fragment as LocationSearchFragment).run {
                    // If any step of the listener chain is null the response is dropped; a null
                    // response itself is still set.
                    listenerReference?.get()?.getSearchViewModel()?.latLngLocationLiveData?.setValue(response)
                }
            }
        }

    }
}
