package com.zomato.ui.android.snippets

import android.text.TextUtils
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.TranslationReview
import com.zomato.zdatakit.userModals.FeedbackButton
import com.zomato.zdatakit.userModals.ReviewTranslationFeedbackResponse
import com.zomato.zdatakit.userModals.ReviewTranslationResponse
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * ViewModel for the translation controls of a review.
 *
 * Holds the current [review] being translated, the [feedbackResponse],
 * the sending flag and translation availability. [activeReview] returns the translated copy
 * when the translated review is shown and a translation exists for the device locale,
 * otherwise the original.
 */
class ReviewTranslationViewModel(vmInteraction: ViewModelInteraction) :
    ViewModel(), TranslationState {
  // reference to the bound review
  var review: Review? = null

  var feedbackResponse: ReviewTranslationFeedbackResponse? = null

  var translationEnabled = false

  /**
   * Held weakly, so this view model does not keep the callback alive. Once it is collected, calls
   * through it are skipped.
   */
  var callbackRef: WeakReference<ReviewTranslationCallback>? = null

  var sendingFeedback = false
    set(sendingFeedback) {
      field = sendingFeedback

      // Only a TranslationReview mirrors the flag. A plain review keeps it here alone.
      if (review is TranslationReview) {
        val translationReview = review as TranslationReview
        translationReview.setSendingFeedback(sendingFeedback)
      }
    }

  var feedbackPending = false

  var feedbackLoaded = false

  var showTranslatedReview = false
    set(showTranslatedReview) {
      if (review is TranslationReview) {
        val translationReview = review as TranslationReview
        translationReview.setShowTranslatedReview(showTranslatedReview)
      }
      // The field must be set before buildActionLabel, which reads it directly and through
      // activeReview.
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

      if (review is TranslationReview) {
        val translationReview = review as TranslationReview
        translationReview.setShowFeedbackButtons(showFeedbackButtons)
      }
    }

  var isShowTranslateButton: Boolean = false
    set(showTranslateButton) {
      field = showTranslateButton
      notifyPropertyChanged(300)

      callbackRef?.get()?.setTranslationAvailable(showTranslateButton)
    }

  // the translate button is shown only when translation is enabled and allowed,
  // and the review has either text or tags
  fun updateTranslateButtonVisibility() {
    // A null review yields false. Setting the property also reports the result to the callback.
    isShowTranslateButton = translationEnabled && review?.isTranslationAllowed == true &&
        (!TextUtils.isEmpty(review?.reviewText) || !review?.reviewTags.isNullOrEmpty())
  }

  var actionLabel: String

  fun buildActionLabel(): String {
    // A non-empty showOrgTrans from the active review wins. Otherwise the label falls back to the
    // see-original or see-translation string.
    var label = activeReview?.showOrgTrans ?: ""
    if (TextUtils.isEmpty(label))
        label = ResourceUtils.getString(if (showTranslatedReview) R.string.see_original else R.string.see_translation)
    return label
  }

  var isShowFeedbackResponse: Boolean = false
    set(showFeedbackResponse) {
      field = showFeedbackResponse
      notifyPropertyChanged(275)

      if (review is TranslationReview) {
        val translationReview = review as TranslationReview
        translationReview.setShowFeedbackResponse(showFeedbackResponse)
      }
    }

  // cache: language code -> translation response
  var translationResponses = HashMap<String, ReviewTranslationResponse>()

  // weak reference to view model interaction
  val vmInteractionRef = WeakReference(vmInteraction)

  fun sendFeedback(feedbackButton: FeedbackButton?) {
    sendingFeedback = true
    // Responses are keyed by the device language, so a locale change picks a different entry or
    // none.
    val translationResponse = translationResponses[currentLanguage]
    val sourceLanguage = if (translationResponse?.sourceLanguage != null) translationResponse.sourceLanguage else ""
    val language = currentLanguage ?: ""
    val provider = translationResponse?.providedBy?.provider ?: ""
    val callback = callbackRef?.get()
    // A missing button sends id 0, and a missing response sends empty language and provider
    // strings. With no live callback nothing is sent.
    callback?.sendTranslationFeedback(
        feedbackButton?.id ?: 0,
        sourceLanguage,
        language,
        provider,
        this
    )
  }

  /**
   * Returns active review object — translated if translation available and user wants to see it, otherwise original review.
   */
  val activeReview: Review?
    get() {
      if (showTranslatedReview) {
        // With no response cached for the device language, the original review is returned even
        // while showTranslatedReview is true.
        val translationResponse = translationResponses[currentLanguage]
        translationResponse?.reviewObj?.let { return it }
      }
      return review
    }

  companion object {
    /**
     * This is read on every access, so it follows locale changes and yields codes such as "en".
     */
    val currentLanguage
      get() = Locale.getDefault().language
  }

  init {
    // This runs when review is still null and showTranslatedReview is false, so the label starts
    // as the see-translation string.
    actionLabel = buildActionLabel()
  }
}
