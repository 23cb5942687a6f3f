/*
 * OkHttp event listener factory that returns the same EventListener, held in extra, for every
 * call.
 */
package androidx.media3.exoplayer

import okhttp3.Call
import okhttp3.EventListener

@Suppress("UNCHECKED_CAST")
internal class V(@JvmField val extra: Any) : c0.a_2, EventListener.Factory {
    override fun create(call: Call): EventListener {
        return extra as EventListener
    }
}
