package com.zomato.android.zcommons.recyclerview

// A list item that shows the nitro overlay; its listener hears the overlay's action.
class NitroOverlayItem(val listener: Listener) : RecyclerItemData {

    interface Listener {
        fun onActionClicked(payload: Any?)
    }
}
