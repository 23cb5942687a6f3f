package androidx.media3.exoplayer

import android.net.Uri
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashReportInitializerTest {
    @Test
    fun everyMediaRequestCarriesTheSharedRequestHeaders() {
        val previous = AtomicInitHolder.config
        AtomicInitHolder.init(RuntimeEnvironment.getApplication(), object : AtomicProviders {
            override fun getRequestHeaders() = mapOf("x-access-token" to "t1", "x-city-id" to "4")
        })
        try {
            var opened: DataSpec? = null
            val upstream = object : BaseDataSource(true) {
                override fun open(dataSpec: DataSpec): Long {
                    opened = dataSpec
                    return 0
                }
                override fun read(buffer: ByteArray, offset: Int, length: Int) = -1
                override fun getUri(): Uri? = opened?.uri
                override fun close() {}
            }
            val source = ResolvingDataSource.Factory({ upstream }, CrashReportInitializer()).createDataSource()
            source.open(DataSpec.Builder().setUri("https://cdn.test/v.mp4").setHttpRequestHeaders(mapOf("Range" to "bytes=0-")).build())
            assertEquals(mapOf("Range" to "bytes=0-", "x-access-token" to "t1", "x-city-id" to "4"), opened!!.httpRequestHeaders)
        } finally {
            previous?.let { AtomicInitHolder.init(RuntimeEnvironment.getApplication(), it) }
        }
    }
}
