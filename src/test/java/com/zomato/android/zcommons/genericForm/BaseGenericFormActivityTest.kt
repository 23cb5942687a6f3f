/*
 * Drives the KYC form screen end to end under Robolectric. A wallet kit action launches
 * BaseGenericFormActivity from a host activity, and the screen loads its page from the
 * StandInServer. The tests then read the screen's view tree by child index to type into fields,
 * tap submit and read errors. Each test starts the server when its field is initialised, points
 * RetrofitHelper at it through a system property in setUp, and undoes both in stop. The property
 * must therefore be set before any activity is built. The server's genericPageRoutes record form
 * opens and submissions, and the tests both read and preload them.
 */
package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.standin.StandInServer
import com.application.standin.waitFor
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseGenericFormActivityTest {
    /**
     * Started when the field is initialised; JUnit builds a new test instance for each test
     * method, so every test gets its own running server.
     */
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        // Must run before openForm builds any activity, so that the screen's requests reach this
        // server.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        // Cleared after each test so a later test cannot reach this stopped server.
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    /** The wallet kit's KYC action opens the form screen, which loads the flow's page. */
    private fun openForm(saved: Bundle? = null): BaseGenericFormActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Under Robolectric, starting an activity from the host only records the intent. That
        // recorded intent is then replayed into a real controller for BaseGenericFormActivity.
        WalletKitActionResolver.resolveAction(host, ActionItemData("open_kyc_flow", OpenKycFlowActionData("wallet_kyc")), null, "wallet")
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(BaseGenericFormActivity::class.java, intent)
        // A non-null saved bundle goes through setup(Bundle), which passes it as
        // savedInstanceState and takes the restore path; an empty Bundle is enough for that.
        val form = (if (saved == null) controller.setup() else controller.setup(saved)).get()
        // Waits until both fields are in the adapter and the content view has been laid out; the
        // count of 2 matches the inputs the tests fill at positions 0 and 1.
        waitFor { form.adapter?.itemCount == 2 && form.findViewById<View>(android.R.id.content)!!.isLaidOut }
        return form
    }

    /**
     * The screen's first content child. The tests rely on its child order: title at index 0, field
     * list at 1, error text at 4 and the submit button last.
     */
    private fun root(form: BaseGenericFormActivity) = form.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup

    private fun input(form: BaseGenericFormActivity, position: Int): EditText {
        val list = root(form).getChildAt(1) as RecyclerView
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its view holders;
        // without it, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Each field view is expected to hold exactly one input; single() throws if a field has
        // none or several.
        return (list.findViewHolderForAdapterPosition(position)!!.itemView as FormFieldViewRenderer.FormFieldView).inputs.values.single()
    }

    private fun submit(form: BaseGenericFormActivity) {
        // The submit button is taken as the last child of the root.
        root(form).let { it.getChildAt(it.childCount - 1) }.performClick()
    }

    @Test
    fun aKycFormFlagsAnEmptyFieldShowsTheServersRefusalAndClosesOnceTheConsentedAnswersAreAccepted() {
        val form = openForm()
        waitFor { server.genericPageRoutes.kycFormOpens["wallet_kyc"] == 1 }
        assertEquals(1, server.genericPageRoutes.kycFormOpens["wallet_kyc"])

        // An empty submit must stop at client-side validation: the first input gets an error and
        // nothing reaches the server.
        submit(form)
        assertNotNull(input(form, 0).error)
        assertTrue(server.genericPageRoutes.kycSubmissions.isEmpty())

        input(form, 0).setText("ABC12")
        input(form, 1).setText("Asha Rao")
        (form.checkBox!!.parent as View).performClick()
        assertEquals("true", form.getViewModel().formValues["consent"])
        submit(form)
        val error = root(form).getChildAt(4) as TextView
        // The server refuses the short PAN, and its message arrives asynchronously in the error
        // text at root index 4.
        waitFor { error.text.isNotEmpty() }
        assertEquals("Please enter a valid PAN", error.text.toString())

        input(form, 0).setText("ABCDE1234F")
        submit(form)
        waitFor { form.isFinishing }
        assertTrue(form.isFinishing)
        // The stored submission holds only the two text fields; consent is not part of it.
        assertEquals(mapOf("pan_number" to "ABCDE1234F", "full_name" to "Asha Rao"), server.genericPageRoutes.kycSubmissions["wallet_kyc"])
    }

    @Test
    fun aFormRestoredAfterItsProcessWasKilledLoadsItsPage() {
        val form = openForm(Bundle())
        assertEquals("Complete your KYC", (root(form).getChildAt(0) as TextView).text.toString())
        assertEquals(2, form.adapter?.itemCount)
    }

    @Test
    fun theWalletsKycRefreshLoadsTheOpenFormAgain() {
        val form = openForm()
        val title = root(form).getChildAt(0) as TextView
        assertEquals("Complete your KYC", title.text.toString())
        // Preloading a submission makes the next page load come back in its under-review state,
        // with the answers already filled in.
        server.genericPageRoutes.kycSubmissions["wallet_kyc"] = mapOf("pan_number" to "ABCDE1234F", "full_name" to "Asha Rao")

        // The refresh action names the page id wallet_kyc_form. Resolving it against the open form
        // reloads the page in place, so the same title view changes its text.
        WalletKitActionResolver.resolveAction(form, ActionItemData("refresh_pages", listOf(RefreshPagesData("wallet_kyc_form"))), null, "wallet")
        waitFor { title.text.toString() == "Your details are under review" }

        assertEquals("Your details are under review", title.text.toString())
        assertEquals("ABCDE1234F", input(form, 0).text.toString())
        assertTrue(form.checkBox!!.isChecked)
        assertNull(input(form, 0).error)
    }
}
