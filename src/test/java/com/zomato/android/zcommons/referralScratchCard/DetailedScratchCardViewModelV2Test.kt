/*
 * Tests DetailedScratchCardViewModelV2 over a repository wired to a local HTTP server. A fetched
 * card should clear the loader overlay, and a failed fetch should show a no-content overlay whose
 * retry sets errorDismissedLD. When a card is given both lists, updateCardData should keep the
 * card's own bottom snippet list. Each view model is built with its bottom and top container
 * LiveData observed forever. Results do not arrive at once, so the fetch tests poll with idleUntil
 * until the expected state appears.
 */
package com.zomato.android.zcommons.referralScratchCard

import androidx.compose.foundation.text.y
import com.application.standin.StandInServer
import com.zomato.android.zcommons.init.CommonsKitCommunicator
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardRepoImpl
import com.zomato.android.zcommons.referralScratchCard.domain.DetailedScratchCardViewModelV2
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DetailedScratchCardViewModelV2Test {
    private val server = StandInServer().start()

    @After
    fun stop() {
        server.stop()
        // Resetting y.a to null keeps the value set in the last test from reaching tests that run
        // after it.
        y.a = null
    }

    private fun viewModel(baseUrl: String): DetailedScratchCardViewModelV2 {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, baseUrl)
        try {
            val repo = DetailedScratchCardRepoImpl(RetrofitHelper.createService(ScratchCardService::class.java, "Commons"))
            return DetailedScratchCardViewModelV2(repo).apply {
                // Empty observers keep these two LiveData active for the whole test.
                bottomContainerLD.observeForever {}
                topContainerLD.observeForever {}
            }
        } finally {
            System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        }
    }

    private fun idleUntil(done: () -> Boolean) {
        // Polls for up to 20 seconds of wall time, idling the main looper and sleeping 20 ms
        // between checks; on timeout it just returns, and the assertions that follow report the
        // failure.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun theFetchedCardReplacesTheLoaderOverlay() {
        val vm = viewModel(server.baseUrl)
        val overlays = mutableListOf<Int?>()
        vm.nitroOverlayLD.observeForever { overlays += it?.overlayType }
        vm.fetchLoyaltyReward(4, "referral")
        idleUntil { vm.cardData != null }
        ShadowLooper.idleMainLooper()
        assertEquals(30, vm.scratchThreshold)
        // Only the last recorded overlay type is checked, so the overlays shown earlier during the
        // fetch may be of any type.
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NONE, overlays.last())
    }

    @Test
    fun anErrorShowsAnOverlayWhoseRetryReportsTheDismissal() {
        // The same port trick as in the repository test: the server is stopped so that the fetch
        // fails to connect.
        val port = server.baseUrl.substringAfterLast(':').trim('/')
        server.stop()
        val vm = viewModel("http://127.0.0.1:$port/")
        vm.fetchLoyaltyReward(4, null)
        idleUntil { vm.nitroOverlayLD.value?.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT }
        (vm.nitroOverlayLD.value as BaseNitroOverlay.RetryListener).onRetryClicked()
        ShadowLooper.idleMainLooper()
        assertEquals(true, vm.errorDismissedLD.value)
    }

    @Test
    fun theCardsOwnSnippetListWinsOverTheBottomSheetItems() {
        // A communicator with no overrides is set on y.a before updateCardData runs.
        y.a = object : CommonsKitCommunicator {}
        val vm = viewModel(server.baseUrl)
        val own = TextSnippetType3Data()
        vm.updateCardData(
            DetailedScratchCardData(
                bottomSnippetList = listOf(SnippetResponseData(snippetData = own)),
                bottomSheetData = GenericBottomSheetData(items = listOf(TextSnippetType3Data()))
            )
        )
        ShadowLooper.idleMainLooper()
        // Only the snippet from bottomSnippetList appears, and the bottom sheet's
        // TextSnippetType3Data item is left out; the expected element is the same instance own,
        // not a copy.
        assertEquals(listOf(own), vm.snippetListLD.value)
        // updateCardData also sets verticalSubtitleContainerLayoutConfigData on the snippet it
        // keeps.
        assertTrue(own.verticalSubtitleContainerLayoutConfigData != null)
    }
}
