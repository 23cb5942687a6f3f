package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

// Holds the callback that a recycler view's scroll handling reports to.
class RecyclerViewWrapper(val recyclerView: RecyclerView) {
    var callback: Any? = null
}
