/*
 * Checks, under Robolectric and against a local HTTP server, that a data source from
 * CacheDataSourceFactory sends the request headers of the AtomicProviders installed in
 * AtomicInitHolder. Exactly one request must reach the server, carrying x-access-token t1. The
 * earlier config is saved first and put back in finally.
 */
package androidx.media3.exoplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec
import com.application.zomato.eduikit.videoutils.CacheDataSourceFactory
import com.sun.net.httpserver.HttpServer
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.lib.utils.VideoCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CrashReportInitializerTest {
    @Test
    fun videoRequestsCarryTheSharedRequestHeaders() {
        val app = RuntimeEnvironment.getApplication()
        val previous = AtomicInitHolder.config
        AtomicInitHolder.init(app, object : AtomicProviders {
            override fun getRequestHeaders() = mapOf("x-access-token" to "t1")
        })
        val seen = mutableListOf<String?>()
        // Port 0 lets the system pick a free port, which is read back through server.address. A
        // backlog of 0 takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                seen += exchange.requestHeaders.getFirst("x-access-token")
                // The declared length of 4 matches the four bytes written, so the client gets a
                // complete body.
                exchange.sendResponseHeaders(200, 4)
                exchange.responseBody.use { it.write(byteArrayOf(1, 2, 3, 4)) }
            }
            start()
        }
        try {
            VideoCacheUtils.init(app)
            val source = CacheDataSourceFactory(app).createDataSource()
            // open sends the request, and reading the 4 bytes and closing finish the exchange
            // before the check.
            source.open(DataSpec(Uri.parse("http://127.0.0.1:${server.address.port}/v.mp4")))
            source.read(ByteArray(4), 0, 4)
            source.close()
            assertEquals(listOf("t1"), seen)
        } finally {
            server.stop(0)
            // The old config is put back only if one existed. Otherwise the test's providers stay
            // installed.
            previous?.let { AtomicInitHolder.init(app, it) }
        }
    }
}
