/*
 * Builds an intent for AddressActivity, with the given flags added to it.
 */
package com.zomato.library.locations.share

import android.content.Context
import android.content.Intent
import com.zomato.library.locations.address.activity.AddressActivity

class LocationRouterImpl {
    fun createShareAddressActivityIntent(context: Context, flags: Int): Intent =
        Intent(context, AddressActivity::class.java).addFlags(flags)
}
