package com.application.zomato.gooutandroid.edit_shortcuts

import com.application.edition.commons.utils.fetchStatusResource
import com.application.zomato.gooutandroid.onboarding.OnboardingService
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitRequest
import javax.inject.Inject

/**
 * Reads the shortcuts with the user's choice; a new choice is saved the way onboarding saves the first one.
 */
class EditShortcutsRepository @Inject constructor(
    val service: EditShortcutsService,
    val onboardingService: OnboardingService
) {
    suspend fun getShortcuts() = fetchStatusResource({ service.getShortcuts() }) { it.status?.status }

    suspend fun saveShortcuts(selectedIds: List<String>) =
        fetchStatusResource({ onboardingService.submitOnboarding(OnboardingSubmitRequest(selectedIds)) }) { it.status?.status }
}
