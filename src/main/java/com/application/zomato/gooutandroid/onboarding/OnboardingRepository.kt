/*
 * Turns the two onboarding calls into Resource results through fetchStatusResource, giving it each
 * response's nested status field to read. submit wraps the picked ids in an
 * OnboardingSubmitRequest.
 */
package com.application.zomato.gooutandroid.onboarding

import com.application.edition.commons.utils.fetchStatusResource
import com.quavaren.snippetregistrykt.protos.OnboardingResponse
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitRequest
import com.quavaren.snippetregistrykt.protos.OnboardingSubmitResponse
import com.zomato.commons.network.Resource

class OnboardingRepository(private val service: OnboardingService) {

    suspend fun fetchOnboarding(): Resource<OnboardingResponse> =
        fetchStatusResource({ service.fetchOnboarding() }) { it.status?.status }

    suspend fun submit(selectedIds: List<String>): Resource<OnboardingSubmitResponse> =
        fetchStatusResource({ service.submitOnboarding(OnboardingSubmitRequest(selected_ids = selectedIds)) }) { it.status?.status }
}
