/*
 * Holds translation and feedback UI state for one TranslationData item. It copies each flag onto
 * translationData and notifies bound views of changes. Responses are cached by language code, and
 * the active one is chosen by the device locale. sendFeedback marks the item as sending and
 * forwards the active response's languages and provider to a weakly held TranslationCallback.
 */
package com.zomato.ui.android.snippets

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.TranslationData
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.lang.ref.WeakReference
import java.util.Locale

class TranslationViewModel(vmInteraction: ViewModelInteraction) : ViewModel(), TranslationState {
  var fetchingTranslation: Boolean = false
    set(fetchingTranslation) {
      field = fetchingTranslation
      notifyPropertyChanged(104)
      translationData?.setFetchingTranslation(fetchingTranslation)
    }
  var translationResponses: MutableMap<String, ReviewTranslationResponse>? = null

  var callbackRef: WeakReference<TranslationCallback>? = null

  var sendingFeedback: Boolean = false
    set(sendingFeedback) {
      field = sendingFeedback
      translationData?.setSendingFeedback(sendingFeedback)
    }

  var showTranslatedReview: Boolean = false
    set(showTranslatedReview) {
      translationData?.setShowTranslatedReview(showTranslatedReview)
      // The field is assigned before buildActionLabel runs because the label reads
      // showTranslatedReview; swapping the order would build the label for the previous state.
      field = showTranslatedReview
      notifyPropertyChanged(292)
      actionLabel = buildActionLabel()
      notifyChange()
    }

  var showFeedbackButtons: Boolean = false
    set(showFeedbackButtons) {
      field = showFeedbackButtons
      notifyPropertyChanged(274)
      notifyPropertyChanged(103)
      translationData?.setShowFeedbackButtons(showFeedbackButtons)
    }

  var showTranslateButton: Boolean = false

  var feedbackResponse: ReviewTranslationFeedbackResponse? = null

  var feedbackLoaded: Boolean = false

  var showFeedbackResponse: Boolean = false

  var translationData: TranslationData? = null

  // weak reference to view model interaction
  val vmInteractionRef = WeakReference(vmInteraction)

  var actionLabel: String

  fun buildActionLabel(): String {
    // For example, if showTranslatedReview is true and the translated text is blank, the label
    // falls back to the see_original string.
    val actionLabel: String? = if (showTranslatedReview) translationData?.getTranslatedText() else translationData?.getOriginalText()
    if (actionLabel != null && actionLabel.isNotBlank())
        return actionLabel
    return ResourceUtils.getString(if (showTranslatedReview) R.string.see_original else R.string.see_translation)
  }

  fun getActiveResponse(): ReviewTranslationResponse? {
    // Looks up the language part of the default locale, so en-US queries "en"; the result is null
    // when the map is null or has no entry.
    return translationResponses?.get(Locale.getDefault().language)
  }

  fun sendFeedback(feedbackButton: FeedbackButton?) {
    sendingFeedback = true
    val translationResponse = getActiveResponse()
    val sourceLanguage = if (translationResponse?.sourceLanguage != null) translationResponse.sourceLanguage else ""
    val transLang = Locale.getDefault().language ?: ""
    val provider = translationResponse?.providedBy?.provider ?: ""
    val collectionId = translationData?.getId()
    // Without an id no callback is made; a null button sends id 0.
    if (collectionId != null) {
      val callback = callbackRef?.get()
      callback?.onTranslationFeedbackButtonClick(
          collectionId,
          feedbackButton?.id ?: 0,
          sourceLanguage,
          transLang,
          provider,
          this
      )
    }
  }

  /**
   * At construction translationData is still null and showTranslatedReview is false, so the label
   * starts as the see_translation string.
   */
  init {
    this.actionLabel = buildActionLabel()
  }
}
