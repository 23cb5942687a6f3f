/*
 * Shows EdDialog with a title and a subtitle in its init model and checks that both texts reach
 * the dialog's binding after the show transaction runs.
 */
package com.application.edition.commons.dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EdDialogTest {
    @Test
    fun dialogShowsItsInitModel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = EdDialog().apply {
            arguments = Bundle().apply {
                // The model goes into arguments under EdDialog.INIT_MODEL before show, so it is in
                // place when the dialog builds its views.
                putSerializable(EdDialog.INIT_MODEL, EdDialog.InitModel(ZTextData.create(22, TextData("Booked")), ZTextData.create(13, TextData("See you there"))))
            }
        }
        dialog.show(activity.supportFragmentManager, "EdDialog")
        // Idling runs the commit that show queued; before it, the dialog's view does not yet
        // exist.
        ShadowLooper.idleMainLooper()
        assertEquals("Booked", dialog.binding!!.title.text.toString())
        assertEquals("See you there", dialog.binding!!.subtile.text.toString())
    }
}
