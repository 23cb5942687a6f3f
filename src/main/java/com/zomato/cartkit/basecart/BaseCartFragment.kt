/*
 * Base cart screen holding the list, its adapter and optional header and footer views, all null
 * until a subclass sets them.
 */
package com.zomato.cartkit.basecart

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

open class BaseCartFragment : Fragment() {
    companion object
    var recyclerView: RecyclerView? = null
    var adapter: UniversalAdapter? = null
    var headerView: View? = null
    var footerView: View? = null
}
