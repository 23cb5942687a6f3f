/*
 * Exercises the shared EventBus through FaqSheetObserver wrappers. One test checks that
 * SpotlightVolumeClickListener flips the stored "is_volume_enabled_for_list" preference and posts
 * VolumeToggleEvent, and that only subscribers of that key receive it. The other checks that a
 * post from a worker thread is queued and delivered on the main thread. EventBus is static, so
 * each test removes its observers in a finally block to keep them out of later tests.
 */
package com.zomato.commons.events

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.application.zomato.eduikit.spotlightsnippet.type5.SpotlightVolumeClickListener
import com.application.zomato.eduikit.videoutils.VideoPlayEvent
import com.application.zomato.eduikit.videoutils.VolumeToggleEvent
import com.zomato.android.zcommons.faq.views.FaqSheetObserver
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EventBusTest {

    @Before
    fun setUp() {
        // ResourceUtils is given the application before every test, ahead of any click or post.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun volumeClickFlipsTheStoredFlagAndTellsSubscribersOfThatKeyOnly() {
        val volumeEvents = mutableListOf<Any?>()
        val playEvents = mutableListOf<Any?>()
        val volumeObserver = FaqSheetObserver({ volumeEvents.add(it) }, 0)
        val playObserver = FaqSheetObserver({ playEvents.add(it) }, 0)
        EventBus.subscribe(VolumeToggleEvent, volumeObserver)
        EventBus.subscribe(VideoPlayEvent, playObserver)
        val view = View(RuntimeEnvironment.getApplication())
        try {
            // The flag starts false, and each click inverts it.
            assertEquals(false, BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false))
            SpotlightVolumeClickListener().onClick(view)
            assertEquals(true, BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false))
            SpotlightVolumeClickListener().onClick(view)
            assertEquals(false, BasePreferencesManager.getBoolean("is_volume_enabled_for_list", false))
            // Delivery is by key: the volume observer gets both toggle events and the play
            // observer gets nothing.
            assertEquals(listOf<Any?>(BusEvent(VolumeToggleEvent), BusEvent(VolumeToggleEvent)), volumeEvents)
            assertTrue(playEvents.isEmpty())
        } finally {
            EventBus.unsubscribe(VolumeToggleEvent, volumeObserver)
            EventBus.unsubscribe(VideoPlayEvent, playObserver)
        }
        // After unsubscribing, a third click does not reach the observer, so the count stays at
        // two.
        SpotlightVolumeClickListener().onClick(view)
        assertEquals(2, volumeEvents.size)
    }

    @Test
    fun postFromAWorkerThreadIsDeliveredOnTheMainThread() {
        val threads = mutableListOf<Thread>()
        val observer = FaqSheetObserver({ threads.add(Thread.currentThread()) }, 1)
        EventBus.register(VideoPlayEvent, observer)
        try {
            // join guarantees that post has returned, yet nothing has been delivered, which shows
            // delivery is queued to the main looper rather than run on the worker.
            val worker = Thread { EventBus.post(BusEvent(VideoPlayEvent, "clip")) }
            worker.start()
            worker.join()
            assertTrue(threads.isEmpty())
            // Running the queued main-looper tasks delivers the event on the test thread, which is
            // the main thread here.
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(Thread.currentThread()), threads)
        } finally {
            EventBus.unregister(VideoPlayEvent, observer)
        }
    }
}
