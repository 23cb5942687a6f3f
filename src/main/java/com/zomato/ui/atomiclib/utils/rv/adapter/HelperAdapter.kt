package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list adapter as its helpers see it: the items it shows. */
interface HelperAdapter {
    val items: List<UniversalRvData>
}
