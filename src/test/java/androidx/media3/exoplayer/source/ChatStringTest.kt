/*
 * Checks that S.a, given a string resource id, returns the same text as the application's
 * getString for that id.
 */
package androidx.media3.exoplayer.source

import com.application.zomato.district.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatStringTest {
    @Test
    fun chatStringsAreReadThroughTheContextTheAppStartsTheChatSdkWith() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.getString(R.string.app_name), S.a(R.string.app_name, "getString(...)"))
    }
}
