/*
 * Shows the generic popup with a title and one list row. It checks the title, the row's text and
 * that the cross icon dismisses the popup. AtomicInitHolder is initialised with the activity and
 * AtomicInitConfig before the popup is built. The list is laid out by hand so the row exists as a
 * child view.
 */
package com.application.edition.commons.dialogs.generic_popup

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GenericPopupDialogFragmentTest {
    @Test
    fun popupShowsItsModelAndCrossClosesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Runs before show, so this init is in place by the time the popup's list rows are built.
        AtomicInitHolder.init(activity, AtomicInitConfig)
        val popup = GenericPopupDialogFragment().apply {
            arguments = Bundle().apply {
                // The init model pairs the popup title with the list of snippet data shown as its
                // rows.
                putSerializable("init_model", GenericPopupDialogFragment.InitModel(
                    ZTextData.create(22, TextData("Offers")),
                    listOf(V2ImageTextSnippetDataType19(titleData = ZTextData.create(44, TextData("Flat 20% off"))))
                ))
            }
        }
        popup.show(activity.supportFragmentManager, "GenericPopupDialogFragment")
        // Runs the queued show transaction so requireView has a view to search.
        ShadowLooper.idleMainLooper()
        val root = popup.requireView()
        assertEquals("Offers", root.findViewById<TextView>(com.application.zomato.district.R.id.title)!!.text.toString())
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(com.application.zomato.district.R.id.recycler_view)!!
        // Robolectric does not lay out the list itself; forced layout makes getChildAt(0) the
        // single row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Flat 20% off", (list.getChildAt(0) as ZV2ImageTextSnippetType19).title.text.toString())

        // After the cross icon's click and an idle, the popup should no longer be added.
        root.findViewById<android.view.View>(com.application.zomato.district.R.id.cross_icon)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(popup.isAdded)
    }
}
