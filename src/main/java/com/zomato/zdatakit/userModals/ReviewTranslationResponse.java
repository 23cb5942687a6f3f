/*
 * Holds a review's translation as Gson parses it from JSON. The source_language, provided_by and
 * review keys map onto the three fields, and a key missing from the response leaves its field
 * null. Each field has a plain getter and setter. The class and its nested type are Serializable,
 * so the whole object can be put into a Bundle or an Intent.
 */
package com.zomato.zdatakit.userModals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.Serializable;

/**
 * One review translated into one language, with the language it came from and who translated it.
 */
public class ReviewTranslationResponse implements Serializable {
    @SerializedName("source_language")
    @Expose
    private String sourceLanguage;
    @SerializedName("provided_by")
    @Expose
    private ProvidedBy providedBy;
    @SerializedName("review")
    @Expose
    private Review reviewObj;

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public ProvidedBy getProvidedBy() {
        return providedBy;
    }

    public void setProvidedBy(ProvidedBy providedBy) {
        this.providedBy = providedBy;
    }

    public Review getReviewObj() {
        return reviewObj;
    }

    public void setReviewObj(Review reviewObj) {
        this.reviewObj = reviewObj;
    }

    /**
     * The provided_by object, which carries only its provider string.
     */
    public static class ProvidedBy implements Serializable {
        @SerializedName("provider")
        @Expose
        private String provider;

        public String getProvider() {
            return provider;
        }

        public void setProvider(String provider) {
            this.provider = provider;
        }
    }
}
