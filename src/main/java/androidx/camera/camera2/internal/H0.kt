/*
 * Wraps one target that serves either as a future resolver or as a click handler, depending on
 * which interface method the caller invokes.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.zomato.library.locations.search.ui.SelectionFragment
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

class H0(
    val target: Any?,
) : CallbackToFutureAdapter.Resolver<Void>, ClickHandler {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val session = target as K0
        // The session keeps the completer so it can finish the streaming future later;
        // CallbackToFutureAdapter uses the returned string only as a debug tag.
        session.r = completer
        return "StartStreamingFuture[session=$session]"
    }

    override fun onClick(view: View?) {
        (target as SelectionFragment).viewModel.fetchData()
    }

}
