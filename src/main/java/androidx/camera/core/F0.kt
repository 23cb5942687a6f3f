/*
 * Wraps one untyped object and implements four callback interfaces, each casting that object to
 * the type its own callback expects. A given instance is therefore usable only through the
 * interface that matches what it wraps.
 */
package androidx.camera.core

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.q
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroVM
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroVMImpl

/**
 * Adapts a single bound object to several callback interfaces.
 */
class F0(o: Any?) : CallbackToFutureAdapter.Resolver<Any?>,
    SynchronizationGuard.CriticalSection<Any?>, SwipeRefreshLayout.OnRefreshListener,
    ClickHandler {

    @JvmField
    val a: Any? = o

    override fun onRefresh() {
        val fragment = a as BaseApiFragment
        // The refreshing flag is set before new data is requested.
        fragment.isRefreshing = true
        fragment.refreshData()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val reader = a as G0
        // The completer is stored while holding the reader's lock a. The returned string is only a
        // descriptive label for the resulting future.
        synchronized(reader.a) {
            reader.k = completer
            return "ProcessingImageReader-close"
        }
    }

    override fun execute(): Any? {
        val initializer = a as q
        // Calls c.a with 1 for every transport context returned by b.W(). Null is returned because
        // the critical section yields no value.
        for (context: TransportContext in initializer.b.W()) {
            initializer.c.a(context, 1)
        }
        return null
    }

    override fun onClick(view: View) {
        val viewModel: ZomatoMoneyIntroVM = a as ZomatoMoneyIntroVMImpl
        viewModel.fetchData(false, null)
    }
}
