/*
 * Checks that VernacContextWrapper exposes VernacResources and that text read through it matches
 * the application's own strings, both from getString and from a TextView created by the factory of
 * the wrapper's LayoutInflater. It also checks that createConfigurationContext still returns a
 * VernacContextWrapper. Finally, getString on an id with no string must still throw
 * Resources.NotFoundException.
 */
package com.zomato.android.zcommons.vernac

import android.content.res.Configuration
import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.android.zcommons.vernac.contextwrapper.VernacContextWrapper
import com.zomato.android.zcommons.vernac.resources.VernacResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VernacContextWrapperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun layoutsInflatedThroughTheWrapperTakeTheirTextFromVernacResources() {
        // Even with the three remaining constructor arguments null, the wrapper's resources must
        // be VernacResources.
        val wrapper = VernacContextWrapper(app, null, null, null)
        assertTrue(wrapper.resources is VernacResources)
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "@string/payments_retry").build()
        // Calls factory2 of the wrapper's inflater directly, with an attribute set holding
        // android:text="@string/payments_retry", so that the view is built by that factory without
        // inflating a layout file.
        val view = LayoutInflater.from(wrapper).factory2.onCreateView(null, "TextView", wrapper, attrs)
        assertEquals(app.getString(R.string.payments_retry), (view as TextView).text.toString())
        assertEquals(app.getString(R.string.payments_no_content), wrapper.getString(R.string.payments_no_content))
        // A context made for a new configuration must also be wrapped; otherwise strings read from
        // it would not go through VernacResources.
        assertTrue(wrapper.createConfigurationContext(Configuration(app.resources.configuration)) is VernacContextWrapper)
    }

    @Test(expected = Resources.NotFoundException::class)
    fun anUnknownStringStillFailsAfterTheRetry() {
        VernacContextWrapper(app, null, null, null).resources.getString(0x7f7f0001)
    }
}
