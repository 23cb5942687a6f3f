/*
 * Checks under Robolectric that f_2 adds the installed AtomicProviders' headers to a media
 * DataSpec while keeping the spec's own headers, and reports the URI unchanged.
 */
package androidx.media3.exoplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RequestHeadersResolverTest {
    @Test
    fun resolvedMediaRequestsCarryTheProviderHeaders() {
        AtomicInitHolder.init(RuntimeEnvironment.getApplication(), object : AtomicProviders {
            override fun getHeaders() = mapOf("X-Client" to "district")
        })
        val uri = Uri.parse("http://127.0.0.1/video.mp4")
        // The spec already carries Range, and the result must hold both Range and X-Client, so the
        // headers are merged rather than replaced.
        val spec = f_2().resolveDataSpec(DataSpec.Builder().setUri(uri).setHttpRequestHeaders(mapOf("Range" to "bytes=0-")).build())
        assertEquals(mapOf("Range" to "bytes=0-", "X-Client" to "district"), spec.httpRequestHeaders)
        // A new f_2 maps the URI to itself.
        assertEquals(uri, f_2().resolveReportedUri(uri))
    }
}
