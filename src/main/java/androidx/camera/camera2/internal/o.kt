package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource

class o(
    val target: Any?,
) : CallbackToFutureAdapter.b_2<Any?>, androidx.media3.common.util.m_2.a_2<Any?>,
    com.google.android.gms.tasks.e_2<Any?>, com.google.firebase.crashlytics.internal.breadcrumbs.b_2 {

    /**
     * analyticsData is dropped; only the list becomes the target.
     */
    constructor(analyticsData: androidx.media3.exoplayer.analytics.b_2.a_2, list: List<*>) : this(list)

    override fun e(completer: CallbackToFutureAdapter.a_2<Any?>): Any {
        val controller = target as t
        // The work runs on controller.c, not the caller's thread; the returned string only
        // describes the future.
        val task = p(0, controller, completer)
        controller.c.execute(task)
        return "triggerAf"
    }

    override fun invoke(p1: Any?) {
        p1 as androidx.media3.exoplayer.analytics.b_2
    }

    override fun onSuccess(p1: Any?) {
        (target as Function1<Any?, Unit>).invoke(p1)
    }

    override fun a(breadcrumb: com.google.firebase.crashlytics.internal.breadcrumbs.a_2) {
        val proxy = target as com.google.firebase.crashlytics.a_2
        synchronized(proxy) {
            // While the source is disabled, breadcrumbs are also kept in c; they always go to b,
            // with check and add under the proxy lock.
            if (proxy.b is DisabledBreadcrumbSource) {
                proxy.c.add(breadcrumb)
            }
            proxy.b.a(breadcrumb)
        }
    }
}
