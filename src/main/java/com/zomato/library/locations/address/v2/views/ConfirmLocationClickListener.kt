/*
 * Routes a confirm click: when the view model's load state is NO_CONTENT, the page interaction
 * handles the empty case; otherwise the view model runs its confirm action.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

class ConfirmLocationClickListener(val fragment: ConfirmLocationFragment) : ClickHandler {
    override fun onClick(view: View?) {
        if (fragment.viewmodel.getLoadState().value == LoadState.NO_CONTENT) {
            fragment.pageHost?.get()?.getInteraction()?.handleNoContent()
        } else {
            fragment.viewmodel.onConfirmClicked()
        }
    }

}
