/*
 * A tag row that also carries an address field, passing its tag, selection and enabled state to
 * its parent.
 */
package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AddressTagWithText(
    addressTag: AddressTag?,
    selectedAddressTag: MutableLiveData<AddressTag?>?,
    enabled: LiveData<Boolean?>?,
    val addressField: AddressField?
) : AddressTagWithSelection(addressTag, selectedAddressTag, enabled)
