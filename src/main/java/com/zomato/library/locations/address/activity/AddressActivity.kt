/*
 * Hosts the location search screen and serves as the host that confirm-location fragments ask for
 * their interaction. On first creation it adds the search fragment over the whole content area.
 * After recreation the fragment manager restores that fragment, so it is not added twice. The
 * interaction shows messages as short toasts, and it pops the back stack when there is no content
 * or when an address is saved.
 */
package com.zomato.library.locations.address.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.locationkit.data.MessageData
import com.zomato.commons.ZLatLng
import androidx.lifecycle.MutableLiveData
import com.application.zomato.district.R
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment

class AddressActivity : AppCompatActivity(), ConfirmLocationFragment.ConfirmLocationHost {

    private val interaction = object : ConfirmLocationFragment.Interaction {
        override val flagLiveData = MutableLiveData<Boolean>()
        override val latLngLiveData = MutableLiveData<ZLatLng>()
        override val itemsLiveData = MutableLiveData<List<Any>?>()

        override fun showMessage(data: MessageData?) {
            data?.message?.let { Toast.makeText(this@AddressActivity, it, Toast.LENGTH_SHORT).show() }
        }

        override fun handleNoContent() {
            supportFragmentManager.popBackStack()
        }

        override fun onAddressSaved(address: UserAddress) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.location_saved_addresses)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, LocationSearchFragment()).commitNow()
        }
    }

    override fun getInteraction(): ConfirmLocationFragment.Interaction = interaction

    /**
     * The offset becomes the content area's bottom padding, and the other sides are reset to zero.
     */
    override fun updateBottomOffset(offset: Int) {
        findViewById<View>(android.R.id.content)?.setPadding(0, 0, 0, offset)
    }
}
