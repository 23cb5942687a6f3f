package com.zomato.ui.atomiclib.utils.rv.data

// The payload that tells a list item whether it is now completely visible.
data class CompletelyVisiblePayload(val visible: Boolean)
