/*
 * Checks UploadAeroBarListener.onDismissClicked for upload id 7: the first dismiss shows a "Delete
 * this upload?" dialog over the activity, and once 7 is in the manager's deletedUploadIds a second
 * dismiss shows no new dialog.
 */
package com.application.zomato.gooutandroid

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import com.zomato.zdatakit.userModals.UploadObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UploadAeroBarListenerTest {

    @Test
    fun dismissingAnUploadAsksOverTheResumedActivityUnlessItWasAlreadyDeleted() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = UploadManager(activity)
        val listener = UploadAeroBarListener(manager, UploadObject().apply { uploadId = 7 })

        listener.onDismissClicked(AeroBarData(5))
        // Idling lets a prompt posted to the main looper show before it is read.
        ShadowLooper.idleMainLooper()
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("Delete this upload?", prompt.findViewById<TextView>(android.R.id.message)!!.text.toString())
        prompt.dismiss()

        // deletedUploadIds is changed directly to mark id 7 as deleted.
        manager.deletedUploadIds.add(7)
        listener.onDismissClicked(AeroBarData(5))
        ShadowLooper.idleMainLooper()
        // The count is expected to stay at one, the first prompt; a new prompt for the deleted
        // upload would raise it.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
