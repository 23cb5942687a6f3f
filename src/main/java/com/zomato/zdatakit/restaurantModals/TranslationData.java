/*
 * Id, original text and translated text come from JSON, alongside four plain boolean flags named
 * for translation and feedback states. Every field has a getter and a setter that do no checks, so
 * callers must keep the flags consistent with each other.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A translatable text with the state of its translation controls.
 */
public class TranslationData implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("original_text")
    @Expose
    private String originalText;
    /**
     * Null until the JSON supplies it or setTranslatedText is called.
     */
    @SerializedName("translated_text")
    @Expose
    private String translatedText;
    /**
     * These flags carry no Gson annotations, so Gson could match them only by field name. They
     * start false and, being non-transient, are kept by Java serialization.
     */
    private boolean fetchingTranslation;
    private boolean sendingFeedback;
    private boolean showTranslatedReview;
    private boolean showFeedbackButtons;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOriginalText() {
        return originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslatedText() {
        return translatedText;
    }

    public void setTranslatedText(String translatedText) {
        this.translatedText = translatedText;
    }

    public boolean isFetchingTranslation() {
        return fetchingTranslation;
    }

    public void setFetchingTranslation(boolean fetchingTranslation) {
        this.fetchingTranslation = fetchingTranslation;
    }

    public boolean isSendingFeedback() {
        return sendingFeedback;
    }

    public void setSendingFeedback(boolean sendingFeedback) {
        this.sendingFeedback = sendingFeedback;
    }

    public boolean isShowTranslatedReview() {
        return showTranslatedReview;
    }

    public void setShowTranslatedReview(boolean showTranslatedReview) {
        this.showTranslatedReview = showTranslatedReview;
    }

    public boolean isShowFeedbackButtons() {
        return showFeedbackButtons;
    }

    public void setShowFeedbackButtons(boolean showFeedbackButtons) {
        this.showFeedbackButtons = showFeedbackButtons;
    }
}
