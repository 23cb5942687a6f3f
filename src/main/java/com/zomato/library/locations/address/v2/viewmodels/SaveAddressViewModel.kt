package com.zomato.library.locations.address.v2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The save-address form: the located address on top; the secondary button picks another location. */
class SaveAddressViewModel(title: String?, subtitle: String?) : ViewModel(), AddressFieldViewModel.AddressFieldInteraction {

    val itemsLiveData = MutableLiveData<List<UniversalRvData>>(listOf(LocationHeaderV3Data(title, subtitle)))
    val errorLiveData = SingleLiveEvent<String>()
    val locationSearchEvent = SingleLiveEvent<LocationSearchActivityStarterConfig>()
    val updateItemEvent = SingleLiveEvent<UniversalRvData>()
    val scrollToPositionEvent = SingleLiveEvent<Int>()
    val actionItemEvent = SingleLiveEvent<ActionItemData>()

    fun onSecondaryButtonClicked() {
        locationSearchEvent.value = LocationSearchActivityStarterConfig()
    }

    override fun onActionClick(item: ActionItemData?) {
        item ?: return
        actionItemEvent.value = item
    }

    override fun onFieldAction(field: String, key: String) = Unit

    override fun onFieldAction(field: String, key: String, inputText: String) = Unit

    override fun onFieldClear(key: String) = Unit

    override fun onFieldTextChanged(field: String, text: String) = Unit
}
