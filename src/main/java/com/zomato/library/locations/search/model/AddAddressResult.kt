package com.zomato.library.locations.search.model

import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the search hands back to its caller once an address is added. */
class AddAddressResult(val addressAction: ActionItemData? = null, val addressModel: AddressResultModel? = null)
