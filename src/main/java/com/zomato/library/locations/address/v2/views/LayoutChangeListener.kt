/*
 * Acts once, on the first layout change: it unregisters itself and sets the page host's bottom
 * offset to the dimen_20 size in pixels.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

class LayoutChangeListener(val fragment: ConfirmLocationFragment) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it one-shot, so later layout passes leave the offset
        // alone.
        view.removeOnLayoutChangeListener(this)
        fragment.pageHost?.get()?.updateBottomOffset(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_20))
    }
}
