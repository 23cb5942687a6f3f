/*
 * Holds the save-address screen state: one header built from the passed location, an error text
 * derived from the repo's load state, and single-shot events for the host. Saving goes through
 * ConfirmLocationRepo, whose saved-address LiveData is re-exposed so the host can observe the
 * result.
 */
package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The save-address form: the located address on top, saved under its title by the bottom button;
 * the secondary button picks another location.
 */
class SaveAddressViewModel(private val repo: ConfirmLocationRepo, private val location: ZomatoLocation?) : ViewModel(),
    AddressFieldViewModel.AddressFieldInteraction {

    /**
     * The list starts with exactly one header, and a null location still yields a header with a
     * null title and subtitle.
     */
    val itemsLiveData = MutableLiveData<List<UniversalRvData>>(listOf(LocationHeaderV3Data(location?.displayTitle, location?.displaySubtitle)))
    /**
     * Only FAILED produces the generic error text, and every other state maps to null, which
     * clears it.
     */
    val errorLiveData: LiveData<String?> = repo.loadStateLiveData.map {
        if (it == LoadState.FAILED) ResourceUtils.getString(R.string.error_generic_message) else null
    }
    val savedAddressEvent: LiveData<UserAddress> = repo.savedAddressEvent
    val locationSearchEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    val updateItemEvent = SingleLiveEvent<UniversalRvData>()
    val scrollToPositionEvent = SingleLiveEvent<Int>()
    val actionItemEvent = SingleLiveEvent<ActionItemData>()

    fun onSaveClicked() {
        // With no location nothing is sent, and the name is the display title, or empty when that
        // is null.
        location?.let { repo.saveAddress(it.displayTitle.orEmpty(), it) }
    }

    fun onSecondaryButtonClicked() {
        locationSearchEvent.value = LocationSearchActivityStarterConfig()
    }

    override fun onActionClick(item: ActionItemData?) {
        // A null action item raises no event.
        item ?: return
        actionItemEvent.value = item
    }

    override fun onFieldAction(field: String, key: String) = Unit

    override fun onFieldAction(field: String, key: String, inputText: String) = Unit

    override fun onFieldClear(key: String) = Unit

    override fun onFieldTextChanged(field: String, text: String) = Unit
}
