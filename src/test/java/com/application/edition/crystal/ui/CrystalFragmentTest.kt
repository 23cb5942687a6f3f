/*
 * Hosts CrystalFragment in the activity that StandInHostTest's host call returns. The host is
 * given a factory, keyed by the view model's class name, that builds the view model on a Retrofit
 * service. Each test registers a proto route, adds the fragment with commitNow and polls the main
 * looper until the response is bound. The tests cover page load actions, the overlay button's
 * deeplink and system bar padding. Several handlers are static fields, so resetCommunicator undoes
 * them after every test.
 */
package com.application.edition.crystal.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.application.edition.commons.communicator.Communicator
import com.application.zomato.gooutandroid.clickaction.EdClickActionHandler
import com.application.edition.commons.utils.SingleActivityHandler
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.OverlayContainer
import com.quavaren.snippetregistrykt.protos.Text
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.compose.foundation.text.y
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.application.edition.crystal.repo.CrystalRepository
import com.application.edition.crystal.repo.OfflineStore
import com.application.edition.crystal.service.CrystalService
import com.application.edition.crystal.vm.CrystalViewModel
import com.application.edition.network.ServiceFactory
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.CrystalRequest
import com.quavaren.snippetregistrykt.protos.CrystalResponse
import com.quavaren.snippetregistrykt.protos.PageLoadAction
import com.quavaren.snippetregistrykt.protos.ResponseStatus
import com.quavaren.snippetregistrykt.protos.Status
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.quavaren.webkit.StandInHostTest
import com.zomato.android.zcommons.init.AppContextHolder
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.ui.atomiclib.data.action.ActionItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class CrystalFragmentTest : StandInHostTest() {

    @After
    fun resetCommunicator() {
        // These three fields are static, so a value set by one test would reach the next unless it
        // is cleared here.
        Communicator.actionHandler = null
        AppContextHolder.communicator = object : CommonsKitCommunicator {}
        y.a = null
    }

    /** Opens a crystal page whose one load action is open_payment_settings and waits until the app has handled it. */
    private fun openPageWithALoadAction(): Triple<HiltTestActivity, CrystalFragment, List<String?>> {
        // Every request to this route gets a success status and a single load action of type
        // open_payment_settings.
        server.proto("gw/test/crystal", CrystalRequest.ADAPTER, CrystalResponse.ADAPTER) { _, _ ->
            CrystalResponse(ResponseStatus(Status.STATUS_SUCCESS), page_load_actions = listOf(PageLoadAction(click_action = ClickAction(type = "open_payment_settings"))))
        }
        val activity = host(CrystalViewModel::class.java.name to {
            CrystalViewModel(CrystalRepository(ServiceFactory.createService(CrystalService::class.java), OfflineStore()))
        })
        val handled = mutableListOf<String?>()
        // This communicator records each action type instead of acting on it, so the tests can
        // count how many times the action ran.
        AppContextHolder.init(activity, object : CommonsKitCommunicator {
            override fun handleClickAction(context: Context, actionItemData: ActionItemData?) {
                handled += actionItemData?.actionType
            }
        })
        val fragment = CrystalFragment().apply {
            // init_model carries the URL the fragment requests, here the route registered above.
            arguments = Bundle().apply { putSerializable("init_model", CrystalFragment.InitModel(hashMapOf("url" to "gw/test/crystal"))) }
        }
        // commitNow attaches the fragment synchronously, so its load starts before the polling
        // loop.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 20000
        while (handled.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return Triple(activity, fragment, handled)
    }

    @Test
    fun thePagesLoadActionRunsOnceItArrivesAndNotAfterThePageIsGone() {
        val (activity, fragment, handled) = openPageWithALoadAction()
        assertEquals(listOf("open_payment_settings"), handled)

        activity.finish()
        // Runs the same action by hand after finish. The handled list must not grow past its
        // single entry.
        CrystalActionRunnable(0, fragment, PageLoadAction(click_action = ClickAction(type = "open_payment_settings"))).run()
        assertEquals(1, handled.size)
    }

    @Test
    fun thePagesLoadActionDoesNotRunAgainWhenThePageComesBackFromTheBackStack() {
        val (activity, _, handled) = openPageWithALoadAction()

        // Replacing the page and pushing it to the back stack removes its view; popping brings the
        // view back. The handled list must still hold only one entry afterwards.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("open_payment_settings"), handled)
    }

    @Test
    fun theOverlayButtonOpensItsLinkThroughTheAppsActionHandler() {
        server.proto("gw/test/crystal", CrystalRequest.ADAPTER, CrystalResponse.ADAPTER) { _, _ ->
            CrystalResponse(ResponseStatus(Status.STATUS_SUCCESS), overlay_container = OverlayContainer(Text("Booked"),
                button = Button(text = "View ticket", click_action = ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://ticket?id=7")))))
        }
        val activity = host(CrystalViewModel::class.java.name to {
            CrystalViewModel(CrystalRepository(ServiceFactory.createService(CrystalService::class.java), OfflineStore()))
        })
        // A real click action handler is installed here, so the click ends in a started activity
        // rather than a recorded type.
        Communicator.actionHandler = EdClickActionHandler(SingleActivityHandler())
        val fragment = CrystalFragment().apply {
            arguments = Bundle().apply { putSerializable("init_model", CrystalFragment.InitModel(hashMapOf("url" to "gw/test/crystal"))) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 20000
        // The button only becomes visible once the overlay from the response is bound, so
        // visibility is the readiness signal.
        while (fragment.binding.crystalOverlayButton.visibility != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals("View ticket", fragment.binding.crystalOverlayButton.text.toString())
        fragment.binding.crystalOverlayButton.performClick()
        ShadowLooper.idleMainLooper()
        // The deeplink in the button's click action becomes the data of the started activity.
        assertEquals("edition://ticket?id=7", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    @Test
    fun systemBarsPadTheHeaderOnTopAndTheListBelow() {
        val activity = host(CrystalViewModel::class.java.name to {
            CrystalViewModel(CrystalRepository(ServiceFactory.createService(CrystalService::class.java), OfflineStore()))
        })
        // The atomic UI kit is initialised with the app's config before the fragment is added.
        AtomicInitHolder.init(activity.application, AtomicInitConfig)
        val fragment = CrystalFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // System bar insets of 24 px on top and 48 px at the bottom.
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build()
        ViewCompat.dispatchApplyWindowInsets(fragment.requireView(), insets)
        assertEquals(24, fragment.binding.headerLayout.paddingTop)
        // The list keeps its base spacing and adds the bottom inset, so paddingBottom is
        // sushi_spacing_extra plus 48.
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) + 48, fragment.binding.contentContainer.paddingBottom)
        // The fragment also keeps the bottom inset it received in systemBarsInset.
        assertEquals(48, fragment.systemBarsInset)
    }
}
