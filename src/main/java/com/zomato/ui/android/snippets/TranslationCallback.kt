/*
 * Reports a translation feedback button tap with the collection, both languages, the provider and
 * the view model.
 */
package com.zomato.ui.android.snippets

interface TranslationCallback {
    fun onTranslationFeedbackButtonClick(
        collectionId: String,
        feedbackButtonId: Int,
        origLang: String,
        transLang: String,
        provider: String,
        viewModel: TranslationViewModel
    )
}
