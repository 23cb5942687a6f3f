/*
 * Shows BaseGenericBottomSheet from plain GenericBottomSheetData and checks how its bottom button
 * and cross close it and dispatch actions. setUp installs a CommonsKitCommunicator in
 * AppContextHolder that records the type of each action it receives. This lets the tests see
 * exactly which actions the sheet sent out, and in which order. show creates the sheet with a
 * header title and an optional button, adds it under the tag GenericBottomSheetV2, and idles the
 * main looper so its views exist.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.district.R
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseGenericBottomSheetTest {
    /**
     * Collects the actionType of every action handed to the communicator, in arrival order; a null
     * action adds null.
     */
    private val handled = mutableListOf<String?>()
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Replaces the app-wide communicator for each test and ties it to this test's activity.
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) {
                handled += actionItemData?.actionType
            }
        })
    }

    private fun action(type: String) = ActionItemData(type)

    private fun show(button: ButtonData?): BaseGenericBottomSheet {
        val data = GenericBottomSheetData(header = GenericBottomSheetData.Header(title = TextData("Pick a slot")), bottomButton = button)
        val sheet = BaseGenericBottomSheet.create(data, "Edition")
        sheet.show(activity.supportFragmentManager, "GenericBottomSheetV2")
        // show commits asynchronously, so the looper must run before the sheet's views can be
        // read.
        ShadowLooper.idleMainLooper()
        return sheet
    }

    @Test
    fun theButtonClosesTheSheetThenRunsItsActionAndSecondaryActionsInOrder() {
        val sheet = show(ButtonData().apply {
            text = "Continue"
            clickAction = action("open_cart")
            secondaryClickActions = listOf(action("track"), action("refresh"))
        })
        assertEquals("Pick a slot", sheet.titleView.text.toString())
        assertEquals("Continue", sheet.bottomButton1.text.toString())

        sheet.bottomButton1.performClick()
        // Dismissal is posted, so the looper runs before isAdded is checked.
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
        // The primary action comes first, then the secondary actions in list order.
        assertEquals(listOf("open_cart", "track", "refresh"), handled)
    }

    @Test
    fun theCrossClosesTheSheet() {
        val sheet = show(null)
        sheet.requireView().requireViewById<View>(R.id.cross_icon).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aButtonWithoutAnActionLeavesTheSheetOpen() {
        // A button with text but no click action.
        val sheet = show(ButtonData().apply { text = "Okay" })
        sheet.bottomButton1.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, sheet.bottomButton1.visibility)
        assertEquals(true, sheet.isAdded)
        // Nothing is dispatched and the sheet is not dismissed.
        assertEquals(emptyList<String?>(), handled)
    }
}
