/*
 * Declares what a location-selection screen with an address form needs. Besides the shared search,
 * address-field, base and change-button contracts, it takes location-view, audio-recording,
 * form-field and action callbacks. It exposes observable state for the header, list items, loader
 * and scroll and focus positions, plus one-shot events for button clicks, finishing, the keyboard
 * and opening location search. Toolbar, status-bar and background colours are plain values that
 * are read directly rather than observed.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel2
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.ActionButtonLayout
import com.zomato.library.locations.address.v2.views.LocationViewListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH

interface LocationSelectionContract : SearchTextSource, AddressFieldViewModel.AddressFieldInteraction,
    LocationBaseContract, ActionButtonLayout.ChangeButtonListener, LocationViewListener, AudioRecordingViewModel2,
    ZFormFieldType2VH.FormFieldListener, ActionCallback {
    /**
     * This has the same name and type as in ConfirmLocationContract, so code holding either
     * contract reads confirmation the same way.
     */
    val confirmLiveData: SingleLiveEvent<AddressResultModel?>
    fun getProgressState(): MediatorLiveData<*>
    fun getSearchBarState(): MediatorLiveData<*>
    fun getSearchStarterConfig(): LocationSearchActivityStarterConfig
    fun setInputEnabled(flag: Boolean)
    fun hasLocationChanged(): Boolean
    fun onSearchClicked()
    fun getHeaderText(): LiveData<String?>
    fun getToolbarColor(): ColorData?
    fun getSearchConfig(): LiveData<LocationSearchActivityStarterConfig?>
    fun getStatusBarColor(): ColorData?
    fun getInputText(): MutableLiveData<*>
    /**
     * extraRequest may be null, and the Boolean result goes back to the caller.
     */
    fun loadData(extraRequest: String?, reload: Boolean): Boolean
    fun getButtonClickEvent(): SingleLiveEvent<ButtonData?>
    /**
     * A single observable row, kept apart from the whole list that getRvItems exposes.
     */
    fun getUpdatedItem(): LiveData<UniversalRvData?>
    fun onFormFieldClicked(data: FormFieldDataType2?)
    fun getResolveClickAction(): LiveData<ActionItemData?>
    fun getShowLoader(): LiveData<Boolean?>
    fun onBackPressed(): Boolean
    fun getOpenLocationSearchEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>
    fun getFinishEvent(): SingleLiveEvent<*>
    /**
     * The keyboard event carries a Boolean payload, and its type also allows null.
     */
    fun getKeyboardEvent(): SingleLiveEvent<Boolean?>
    fun onSaveClicked()
    fun onCloseClicked()
    fun getPinAnimator(): ObjectAnimator?
    fun getBottomButton(): LiveData<ButtonData?>
    fun isAddressComplete(): Boolean
    /**
     * Typed as MutableLiveData<String?>, so views can write the query directly as well as pass it
     * through onSearchQueryChanged.
     */
    fun getQueryText(): MutableLiveData<String?>
    fun getBackgroundColor(): ColorData?
    fun getTitle(): LiveData<String?>
    fun getRvItems(): LiveData<MutableList<UniversalRvData?>?>
    fun getSelectedAddressText(): String?
    fun onLocationFetched(location: Location)
    fun onEditLocationClicked()
    fun setPinAnimator(animator: ObjectAnimator?)
    fun onMapInitialized()
    /**
     * Scroll and focus targets are list positions as Int, and both types allow null.
     */
    fun getScrollToPosition(): LiveData<Int?>
    fun getFocusPosition(): LiveData<Int?>
    fun setSelectedAddressId(id: Long)
    fun onSearchQueryChanged(query: String)
}
