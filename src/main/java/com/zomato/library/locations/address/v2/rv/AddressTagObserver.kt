package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.library.locations.address.v2.models.AddressTag

/** Type 0: the row's text input shows only while the row's own tag is the selected one. */
class AddressTagObserver(val view: LocationTagWithTextView, val type: Int) : Observer<AddressTag?> {
    override fun onChanged(value: AddressTag?) {
        val selected = value != null && value == view.tagData?.addressTag
        view.textInputField.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
