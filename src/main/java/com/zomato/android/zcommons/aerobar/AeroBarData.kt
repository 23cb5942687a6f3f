package com.zomato.android.zcommons.aerobar

/**
 * One item of the aerobar, the strip shown over the app's pages; [type] is its layout.
 */
class AeroBarData(val type: Int) {
    var id: String? = null
    var imageUrl: String? = null
    var imageBackgroundColor = 0
    var title: String? = null
    var subtitle: String? = null
    var showProgress = false
    var showRightIconAction = false
    var showLeftIconAction = false
    var rightActionText: String? = null
    var rightActionTackbackText: String? = null
    var clickListener: ((AeroBarData) -> Boolean)? = null
        private set

    /** The listener returns whether the tap dismisses the item. */
    fun setAeroBarClickListener(listener: (AeroBarData) -> Boolean) {
        clickListener = listener
    }
}
