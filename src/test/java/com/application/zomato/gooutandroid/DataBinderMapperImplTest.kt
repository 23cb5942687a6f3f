/*
 * Checks the app's DataBinderMapperImpl: a() must give 11 entries, the second of a
 * DataBinderMapperImpl class from another package, and b, c and d must answer null or 0 for the id
 * 42 and for null or unknown keys.
 */
package com.application.zomato.gooutandroid

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun theAppMapperBindsNoLayoutOfItsOwnAndHandsOnToElevenModuleMappers() {
        val mapper = DataBinderMapperImpl()
        assertEquals(11, mapper.a().size)
        // Compares the runtime class name, so a reordering of the entries fails here.
        assertEquals("com.quavaren.webkit.DataBinderMapperImpl", mapper.a()[1].javaClass.name)
        val view = View(RuntimeEnvironment.getApplication())
        assertNull(mapper.b(null, view, 42))
        assertNull(mapper.c(null, emptyArray(), 42))
        assertEquals(0, mapper.d(null))
        // An unknown key gets 0, just as null does.
        assertEquals(0, mapper.d("layout/unknown_0"))
    }
}
