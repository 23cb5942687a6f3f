package com.zomato.ui.android.snippets

/**
 * Marker interface for translation state holders.
 * Implemented by ReviewTranslationViewModel and TranslationViewModel.
 */
interface TranslationState {
}
