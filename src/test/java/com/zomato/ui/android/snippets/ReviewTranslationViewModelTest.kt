/*
 * Walks ReviewTranslationViewModel from offering a translation to showing one. The review allows
 * translation and translation is enabled, so updateTranslateButtonVisibility is expected to report
 * true once and set the label to "See translation". A translated Review is then stored under
 * currentLanguage and showTranslatedReview is set. After that, activeReview is expected to be that
 * Review, the label to come from its showOrgTrans, and the original review to be flagged as
 * showing the translation.
 */
package com.zomato.ui.android.snippets

import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class ReviewTranslationViewModelTest {
    @Test
    fun offersTranslationAndSwapsInTheTranslatedReviewWithItsLabel() {
        // Collects every value passed to setTranslationAvailable, so the test can check that it
        // was called exactly once, with true.
        val available = ArrayList<Boolean>()
        val callback = object : ReviewTranslationCallback {
            override fun setTranslationAvailable(showTranslateButton: Boolean) { available += showTranslateButton }
            override fun bindState(state: TranslationState) {}
            override fun sendTranslationFeedback(feedbackButtonId: Int, origLang: String, transLang: String, provider: String, viewModel: ReviewTranslationViewModel) {}
            override fun onDismissed() {}
        }
        val viewModel = ReviewTranslationViewModel(object : ViewModelInteraction {
            override fun onLabelChanged(label: String?) {}
        })
        val review = TranslationReview().apply { reviewText = "Bahut badhiya khana"; isTranslationAllowed = true }
        val translated = Review().apply { reviewText = "Very good food"; showOrgTrans = "See original (Hindi)" }
        // The callback is held only through a WeakReference. The local val keeps it reachable for
        // the rest of the test.
        viewModel.callbackRef = WeakReference(callback)
        viewModel.review = review
        viewModel.translationEnabled = true
        viewModel.updateTranslateButtonVisibility()
        assertEquals(listOf(true), available)
        assertEquals("See translation", viewModel.actionLabel)

        // The response is keyed by currentLanguage, which is the entry that activeReview is
        // expected to read the translated review from.
        viewModel.translationResponses[ReviewTranslationViewModel.currentLanguage] = ReviewTranslationResponse().apply { reviewObj = translated }
        viewModel.showTranslatedReview = true
        assertSame(translated, viewModel.activeReview)
        assertEquals("See original (Hindi)", viewModel.actionLabel)
        assertTrue(review.isShowTranslatedReview)
    }
}
