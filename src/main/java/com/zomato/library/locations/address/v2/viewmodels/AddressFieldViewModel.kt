/*
 * Binds one AddressField to a list row: setItem casts the incoming item, passes its text to
 * TextHelper.checkText, then calls notifyChange so bindings reread the field. User events leave
 * through the AddressFieldInteraction given to the constructor.
 */
package com.zomato.library.locations.address.v2.viewmodels

import com.zomato.commons.helpers.TextHelper
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel

class AddressFieldViewModel(val interaction: AddressFieldInteraction) : ItemViewModel() {
    var field: AddressField? = null
    override fun setItem(item: Any?) {
        // A null item is accepted and leaves field null, but an item of any other type fails this
        // cast.
        field = item as AddressField?
        TextHelper.checkText(field?.text)
        notifyChange()
    }

    interface AddressFieldInteraction {
        fun onFieldAction(field: String, key: String)
        fun onFieldClear(key: String)
        fun onActionClick(item: ActionItemData?)
        fun onFieldTextChanged(field: String, text: String)
        /**
         * This overload differs from the two-argument onFieldAction only by also carrying the text
         * typed in the field.
         */
        fun onFieldAction(field: String, key: String, inputText: String)
    }
}
