/*
 * Drives the shared-address screen: onAddressHashReceived keeps the hash and loads its fields into
 * the header title, button text and item list, marking the load state as it goes, and
 * onSaveButtonClick saves using the kept hash. Every outcome the screen must act on is sent on
 * event as an ActionItemData typed with SaveSharedAddressEventType. Work runs in viewModelScope,
 * so it is cancelled when the model is cleared.
 */
package com.zomato.library.locations.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3Data
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.launch

class SaveSharedAddressViewModel(private val repository: SaveSharedAddressRepository) : ViewModel(),
    AddressFieldViewModel.AddressFieldInteraction {

    /**
     * Builds the model with its repository whatever class is asked for.
     */
    class Factory(private val repository: SaveSharedAddressRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SaveSharedAddressViewModel(repository) as T
    }

    val fields = MutableLiveData<List<UniversalRvData>>()
    val event = SingleLiveEvent<ActionItemData>()
    val fieldsLoadingState = MutableLiveData<ViewState>()
    val buttonText = MutableLiveData<String>()
    val headerTitle = MutableLiveData<String>()

    private var addressHash: String? = null

    fun onAddressHashReceived(hash: String) {
        addressHash = hash
        // LOADING is set before the request starts, so the screen sees it at once.
        fieldsLoadingState.value = ViewState.LOADING
        viewModelScope.launch {
            val response = repository.fetchFields(hash)
            // Null means the request failed or its status was not success; title, button text and
            // list keep their old values.
            if (response == null) {
                fieldsLoadingState.value = ViewState.FAIL
                event.value = ActionItemData(SaveSharedAddressEventType.SAVE_ADDRESS_ERROR_EVENT)
                return@launch
            }
            headerTitle.value = response.header?.title?.text
            buttonText.value = response.buttonText
            // With an address, the list starts with a header of its name and display address and a
            // separator, then the server's fields; without one, the fields alone.
            fields.value = buildList {
                response.address?.let {
                    add(LocationHeaderV3Data(it.name, it.displayAddress))
                    add(SaveSharedAddressCurator.createSeparatorData(true))
                }
                response.fields?.let { addAll(it) }
            }
            fieldsLoadingState.value = ViewState.SUCCESS
        }
    }

    fun onSaveButtonClick() {
        // Does nothing until a hash has arrived.
        val hash = addressHash ?: return
        viewModelScope.launch {
            event.value = ActionItemData(
                if (repository.saveAddress(hash)) SaveSharedAddressEventType.SAVE_ADDRESS_EVENT
                else SaveSharedAddressEventType.SAVE_ADDRESS_ERROR_EVENT
            )
        }
    }

    fun onNotNowButtonClicked() {
        event.value = ActionItemData(SaveSharedAddressEventType.FINISH_SCREEN_EVENT)
    }

    override fun onActionClick(item: ActionItemData?) {
        item ?: return
        // Forwards the item's action data under the deeplink type.
        event.value = ActionItemData(SaveSharedAddressEventType.HANDLE_DEEPLINK_ACTION, item.actionData)
    }

    /**
     * The field callbacks have no effect here.
     */
    override fun onFieldAction(field: String, key: String) = Unit

    override fun onFieldAction(field: String, key: String, inputText: String) = Unit

    override fun onFieldClear(key: String) = Unit

    override fun onFieldTextChanged(field: String, text: String) = Unit
}
