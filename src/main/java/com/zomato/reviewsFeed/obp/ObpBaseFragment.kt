package com.zomato.reviewsFeed.obp

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The reviews feed page's base: its list, its no-content view and the view model it reloads through. */
open class ObpBaseFragment : Fragment() {

    interface ViewModel {
        fun fetchData()
    }

    val handler = Handler(Looper.getMainLooper())
    var noContentView: NoContentView? = null
    var viewModel: ViewModel? = null
    var adapter: UniversalAdapter? = null

    fun showItems(items: List<*>) {
        noContentView?.visibility = android.view.View.GONE
        adapter?.setItems(items.filterIsInstance<UniversalRvData>())
    }
}
