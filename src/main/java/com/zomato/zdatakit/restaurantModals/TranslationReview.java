/*
 * Adds four boolean flags with getters and setters on top of Review's parsed fields; three of them
 * share names with TranslationData's flags, but the two classes share no code.
 */
package com.zomato.zdatakit.restaurantModals;

/**
 * A review that remembers the state of its translation controls, so a rebound row shows them as
 * they were left.
 */
public class TranslationReview extends Review {
    /**
     * None has a SerializedName, so each starts false on a parsed review unless the JSON uses the
     * field's own name; Java serialization keeps them.
     */
    private boolean sendingFeedback;
    private boolean showTranslatedReview;
    private boolean showFeedbackButtons;
    private boolean showFeedbackResponse;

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

    public boolean isShowFeedbackResponse() {
        return showFeedbackResponse;
    }

    public void setShowFeedbackResponse(boolean showFeedbackResponse) {
        this.showFeedbackResponse = showFeedbackResponse;
    }
}
