/*
 * Checks the application object the runner builds from the manifest: it must be a DistrictApp
 * whose injected flag is true, with debugDrawerHelper set, registered as AtomicInitHolder.context
 * and as the districtApp of DequeFactory.appListener, and whose Hilt component yields the app's
 * own ActivityRetainedCBuilder.
 */
package com.application.zomato.gooutandroid

import com.application.edition.login.communicator.DequeFactory
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DistrictAppTest {

    @Test
    fun appFromTheManifestStartsInjected() {
        // The cast fails if the manifest names another Application class.
        val app = RuntimeEnvironment.getApplication() as DistrictApp
        assertTrue(app.injected)
        assertNotNull(app.debugDrawerHelper)
        assertSame(app, AtomicInitHolder.context)
        assertSame(app, DequeFactory.appListener?.districtApp)
        // This cast fails if the generated component does not implement Hilt's retained-component
        // builder entry point.
        val retained = (app.generatedComponent() as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder()
        assertTrue(retained is DistrictAppComponent.ActivityRetainedCBuilder)
    }
}
