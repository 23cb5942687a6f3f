/*
 * Contract for a host of review translation controls: reporting whether translation is available,
 * binding state, sending translation feedback and handling dismissal.
 */
package com.zomato.ui.android.snippets

interface ReviewTranslationCallback {
    fun setTranslationAvailable(showTranslateButton: Boolean)

    fun bindState(state: TranslationState)

    fun sendTranslationFeedback(
        feedbackButtonId: Int,
        origLang: String,
        transLang: String,
        provider: String,
        viewModel: ReviewTranslationViewModel
    )

    fun onDismissed()
}
