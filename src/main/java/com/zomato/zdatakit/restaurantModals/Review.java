/*
 * Review model filled by Gson with text, a tag list, a translation switch and the show_org_trans
 * string. Every field has a getter and a setter, so callers can change a parsed review, and
 * TranslationReview builds on it.
 */
package com.zomato.zdatakit.restaurantModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Review implements Serializable {
    @SerializedName("review_text")
    @Expose
    private String reviewText;
    /**
     * Null when the key is absent, not an empty list.
     */
    @SerializedName("review_tags")
    @Expose
    private List<String> reviewTags;
    /**
     * Primitive, so an absent key leaves it false, never null; its setter is named
     * setTranslationAllowed.
     */
    @SerializedName("is_translation_allowed")
    @Expose
    private boolean isTranslationAllowed;
    @SerializedName("show_org_trans")
    @Expose
    private String showOrgTrans;

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public List<String> getReviewTags() {
        return reviewTags;
    }

    public void setReviewTags(List<String> reviewTags) {
        this.reviewTags = reviewTags;
    }

    public boolean isTranslationAllowed() {
        return isTranslationAllowed;
    }

    public void setTranslationAllowed(boolean translationAllowed) {
        isTranslationAllowed = translationAllowed;
    }

    public String getShowOrgTrans() {
        return showOrgTrans;
    }

    public void setShowOrgTrans(String showOrgTrans) {
        this.showOrgTrans = showOrgTrans;
    }
}
