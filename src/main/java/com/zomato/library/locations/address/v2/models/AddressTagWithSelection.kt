/*
 * A list row for one tag, with live data for the selected tag and the enabled flag.
 */
package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class AddressTagWithSelection(
    val addressTag: AddressTag?,
    val selectedAddressTag: MutableLiveData<AddressTag?>?,
    val enabled: LiveData<Boolean?>?
) : UniversalRvData
