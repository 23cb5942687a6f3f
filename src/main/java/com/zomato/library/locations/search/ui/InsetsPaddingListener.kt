/*
 * Pads the top of the fragment's root view by the system window top inset. A zero inset keeps the
 * existing padding, and the insets are returned unconsumed.
 */
package com.zomato.library.locations.search.ui

import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(val fragment: LocationSearchFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (insets.systemWindowInsetTop != 0) {
            fragment.binding.root.setPadding(0, insets.systemWindowInsetTop, 0, 0)
        }
        return insets
    }
}
