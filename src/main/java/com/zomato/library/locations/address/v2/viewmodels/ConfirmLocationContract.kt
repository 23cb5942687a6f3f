/*
 * Declares everything a confirm-location screen talks to. It merges search-text access,
 * address-field callbacks, the change-button listener and the shared base contract, then adds
 * read-only LiveData for each piece of visible state and methods for map and user events. Views
 * observe the getters and call the event methods. Signals such as confirmation, actions, network
 * state, closing, dismissal and opening search are typed as SingleLiveEvent, the one-shot event
 * type, rather than as plain LiveData.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.LatLngBounds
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
import com.zomato.library.locations.address.v2.models.LocationSearchModel
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.LocationNetworkState
import com.zomato.library.locations.address.v2.views.ActionButtonLayout
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData
import kotlin.Pair

interface ConfirmLocationContract : SearchTextSource, AddressFieldViewModel.AddressFieldInteraction,
    ActionButtonLayout.ChangeButtonListener, LocationBaseContract {
    /**
     * Carries the result handed back on confirmation; the nullable type lets an emission be null.
     */
    val confirmLiveData: SingleLiveEvent<AddressResultModel?>
    val action: SingleLiveEvent<ActionItemData?>
    val locationNetworkState: SingleLiveEvent<LocationNetworkState?>
    val vmLiveData: SingleLiveEvent<LocationSearchModel?>
    /**
     * A star-projected MediatorLiveData lets callers observe it but not set a typed value, and the
     * mediator type lets an implementation derive it from other sources; getSearchBarState below
     * has the same shape.
     */
    fun getShowShimmer(): MediatorLiveData<*>
    /**
     * Returns the list itself rather than LiveData, so readers get its current contents instead of
     * an observable stream.
     */
    fun getItems(): MutableList<UniversalRvData?>
    fun getHeaderInfo(): LiveData<HeaderInfo?>
    /**
     * This is the input side of the map centre, where the view reports a new centre; getMapCenter
     * is the observable side that views read.
     */
    fun onMapCenterChanged(mapCenter: ZLatLng)
    fun getAddressText(): LiveData<String?>
    fun getInfoMessage(): LiveData<MessageData?>
    fun getErrorMessage(): LiveData<MessageData?>
    fun onSearchTextChanged(text: String)
    fun getTitle(): LiveData<String?>
    fun getPrimaryButton(): LiveData<ButtonData?>
    fun getSecondaryButton(): LiveData<ButtonData?>
    fun getConfirmButton(): LiveData<ButtonData?>
    fun getLoadState(): LiveData<LoadState?>
    fun onBackPressed(): Boolean
    fun onCloseClicked()
    fun getFooter(): LiveData<LocationMapFooter?>
    fun onButtonClicked(item: ButtonData?)
    fun handleActionItem(item: ActionItemData?)
    fun getMapData(): LiveData<MapData?>
    fun setSelectedAddressId(id: Long)
    fun onRetryClicked()
    fun getSubtitle(): LiveData<String?>
    fun getMapCenter(): LiveData<ZLatLng?>
    fun getMapTopPadding(): LiveData<Int?>
    fun getMapBottomPadding(): LiveData<Int?>
    fun onMapInitialized()
    fun onLocationResponse(locationResponse: LocationFromLatLngResponse?)
    fun getPoiList(): LiveData<List<POIData?>?>
    fun getPinVisibility(): LiveData<Boolean?>
    /**
     * setUserInteracting and setPinVisible are setters called from the view, and getPinVisibility
     * is the observable side of the pin's visibility.
     */
    fun setUserInteracting(interacting: Boolean)
    fun setPinVisible(visible: Boolean)
    fun onLocateMeClicked()
    fun showPromptText(texts: Pair<String, String>)
    fun getPromptTextEvent(): SingleLiveEvent<Pair<String, String>>
    fun onLocationSelected(location: ZomatoLocation)
    fun getLocationPromptData(): LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    fun getLoaderVisibility(): LiveData<Boolean?>
    fun onMyLocationClicked()
    fun onMapCameraIdle()
    fun onSearchBarClicked()
    fun onMapLoaded()
    fun getMapBounds(): LiveData<LatLngBounds?>
    fun getCloseEvent(): SingleLiveEvent<*>
    fun getLocationRefreshEvent(): SingleLiveEvent<*>
    fun getSearchBarVisibility(): LiveData<Boolean?>
    fun setFooter(footerData: LocationMapFooter)
    fun onInfoDismissed()
    fun updatePinLocation(info: PinLocationInfo?)
    /**
     * The animator is kept behind the contract so the same object can be read back through
     * getPinAnimator; the nullable parameter also allows clearing it.
     */
    fun setPinAnimator(animator: ObjectAnimator?)
    fun getPinAnimator(): ObjectAnimator?
    fun getHeaderTitle(): LiveData<TextData?>
    fun getMyLocationButtonVisibility(): LiveData<Boolean?>
    fun getSearchBarState(): MediatorLiveData<*>
    /**
     * Returns a plain Long that is read directly instead of observed, unlike most getters here.
     */
    fun getSelectedAddressId(): Long
    fun hasLocationChanged(): Boolean
    fun getOverlayVisibility(): LiveData<Boolean?>
    fun getCurrentLatLng(): LiveData<ZLatLng?>
    /**
     * The Void? payload means this event carries no data, only the fact that it fired.
     */
    fun getDismissEvent(): SingleLiveEvent<Void?>
    /**
     * Both search events carry the same starter config type, so one handler shape can serve
     * either.
     */
    fun getOpenSearchEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>
    fun getOpenLocationSearchEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>
    fun getSearchBarConfig(): LiveData<SearchBarConfig?>
    fun getSnappingConfig(): LiveData<ZomatoLocation.SnappingConfig?>
}
