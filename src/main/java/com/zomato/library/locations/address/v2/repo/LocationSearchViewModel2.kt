/*
 * Defines the contract for a location search and address form screen. It exposes a list of
 * universal recycler items and toolbar, title, subtitle, hint, footer and bottom-button state,
 * plus events for closing, opening search, keyboard and button clicks. The view feeds in text
 * changes, tag edits, fetched device locations and clicks, and reads item positions for scrolling
 * and focus.
 */
package com.zomato.library.locations.address.v2.repo

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface LocationSearchViewModel2 {
    fun setSearchText(query: String)

    fun updateTagValue(tag: AddressTag, value: String)

    val backgroundColor: ColorData?

    fun onBackPressed()

    /**
     * Star-projected like the other MutableLiveData<*> members, so outside code can observe it but
     * not set it.
     */
    val searchQueryData: MutableLiveData<*>

    val emptyStateData: MutableLiveData<*>

    fun setShowLoader(show: Boolean)

    /**
     * A mutable map exposed directly, so any holder of the view model can change its entries.
     */
    val trackingParams: HashMap<String, Any>

    /**
     * Maps an item id to a position in the list; the Int return leaves the not-found value up to
     * the implementation.
     */
    fun getItemPosition(id: String): Int

    val toolbarColor: ColorData?

    fun submitTrackingParams(
        params: HashMap<*, *>? = null,
        flag: Boolean = false,
    )

    val bottomButton: LiveData<ButtonData>

    val updatedItem: LiveData<UniversalRvData>

    val searchStarterConfig: LocationSearchActivityStarterConfig

    val selectedItems: ArrayList<*>

    fun updateAddressFields(addressLine1: String, addressLine2: String)

    fun setEditMode(enabled: Boolean)

    fun onLocationFetched(location: Location)

    val loaderVisibility: MutableLiveData<Boolean>

    val rvItems: LiveData<List<UniversalRvData>>

    val toolbarData: MutableLiveData<*>

    fun onRetry()

    val addressResult: AddressResultModel?

    fun clearState()

    fun selectTag(tag: AddressTag, selected: Boolean)

    fun isEditFlow(): Boolean

    val title: LiveData<String>

    fun onSearchCleared()

    fun onCurrentLocationClicked()

    fun fetchData()

    val closeEvent: SingleLiveEvent<*>

    val searchQuery: String?

    val subtitle: LiveData<String>

    val footerColor: ColorData?

    val tagFieldMap: LinkedHashMap<*, *>

    fun setInputFocused(focused: Boolean)

    val loadState: LiveData<LoadState>

    val snackbarData: MutableLiveData<*>

    fun onSaveClicked()

    fun resetAddressFields()

    val isConfirmed: Boolean

    val keyboardEvent: SingleLiveEvent<Boolean>

    fun loadInitialData()

    fun onDoneClicked()

    val openSearchEvent: LiveData<LocationSearchActivityStarterConfig>

    fun shouldShowTags(): Boolean

    val buttonClickEvent: SingleLiveEvent<ButtonData>

    fun onMapClicked()

    val scrollPosition: LiveData<Int>

    val hintText: LiveData<String>

    fun updateLocationDetails(
        locality: String,
        name: String,
        isServiceable: Boolean,
    )

    val focusPosition: LiveData<Int>

    /**
     * The fromUser flag lets an implementation tell user edits apart from other text updates.
     */
    fun onTextChanged(text: String, fromUser: Boolean)
}
