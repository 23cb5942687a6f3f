/*
 * Adapts one captured object to four callbacks, each casting a to the type it expects: reporting a
 * player error to a listener, running a retry click action, refreshing a home list on
 * pull-to-refresh, and linking a future to CameraX's internal shutdown, which releases the
 * repository's cameras before it completes.
 */
package androidx.camera.core

import android.view.View
import androidx.camera.core.impl.CameraInternal
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.gooutandroid.home.homelist.HomeListFragment
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler

class t(@JvmField val a: Any?) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>, SwipeRefreshLayout.OnRefreshListener, ClickHandler {
    override fun invoke(invoke: Any) {
        invoke as Player.Listener
        invoke.onPlayerErrorChanged((a as androidx.media3.exoplayer.t0).f)
    }

    override fun onClick(view: View) {
        val retryClickHandler = a as Function0<*>
        retryClickHandler.invoke()
    }

    override fun onRefresh() {
        val fragment = a as HomeListFragment
        fragment.getViewModel().refresh("pull_to_refresh")
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val cameraX = a as CameraX
        val repository = cameraX.a
        // Releases every registered camera and yields the future that completes once all are released
        val future = synchronized(repository.a) {
            if (repository.b.isEmpty()) {
                // With no cameras left, the stored pending future is reused, or the j_2.c_2
                // constant when none was ever made.
                repository.d ?: androidx.camera.core.impl.utils.futures.j_2.c_2.b
            } else {
                var pending = repository.d
                // The future is created once and kept in repository.d, so later calls reuse it
                // while it stays set.
                if (pending == null) {
                    pending = CallbackToFutureAdapter.getFuture(androidx.camera.core.impl.k_2(repository))
                    repository.d = pending
                }
                // Cameras are copied into repository.c before b is cleared, and each camera's
                // release listener C receives the repository and that camera.
                repository.c.addAll(repository.b.values)
                for (camera in repository.b.values as Collection<CameraInternal>) {
                    camera.release().addListener(
                        androidx.camera.camera2.internal.C(1, repository, camera),
                        androidx.camera.core.impl.utils.executor.a_2.a()
                    )
                }
                repository.b.clear()
                pending
            }
        }
        // Completion is relayed to the caller's completer by u, run on cameraX.d.
        future.addListener(u(cameraX, completer), cameraX.d)
        return "CameraX shutdownInternal"
    }
}
