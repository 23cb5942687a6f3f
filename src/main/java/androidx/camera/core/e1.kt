/*
 * One target object adapts to four callback interfaces, and each method casts the target to the
 * type it needs. then turns a registration Bundle into an ID or an IOException, attachCompleter
 * stores a future's completer in an AtomicReference, onClick runs a lambda, and handle links an
 * analytics connector to Crashlytics breadcrumbs. Only the method whose cast matches the target
 * may be called.
 */
package androidx.camera.core

import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver
import com.zomato.ui.atomiclib.data.interfaces.ClickHandler
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class e1(val target: Any) : CallbackToFutureAdapter.Resolver<Any?>, com.google.firebase.inject.Deferred.DeferredHandler<AnalyticsConnector>, com.google.android.gms.tasks.Continuation<Bundle, String>, ClickHandler {
    /**
     * Lets a lambda be passed directly, for the onClick path.
     */
    constructor(function: () -> Unit) : this(function as Any)

    /**
     * Keys are checked in order: registration_id, then unregistered, and only when both are
     * missing does error decide the failure; getResult rethrows an IOException held by the task as
     * it is.
     */
    override fun then(task: Task<Bundle>): String {
        val result: Bundle? = task.getResult(IOException::class.java)

        var registrationId: String? = null
        if (result != null) {
            registrationId = result.getString("registration_id")
            if (registrationId == null) {
                registrationId = result.getString("unregistered")
                if (registrationId == null) {
                    val error = result.getString("error")
                    // "RST" becomes INSTANCE_ID_RESET, any other error text becomes the exception
                    // message, and a bundle with none of the three keys, or a null bundle, gives
                    // SERVICE_NOT_AVAILABLE.
                    if ("RST" == error) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (error != null) {
                        throw IOException(error)
                    }
                    result.toString()
                    Throwable()
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
            }
        } else {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        return registrationId
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        (target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>?>).set(completer)
        // CallbackToFutureAdapter uses this returned value as the future's debug tag.
        return "startRecording"
    }

    override fun onClick(view: View?) {
        (target as () -> Unit).invoke()
    }

    override fun handle(provider: com.google.firebase.inject.Provider<AnalyticsConnector>) {
        val crashlyticsCore = target as com.google.firebase.crashlytics.a_2

        val logger = com.google.firebase.crashlytics.internal.f_2.b
        logger.a(3)

        val connector = provider.get()
        val analyticsEventLogger = com.google.firebase.crashlytics.internal.analytics.d_2(connector)

        val handler = com.google.firebase.crashlytics.b_2()
        // The handler is registered under "clx" first, and "crash" is tried only when that returns
        // null.
        var connectorToBreadcrumbs = connector.g("clx", handler)

        if (connectorToBreadcrumbs == null) {
            logger.a(3)
            connectorToBreadcrumbs = connector.g("crash", handler)

            if (connectorToBreadcrumbs != null) {
                logger.a(5)
            }
        }

        if (connectorToBreadcrumbs != null) {
            logger.a(3)
            val breadcrumbSource = BreadcrumbAnalyticsEventReceiver()
            // Built from analyticsEventLogger with a 500 ms timeout argument.
            val deferredBreadcrumbSource = com.google.firebase.crashlytics.internal.analytics.c_2(analyticsEventLogger, 500, TimeUnit.MILLISECONDS)

            // Holding crashlyticsCore's lock while replaying its buffered events in c and swapping
            // in the new receiver and logger keeps the replay and the switch together for any code
            // that also locks the core.
            synchronized(crashlyticsCore) {
                for (analyticsEvent in (crashlyticsCore.c as ArrayList<com.google.firebase.crashlytics.internal.breadcrumbs.a_2>)) {
                    breadcrumbSource.a(analyticsEvent)
                }

                // The handler and the core get the same receiver and logger instances.
                handler.b = breadcrumbSource
                handler.a = deferredBreadcrumbSource

                crashlyticsCore.b = breadcrumbSource
                crashlyticsCore.a = deferredBreadcrumbSource
            }
        } else {
            logger.a(5)
        }
    }
}
