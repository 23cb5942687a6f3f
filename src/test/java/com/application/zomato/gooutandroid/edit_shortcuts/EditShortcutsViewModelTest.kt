/*
 * Drives EditShortcutsViewModel against a StandInServer through one full edit. It fetches the
 * shortcuts, deselects "events" and selects it again so that it moves to the end, then saves and
 * waits for the close-page event. Finally it checks the order the server recorded.
 */
package com.application.zomato.gooutandroid.edit_shortcuts

import androidx.lifecycle.viewModelScope
import com.application.edition.network.ServiceFactory
import com.application.standin.StandInServer
import com.application.zomato.eduikit.ncv.NoContentView
import com.application.zomato.eduikit.pillsnippet.shortcut_pill.ShortcutsPillData
import com.application.zomato.gooutandroid.onboarding.OnboardingService
import com.application.zomato.gooutandroid.profile.waitUntil
import com.quavaren.webkit.HiltTestApplication
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApplication::class)
class EditShortcutsViewModelTest {
    /**
     * The server starts when the test instance is constructed. The base-URL property is set inside
     * the test, before any service is created.
     */
    private val server = StandInServer().start()

    @After
    fun tearDown() {
        System.clearProperty(RetrofitHelper.BASE_URL_SETTING)
        server.stop()
    }

    @Test
    fun aChangedChoiceIsSavedAndClosesThePage() {
        System.setProperty(RetrofitHelper.BASE_URL_SETTING, server.baseUrl)
        ResourceUtils.init(RuntimeEnvironment.getApplication())
        val viewModel = EditShortcutsViewModel(EditShortcutsRepository(
            ServiceFactory.createService(EditShortcutsService::class.java),
            ServiceFactory.createService(OnboardingService::class.java)
        ))
        viewModel.fetchShortcuts()
        waitUntil { viewModel.ncvData.value == NoContentView.NCVState.Success }
        assertEquals(listOf("dining", "events", "movies"), viewModel.initialSelection)

        // Index 1 of the selection is "events". Clicking a selected pill removes it, and
        // rebuilding both lists from selectedShortcuts leaves "events" as the only unselected
        // pill.
        val events = viewModel.selectedShortcutItems.value[1] as ShortcutsPillData
        viewModel.onShortcutPillClicked(events)
        viewModel.updateSelectedShortcuts(viewModel.selectedShortcuts)
        viewModel.updateUnselectedShortcuts(viewModel.selectedShortcuts)
        assertEquals(listOf("events"), viewModel.unselectedShortcutItems.value.map { (it as ShortcutsPillData).id })
        // Selecting it again appends it, giving dining, movies, events.
        viewModel.onShortcutPillClicked(viewModel.unselectedShortcutItems.value.single() as ShortcutsPillData)
        assertEquals(listOf("dining", "movies", "events"), viewModel.currentSelection)

        var closed = false
        // The collector is launched before saveShortcuts, so the close event cannot be emitted
        // before anyone waits for it. first() suspends until that event arrives.
        viewModel.viewModelScope.launch { viewModel.closePageEvent.first(); closed = true }
        viewModel.saveShortcuts()
        waitUntil { closed }
        // The server keeps the saved interests in order, so this also checks that the new order
        // was sent.
        assertEquals(listOf("dining", "movies", "events"), server.homeRoutes.interests)
    }
}
