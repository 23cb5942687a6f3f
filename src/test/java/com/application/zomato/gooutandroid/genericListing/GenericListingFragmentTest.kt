package com.application.zomato.gooutandroid.genericListing

import com.application.edition.commons.discovery.FilterManager
import com.application.standin.StandInServer
import com.application.zomato.eduikit.utils.GenericListingRefreshEvent
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.webkit.HiltTestActivity
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.ZV2ImageTextSnippetType19
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class GenericListingFragmentTest {
    /**
     * Started at construction, one server per test instance. The stop method also empties
     * HiltTestActivity.viewModels, so no factory leaks into other tests.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        HiltTestActivity.viewModels = emptyMap()
    }

    @Test
    fun listingOpenedByAnActionShowsThePagesOfItsCategoryAndReloadsOnItsRefreshEvent() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        HiltTestActivity.viewModels = mapOf(GenericListingViewModel::class.java.name to {
            // The view model is built by hand with a fresh FilterManager and the "EditionProto"
            // service, so requests go to the server set a few lines above.
            GenericListingViewModel(GenericListingRepository(RetrofitHelper.getService(GenericListingService::class.java, "EditionProto")), FilterManager())
        })
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        ResourceUtils.init(activity)
        // The action carries the endpoint path and the query parameters category=events and
        // city_key=bangalore.
        val action = ApiCallOnTapActionData("gw/consumer/generic_listings", mapOf("category" to "events", "city_key" to "bangalore"))
        val fragment = GenericListingFragment.newInstance(GenericListingFragment.InitModel(discoveryApiCallOnTapActionData = action))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.binding!!.recyclerView

        // Polls every 20 ms for up to 20 s until the adapter has items. It then measures and lays
        // out the list so that child 0 exists.
        val deadline = System.currentTimeMillis() + 20000
        while (list.adapter!!.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals("Comedy Night", (list.getChildAt(0) as ZV2ImageTextSnippetType19).title.text.toString())
        // The category's places (each links to its page), beside the listing's action rows.
        assertEquals(1, (list.adapter as com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter).dataList.count {
            (it as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19)?.clickAction?.actionType == "deeplink"
        })

        // Its refresh event reloads it: a place marked since counts.
        server.clickActionRoutes.interested += ":d3"
        // The refresh only counts if the list is fetched again, since the server changed after the
        // first load.
        EventBus.post(BusEvent(GenericListingRefreshEvent))
        val marked = { (list.adapter as com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter).dataList.any {
            (it as? com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19)?.subtitleData?.text == "1 marked"
        } }
        // This second wait gets 10 s beyond the first deadline, both counted from the same start.
        while (!marked() && System.currentTimeMillis() < deadline + 10000) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(true, marked())
    }
}
