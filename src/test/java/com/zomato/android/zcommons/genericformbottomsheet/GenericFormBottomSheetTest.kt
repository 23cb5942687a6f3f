/*
 * Exercises GenericFormBottomSheet as opened from an action. The sheet posts a form_id and a
 * comma-separated field list to gw/generic_form/page, and the StandInServer answers with the form.
 * The tests then fill its inputs, submit, retry, recreate the screen and drive its sticky location
 * snippet. setUp starts a fresh server and sets the base URL property before the lazy controller
 * builds the DeeplinkActivity, so setUp must come before any use of activity. open captures the
 * DZGenericFormBottomSheet through a fragment lifecycle callback and lays out its list so the
 * field views exist. inputs and allTexts walk the view tree depth first.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.standin.StandInServer
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import com.jalmevel.dining.bottomSheet.genericFormBottomSheet.DZGenericFormBottomSheet
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.ToastActionData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GenericFormBottomSheetTest {

    private val server = StandInServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /**
     * Kept as the controller rather than the activity so a test can call recreate. Because
     * activity calls get() on each read, it returns the new instance after a recreation.
     */
    private val controller by lazy {
        Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://search"))).setup().also { idle() }
    }

    private val activity get() = controller.get()

    private fun open(): GenericFormBottomSheet {
        // The post body names the form and its two fields; the server answers with a Name field
        // and a City field.
        val data = GenericFormBottomSheetData(apiData = ApiCallActionData(url = "gw/generic_form/page", postBody = """{"form_id":"about_you","fields":"name,city"}"""))
        var sheet: GenericFormBottomSheet? = null
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                // Only DZGenericFormBottomSheet instances are captured; any other fragment leaves
                // the last capture in place.
                sheet = f as? DZGenericFormBottomSheet ?: sheet
            }
        }, false)
        AppContextHolder.communicator.handleClickAction(activity, ActionItemData("open_generic_form_bottom_sheet", data))
        idle()
        val list = sheet!!.getRecyclerView()
        // Measuring and laying out binds the form rows, so inputs can find their EditTexts.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return sheet!!
    }

    private fun idle() {
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theFormSheetOpensFromItsActionAndShowsTheLoadedFields() {
        val sheet = open()
        assertEquals("Tell us about you", sheet.getHeader().requireViewById<TextView>(R.id.title).text.toString())
        val texts = allTexts(sheet.getRecyclerView())
        assertTrue(texts.containsAll(listOf("Name", "City")))
        // The hints come back in view order, one per field.
        assertEquals(listOf("Your name", "Your city"), inputs(sheet.getRecyclerView()).map { it.hint.toString() })
        assertEquals("Submit", sheet.getBottomButton().text.toString())
        assertTrue(sheet.getRecyclerView().isShown && sheet.getBottomButton().isShown)
    }

    @Test
    fun theButtonWaitsForEveryFieldAndSubmitsTheAnswersUnderPageAndSnippet() {
        val sheet = open()
        // Destructuring relies on inputs returning exactly the name field and then the city field.
        val (name, city) = inputs(sheet.getRecyclerView())
        // The button stays disabled until both fields hold text; it is still disabled once only
        // the name is set.
        assertFalse(sheet.getBottomButton().isEnabled)
        name.setText("Asha")
        assertFalse(sheet.getBottomButton().isEnabled)
        city.setText("Pune")
        assertTrue(sheet.getBottomButton().isEnabled)

        sheet.getBottomButton().performClick()
        idle()

        // Answers are nested by form id, then field id, then the input id name_value or
        // city_value.
        assertEquals(
            mapOf("about_you" to mapOf("name" to mapOf("name_value" to "Asha"), "city" to mapOf("city_value" to "Pune"))),
            server.genericFormRoutes.submissions["about_you"]
        )
        assertFalse(sheet.isAdded)
    }

    @Test
    fun afterAFailedSubmitTheButtonSubmitsAgain() {
        val sheet = open()
        val (name, city) = inputs(sheet.getRecyclerView())
        name.setText("Asha")
        city.setText("Pune")
        // Swaps the submit route for a 500 with an empty body. The failed submit must keep the
        // sheet open and restore the button's text so it can be pressed again.
        server.raw("POST", "gw/generic_form/submit") { StandInServer.Reply(500, StandInServer.TEXT, ByteArray(0)) }
        sheet.getBottomButton().performClick()
        idle()
        assertEquals("Submit", sheet.getBottomButton().text.toString())
        assertTrue(sheet.isAdded)

        // Registering the form routes again puts the working submit handler back.
        server.genericFormRoutes.register()
        sheet.getBottomButton().performClick()
        idle()
        assertEquals(mapOf("name" to mapOf("name_value" to "Asha"), "city" to mapOf("city_value" to "Pune")), server.genericFormRoutes.submissions["about_you"]?.get("about_you"))
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theFormSheetStaysOpenWhenItsScreenIsRecreated() {
        open()
        // recreate destroys and rebuilds the activity. The sheet must come back as exactly one
        // GenericFormBottomSheet with its header shown again.
        controller.recreate()
        idle()
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<GenericFormBottomSheet>().single()
        assertTrue(sheet.isAdded)
        assertEquals("Tell us about you", sheet.getHeader().requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theStickyLocationSnippetTicksItsCheckboxOnlyOnceTheCityWasGiven() {
        val sheet = open()
        val view = sheet.requireView()
        val checkBox = view.requireViewById<CheckBox>(R.id.checkbox)
        // With no stored city, the snippet reports it as not given.
        assertEquals("City: not given yet", view.requireViewById<TextView>(R.id.info_selection_container).text.toString())
        // Tapping the row leaves the box unticked and raises a toast asking for the city; the
        // toast is read only after the looper runs.
        view.requireViewById<View>(R.id.info_container_v3).performClick()
        assertFalse(checkBox.isChecked)
        idle()
        assertEquals("Give your city first", ShadowToast.getTextOfLatestToast())
        // Tapping the checkbox title ticks the box even though tapping the row did not.
        view.requireViewById<View>(R.id.checkbox_title).performClick()
        assertTrue(checkBox.isChecked)

        sheet.dismiss()
        idle()
        // Storing a submission with a city makes the next load of the form report that city, and
        // tapping the row then ticks the box.
        server.genericFormRoutes.submissions["about_you"] = mapOf("about_you" to mapOf("city" to mapOf("city_value" to "Pune")))
        val again = open().requireView()
        assertEquals("City: Pune", again.requireViewById<TextView>(R.id.info_selection_container).text.toString())
        again.requireViewById<View>(R.id.info_container_v3).performClick()
        assertTrue(again.requireViewById<CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun theLocationSnippetsInfoRowsRunTheirActionsInTheSheet() {
        val sheet = open()
        // A bare row holding only the two info views with the ids CartLocationVH binds to, which
        // is enough to bind it outside the sheet.
        val row = LinearLayout(activity).apply {
            listOf(R.id.info_selection_container, R.id.info_container_v2).forEach { addView(TextView(activity).apply { id = it }) }
        }
        // StickySnippetLocationCallback routes the row's click actions through the sheet, so each
        // show_toast action must produce its toast.
        CartLocationVH(row, StickySnippetLocationCallback(sheet)).setData(CartLocationVH.CartLocationData(
            infoSelectionContainer = CartLocationVH.InfoContainer(clickAction = ActionItemData("show_toast", ToastActionData("Pick a city"))),
            infoContainerV2 = CartLocationVH.InfoContainer(clickAction = ActionItemData("show_toast", ToastActionData("Name and city")))
        ))
        row.requireViewById<View>(R.id.info_selection_container).performClick()
        idle()
        assertEquals("Pick a city", ShadowToast.getTextOfLatestToast())
        row.requireViewById<View>(R.id.info_container_v2).performClick()
        idle()
        assertEquals("Name and city", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Depth-first collection of every EditText, in view order.
     */
    private fun inputs(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { inputs(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * EditText is matched before TextView because it is also a TextView; this leaves field
     * contents out, so only labels and other texts remain.
     */
    private fun allTexts(view: View): List<String> = when (view) {
        is EditText -> emptyList()
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
