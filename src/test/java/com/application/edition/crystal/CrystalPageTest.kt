/*
 * Drives the booking page end to end against a server that setUp seeds with one event cart and one
 * matching checkout order. setUp points Retrofit's base URL setting at that server before it
 * builds the view model, and tearDown clears the setting and stops the server. The UI test opens
 * the page from a deeplink and polls the main looper until the list has one row. It then checks
 * the texts, the clicks, the saved pass and a refresh posted on the event bus. The other tests
 * skip the UI: load drives the view model directly and polls its LiveData until it leaves LOADING.
 */
package com.application.edition.crystal

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.application.edition.crystal.ui.CrystalFragment
import com.google.android.gms.internal.pay.m_2
import com.google.android.material.appbar.AppBarLayout
import java.time.Duration
import java.util.Base64
import com.application.zomato.eduikit.utils.CrystalRefreshEvent
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity
import org.robolectric.RuntimeEnvironment
import com.application.edition.crystal.repo.CrystalRepository
import com.application.edition.crystal.repo.OfflineStore
import com.application.edition.crystal.service.CrystalService
import com.application.edition.crystal.vm.CrystalViewModel
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.quavaren.snippetregistrykt.protos.CartCheckoutRequest
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrystalPageTest {

    /**
     * JUnit 4 creates a new instance for each test method, so each test gets its own server and
     * routes.
     */
    private val server = StandInServer()
    private lateinit var viewModel: CrystalViewModel

    @Before
    fun setUp() {
        // ResourceUtils is initialised with the application here; unknownBookingIsAnError compares
        // the page message against ResourceUtils.getString.
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        server.start()
        // The setting is in place before the service is created at the end of setUp.
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        // The key joins cart type and entity id, matching the order added next. The value maps
        // item name to quantity, so the cart holds two Gold pass. A LinkedHashMap keeps insertion
        // order and stays mutable, which the refresh step relies on when it adds an item later.
        server.routes.carts["event:42"] = linkedMapOf("Gold pass" to 2)
        server.routes.orders += CartCheckoutRequest(cart_type = "event", primary_entity_id = "42")
        viewModel = CrystalViewModel(CrystalRepository(ServiceFactory.createService(CrystalService::class.java), OfflineStore()))
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    /**
     * Calls init and then fetchData(null). It polls for up to 10 s, idling the main looper so
     * posted LiveData updates land and sleeping 10 ms so network work can progress. Because a null
     * value gives a null status, which is not LOADING, the loop ends at once if nothing has been
     * set yet, and the !! then throws. On timeout the helper returns whatever value is there,
     * which may still be LOADING.
     */
    private fun load(params: Map<String, String>): Resource<*> {
        viewModel.init(params)
        viewModel.fetchData(null)
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.pageLiveData.value?.status == Resource.Status.LOADING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.pageLiveData.value!!
    }

    @Test
    fun crystalLinkShowsTheBookingAndItsPictureAndOverlayOpenThePageAndCart() {
        val activity = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("edition://crystal?order_id=1"))).setup().get()
        var fragment: CrystalFragment? = null
        // Up to 200 rounds of 20 ms, until the fragment has a view and its adapter shows exactly
        // one row. If this never happens, fragment may still be null and the !! below throws.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<CrystalFragment>().firstOrNull()
            if (fragment?.view != null && fragment.binding.contentContainer.adapter?.itemCount == 1) break
            Thread.sleep(20)
        }
        val binding = fragment!!.binding
        assertEquals("Booking 1", binding.crystalOverlayTitle.text.toString())
        val list = binding.contentContainer
        // A RecyclerView creates view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val texts = ArrayList<String>()
        // Walks the view tree depth first and collects the text of every TextView, empty ones
        // included.
        fun collect(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(row)
        assertEquals(true, "Gold pass" in texts)

        texts.clear()
        collect(binding.headerSnippet)
        // Empty texts are dropped. "2 items" comes from the two Gold pass seeded in setUp.
        assertEquals(listOf("Event 42", "2 items, pay by -"), texts.filter { it.isNotEmpty() })
        // The header's picture opens the booked page; a tap on the overlay, as on its button, opens the order's cart.
        binding.headerSnippet.findViewById<View>(com.application.zomato.district.R.id.image)!!.performClick()
        // nextStartedActivity removes the intent it returns, so the next check sees only the
        // launch caused by the overlay click.
        assertEquals("edition://experience?id=42", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
        binding.crystalOverlay.performClick()
        // Each cart item is carried as name=quantity after the cart type and entity, with the
        // space in "Gold pass" percent-encoded.
        assertEquals("edition://cart?cart_type=event&primary_entity_id=42&Gold%20pass=2", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
        assertEquals(true, (binding.appBar.layoutParams as CoordinatorLayout.LayoutParams).behavior is AppBarLayout.Behavior)
        binding.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        binding.root.layout(0, 0, 1080, 1920)
        assertEquals(true, binding.root.background is GradientDrawable)
        assertEquals(View.VISIBLE, binding.walletPassButton.visibility)

        // Polls until a pass has been saved; single() below fails if more than one was saved.
        binding.walletPassButton.performClick()
        for (i in 0 until 200) {
            if (m_2.savedPasses.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The saved pass is URL-safe Base64. Decoded, it joins booking, entity and items with
        // semicolons, each item written as name x quantity.
        val pass = String(Base64.getUrlDecoder().decode(m_2.savedPasses.single()))
        assertEquals("booking=1;entity=42;items=Gold passx2", pass)

        // Adding one Silver pass brings the total to 3 items. The bus event asks the page to
        // refresh without a new deeplink.
        server.routes.carts.getValue("event:42")["Silver pass"] = 1
        EventBus.post(BusEvent(CrystalRefreshEvent))
        for (i in 0 until 200) {
            // idleFor advances the looper clock by 50 ms each round, so delayed posts run. The
            // loop also waits for the header's alpha to return to 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            texts.clear()
            collect(binding.headerSnippet)
            if ("3 items, pay by -" in texts && binding.headerSnippet.alpha == 1f) break
            Thread.sleep(20)
        }
        assertEquals(true, "3 items, pay by -" in texts)
        assertEquals(1f, binding.headerSnippet.alpha)
    }

    @Test
    fun failedLoadShowsTheKeptPage() {
        assertEquals(Resource.Status.SUCCESS, load(mapOf("order_id" to "1")).status)
        // Once the server is stopped, the next fetch fails. Clearing the LiveData value keeps the
        // first success from satisfying the second load.
        server.stop()
        viewModel.pageLiveData.value = null
        val offline = load(mapOf("order_id" to "1"))
        assertEquals(Resource.Status.ERROR, offline.status)
        // The ERROR result still carries the page kept from the first load, so its overlay title
        // is the one it had before.
        assertEquals("Booking 1", viewModel.pageLiveData.value!!.data?.overlay_container?.title?.text)
    }

    @Test
    fun unknownBookingIsAnError() {
        // Only order 42's event is seeded, so booking 7 comes back as an error with the generic
        // message.
        val page = load(mapOf("url" to "gw/consumer/crystal", "order_id" to "7"))
        assertEquals(Resource.Status.ERROR, page.status)
        assertEquals(ResourceUtils.getString(com.application.zomato.district.R.string.something_went_wrong), page.message)
    }
}
