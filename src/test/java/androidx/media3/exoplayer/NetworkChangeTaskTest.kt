/*
 * Checks that running n0 does not call its callback directly. It must queue exactly one runnable,
 * which calls the callback once when run.
 */
package androidx.media3.exoplayer

import com.google.firebase.firestore.remote.h_2
import io.grpc.android.b_2
import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkChangeTaskTest {
    @Test
    fun aNetworkChangeRunsOnTheMonitorQueueAndTellsTheCallback() {
        val queued = ArrayList<Runnable>()
        var told = 0
        n0(2, h_2 { queued.add(it) }, b_2.a_2 { told++ }).run()
        assertEquals(0, told)
        queued.single().run()
        assertEquals(1, told)
    }
}
