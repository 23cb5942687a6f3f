package com.application.edition.commons.bottomsheet.remindme

import android.view.View
import androidx.fragment.app.Fragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment

/**
 * On the confirm-location screen, choosing the location by hand hands the no-content state to the
 * screen's host.
 */
class FragmentActionClickListener(val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment as ConfirmLocationFragment).pageHost?.get()?.getInteraction()?.handleNoContent()
    }
}
