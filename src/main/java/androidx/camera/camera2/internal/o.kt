/*
 * One object implements four callback interfaces over a single target. It resolves a future by
 * queueing work on an executor, serves as a listener event that only checks its argument's type,
 * forwards a success result to a function, and acts as a breadcrumb sink.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource

class o(
    val target: Any?,
) : CallbackToFutureAdapter.Resolver<Any?>, androidx.media3.common.util.ListenerSet.Event<Any?>,
    com.google.android.gms.tasks.OnSuccessListener<Any?>, com.google.firebase.crashlytics.internal.breadcrumbs.b_2 {

    /**
     * analyticsData is dropped, and only the list becomes target.
     */
    constructor(analyticsData: androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime, list: List<*>) : this(list)

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val controller = target as t
        // The completer goes into a p task that runs on controller.c, so the future is completed
        // on that executor and not on the caller's thread.
        val task = p(0, controller, completer)
        controller.c.execute(task)
        return "triggerAf"
    }

    override fun invoke(p1: Any) {
        p1 as androidx.media3.exoplayer.analytics.AnalyticsListener
    }

    override fun onSuccess(p1: Any?) {
        (target as Function1<Any?, Unit>).invoke(p1)
    }

    override fun a(breadcrumb: com.google.firebase.crashlytics.internal.breadcrumbs.a_2) {
        val proxy = target as com.google.firebase.crashlytics.a_2
        synchronized(proxy) {
            // While the source is the disabled one, breadcrumbs are also kept in c, and each is
            // still passed to b. Locking on proxy makes the check and both writes one step for
            // other code that locks proxy.
            if (proxy.b is DisabledBreadcrumbSource) {
                proxy.c.add(breadcrumb)
            }
            proxy.b.a(breadcrumb)
        }
    }
}
