/*
 * Gson models for a feedback form: the data holds the selected rating, a rating holds its
 * questions, and a question holds its options and any typed answer. The var fields
 * (selectedFeedbackRating, textAnswer, selected) can be changed in place as the user answers, and
 * the Expose marks matter only to a Gson set to require them.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FeedbackData(
    @SerializedName("selected_feedback_rating")
    @Expose
    var selectedFeedbackRating: FeedbackRating? = null
) : Serializable

/**
 * selectedData is untyped, so Gson fills it with whatever the JSON holds, such as a map, list,
 * string or Double.
 */
class FeedbackRating(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("feedback_rating_id")
    @Expose
    val feedbackRatingId: String? = null,
    @SerializedName("rating_name")
    @Expose
    val ratingName: String? = null,
    @SerializedName("selected_data")
    @Expose
    val selectedData: Any? = null,
    @SerializedName("questions")
    @Expose
    val questions: List<FeedbackQuestion>? = null
) : Serializable

class FeedbackQuestion(
    @SerializedName("question_id")
    @Expose
    val questionID: String? = null,
    @SerializedName("question_type")
    @Expose
    val questionType: String? = null,
    @SerializedName("options")
    @Expose
    val options: List<FeedbackOption>? = null,
    @SerializedName("text_answer")
    @Expose
    var textAnswer: String? = null
) : Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson uses, and a
 * selected missing from the JSON stays false.
 */
class FeedbackOption(
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("tag")
    @Expose
    val tag: String? = null,
    @SerializedName("selected")
    @Expose
    var selected: Boolean = false
) : Serializable
