/*
 * The CSAT answer sent to the server: the csat, feedback, rating and feedback-rating ids, plus
 * Questionnaire entries that each carry one question's picked tags or typed text.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * questionnaire has no default and is non-null, so every caller must pass a list, even an empty
 * one.
 */
class SubmitCSAT(
    @SerializedName("csat_id")
    @Expose
    val csatId: String?,
    @SerializedName("feedback_id")
    @Expose
    val feedbackId: String?,
    @SerializedName("rating_id")
    @Expose
    val ratingId: String?,
    @SerializedName("feedback_rating_id")
    @Expose
    val feedbackRatingId: String?,
    @SerializedName("questionnaire")
    @Expose
    val questionnaire: List<Questionnaire>
) : Serializable

class Questionnaire(
    @SerializedName("question_id")
    @Expose
    val questionId: String? = null,
    @SerializedName("ans_tags")
    @Expose
    val ansTags: List<String>? = null,
    @SerializedName("ans_text")
    @Expose
    val ansText: String? = null
) : Serializable
