/*
 * Checks that CameraPreviewController.takePhoto ends with liveData holding Pair(0,
 * Uri.fromFile(controller.file)) and that the file exists. The result arrives asynchronously, so
 * the test idles the main looper and sleeps 10 ms in a loop for up to 20 seconds until liveData
 * has a value. It then releases the controller.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CameraPreviewControllerTest {
    @Test
    fun aTakenPhotoIsMovedToItsFileAndReportedWithItsUri() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val controller = CameraPreviewController(activity, activity, View(activity))
        controller.takePhoto()
        val deadline = System.currentTimeMillis() + 20000
        while (controller.liveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(Pair(0, Uri.fromFile(controller.file)), controller.liveData.value)
        assertTrue(controller.file.exists())
        controller.release()
    }
}
