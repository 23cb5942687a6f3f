/*
 * A tag list with a shared live selected tag and enabled flag.
 */
package com.zomato.library.locations.address.v2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AddressTagField(
    val list: List<AddressTag>,
    val selectedAddressTag: MutableLiveData<AddressTag?>,
    val tagsEnabled: LiveData<Boolean?>
)
