/*
 * Drives CreditLineWalletSignUpActivity and its CreditLineWalletViewModel against a local
 * StandInServer, whose zcommonsRoutes decide whether a credit line is offered. With no offer, the
 * details load fails, the no-content view shows, and sign-up returns an error whose message is
 * also toasted. Once creditLineOffered is set, a retry or a new sign-up succeeds and links
 * credit_line_1. The last test points RetrofitHelper at a port with nothing listening, then starts
 * a bare HttpServer there before tapping retry.
 */
package payments.zomato.paymentkit.creditlinewallet

import android.app.Activity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.application.standin.StandInServer
import com.sun.net.httpserver.HttpServer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletViewModel
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse
import java.net.InetSocketAddress
import java.net.ServerSocket
import com.application.standin.waitFor

@RunWith(RobolectricTestRunner::class)
class CreditLineWalletSignUpActivityTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        // ResourceUtils is given the application before any activity is built.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
    }

    @Test
    fun detailsLoadAndSigningUpLinksAWalletOnlyWhereACreditLineIsOffered() {
        val activity = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[CreditLineWalletViewModel::class.java]
        // By default no credit line is offered, so the first details fetch ends in ERROR.
        waitFor { viewModel.repository.creditLineDetailsResult.value?.status == Resource.Status.ERROR }
        // Idling the looper lets the activity apply the error to its views before visibility is
        // read.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.noContentView.visibility)

        activity.signUpButton.button.performClick()
        waitFor { viewModel.addWalletResult.value != null }
        assertEquals(Resource.Status.ERROR, viewModel.addWalletResult.value?.status)
        assertEquals("Credit line is not available for this account", viewModel.addWalletResult.value?.message)

        server.zcommonsRoutes.creditLineOffered = true
        (activity.noContentView.getChildAt(1) as View).performClick()
        waitFor { viewModel.creditLineDetails.value != null }
        assertEquals("success", viewModel.creditLineDetails.value?.status())
        assertEquals(View.GONE, activity.noContentView.visibility)
        activity.signUpButton.button.performClick()
        waitFor { viewModel.addWalletResult.value?.status == Resource.Status.SUCCESS }
        assertEquals("success", viewModel.addWalletResult.value?.data?.status)
        // Only the second, accepted sign-up is recorded as a linked wallet.
        assertEquals(listOf("credit_line_1"), server.zcommonsRoutes.linkedWallets)
        // The button is enabled again after the request has ended.
        assertTrue(activity.signUpButton.isEnabled)
    }

    @Test
    fun aLinkedWalletIsHandedBackAndTheScreenClosesWhileARefusalOnlySaysWhy() {
        val activity = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[CreditLineWalletViewModel::class.java]
        activity.signUpButton.button.performClick()
        waitFor { viewModel.addWalletResult.value != null }
        // A refusal shows its message as a toast and leaves the activity open with the button
        // enabled.
        assertEquals("Credit line is not available for this account", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(activity.signUpButton.isEnabled)

        server.zcommonsRoutes.creditLineOffered = true
        activity.signUpButton.button.performClick()
        // An accepted sign-up finishes the activity with RESULT_OK and puts the linked ZWallet in
        // the linked_wallet extra.
        waitFor { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getSerializableExtra("linked_wallet") is GSONGenericAddWalletResponse.ZWallet)
        assertEquals(listOf("credit_line_1"), server.zcommonsRoutes.linkedWallets)
    }

    @Test
    fun anUnreachableServerShowsTheNoContentViewAndRetryFetchesAgain() {
        // Binding a ServerSocket to port 0 and closing it gives a free local port with nothing
        // listening, so the first fetch cannot connect.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, "http://127.0.0.1:$port/")
        val activity = Robolectric.buildActivity(CreditLineWalletSignUpActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[CreditLineWalletViewModel::class.java]
        waitFor { activity.noContentView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.noContentView.visibility)

        // The late server answers every path with a minimal success body, which is enough for
        // creditLineDetails to get a value on retry.
        val late = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                val bytes = """{"response":{"status":"success"}}""".toByteArray()
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        (activity.noContentView.getChildAt(1) as View).performClick()
        waitFor { viewModel.creditLineDetails.value != null }
        late.stop(0)
        assertEquals(View.GONE, activity.noContentView.visibility)
    }
}
