/*
 * Defines what a screen uses to drive address selection on a map. It offers observable state for
 * map and user coordinates, points of interest, header, footer, tags, messages and loading. It
 * also offers commands such as selectLocation, handleReverseGeocode, onConfirmClicked and
 * onSaveAddress. Views observe the LiveData members and push user actions back through the
 * methods, while one-shot outcomes such as save results, navigation back and dismissal arrive
 * through SingleLiveEvent members. No call order is enforced here; any ordering lives in the
 * implementation.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.LocationNetworkState
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface AddressLocationViewModel {
    val confirmButton: ButtonData?

    val currentStep: LiveData<Int>

    fun selectLocation(location: ZomatoLocation)

    fun onSearchTextChanged(text: String)

    fun showLocationPrompt(prompt: ZomatoLocation.LocationPrompt?)

    fun isSaveEnabled(): Boolean

    val saveResultEvent: SingleLiveEvent<LocationNetworkState>

    val userLatLng: LiveData<ZLatLng>

    /**
     * Typed MutableLiveData<*>, like the other star-projected members, so callers can observe it,
     * but the star projection makes setValue accept only Nothing, which leaves writes to the
     * implementation.
     */
    val snappingState: MutableLiveData<*>

    fun onConfirmClicked()

    fun updateButton(button: ButtonData?)

    fun applyPinLocation(info: PinLocationInfo?)

    val poiList: LiveData<List<POIData>>

    val requestState: MutableLiveData<*>

    val headerInfo: LiveData<HeaderInfo>

    val navigateBackEvent: SingleLiveEvent<Void>

    val mapLatLng: LiveData<ZLatLng>

    val footerButton: LiveData<ButtonData>

    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel>

    fun moveMapTo(latLng: ZLatLng)

    fun setFooterButton(button: ButtonData?)

    /**
     * Receives the two address lines as separate strings; updateAddressPair takes the same two
     * values as a Kotlin Pair.
     */
    fun updateAddressFields(addressLine1: String, addressLine2: String)

    val updateState: MutableLiveData<*>

    val loadingFlag: LiveData<Boolean>

    val locationSource: MutableLiveData<*>

    /**
     * The response is nullable, so an implementation has to cope with a reverse-geocode call that
     * returned nothing.
     */
    fun handleReverseGeocode(response: LocationFromLatLngResponse?)

    fun onRetry()

    val searchText: MutableLiveData<*>

    val addressText: MutableLiveData<*>

    val addressLabel: String

    val addressResult: AddressResultModel?

    fun clearState()

    /**
     * Carries an explicit selected flag, so a single call can either select or deselect a tag.
     */
    fun selectTag(tag: AddressTag, selected: Boolean)

    val locationName: MutableLiveData<*>

    val dismissEvent: SingleLiveEvent<Void>

    val mapFooter: LiveData<LocationMapFooter>

    val actionItem: ActionItemData?

    fun onSearchClicked()

    fun onTagSelected()

    val headerData: LiveData<TextData>

    val currentLocation: ZomatoLocation?

    val errorMessage: LiveData<MessageData>

    fun updateAddressPair(addressPair: Pair<String, String>)

    fun onSaveAddress()

    val addressInput: MutableLiveData<*>

    val loadState: LiveData<LoadState>

    fun setLoading(loading: Boolean)

    val messageData: LiveData<MessageData>

    val draftAddress: MutableLiveData<*>

    fun showMessage(message: String)

    fun resetAddressFields()

    val isConfirmed: Boolean

    fun onMapIdle()

    fun showMapFooter(footer: LocationMapFooter)

    val tagState: MutableLiveData<*>

    val tagFields: List<AddressTagField>

    fun fetchCurrentLocation()

    fun onLandmarkChanged(landmark: String)

    val saveAddressState: MutableLiveData<*>

    val confirmInitModel: ConfirmLocationFragment.InitModel

    val actionItemEvent: SingleLiveEvent<ActionItemData>

    fun retryLoad()

    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig>

    /**
     * Builds a starter config for the search screen; the Boolean lets the result differ depending
     * on whether search is opened from the map.
     */
    fun buildSearchConfig(isFromMap: Boolean): LocationSearchActivityStarterConfig

    fun updateLocationDetails(
        locality: String,
        name: String,
        isServiceable: Boolean,
    )

    val searchBarConfig: LiveData<SearchBarConfig>

    val selectedTag: MutableLiveData<*>

    val tagSelection: MutableLiveData<*>

    /**
     * Takes a nullable Boolean, so implementations need a rule for the null case as well as for
     * true and false.
     */
    fun setMapInteractive(interactive: Boolean?)

    val nickname: MutableLiveData<*>
}
