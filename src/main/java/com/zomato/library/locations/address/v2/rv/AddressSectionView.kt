package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The address form's tag section: the tags row with its error line below. */
class AddressSectionView(context: Context) : LinearLayout(context) {

    val tagsRecyclerView = RecyclerView(context)
    val errorView = View(context)
    var adapter: UniversalAdapter? = null
    var tagField: AddressTagField? = null
    var showingAllTags = false
}
