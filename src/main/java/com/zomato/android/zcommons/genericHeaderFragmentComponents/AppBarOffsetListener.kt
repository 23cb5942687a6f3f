package com.zomato.android.zcommons.genericHeaderFragmentComponents

/** As the app bar collapses, the header fades with it. */
class AppBarOffsetListener(val fragment: HomeListGenericHeaderFragment) {
    fun onOffsetChanged(collapsedFraction: Float) {
        fragment.headerView?.alpha = 1f - collapsedFraction
    }
}
