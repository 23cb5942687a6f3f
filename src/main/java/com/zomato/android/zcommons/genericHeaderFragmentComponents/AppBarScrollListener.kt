package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View

/** Once the app bar is collapsed, the toolbar shows the header's title in its place. */
class AppBarScrollListener(val fragment: HomeListGenericHeaderFragment) {
    fun onCollapsedChanged(collapsed: Boolean) {
        fragment.toolbarTitle?.visibility = if (collapsed) View.VISIBLE else View.GONE
    }
}
