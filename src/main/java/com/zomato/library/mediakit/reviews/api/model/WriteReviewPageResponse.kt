/*
 * Gson models for the write-review page reply, the submit request and the submit reply. Every
 * field of both replies is optional. The view model reads the page's two minimums as 0 when they
 * are missing.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.SerializedName

/**
 * The repository accepts only the status "success"; otherwise message, if present, becomes the
 * error text.
 */
class WriteReviewPageResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("restaurant_details") val restaurantDetails: String? = null,
    @SerializedName("section_header") val sectionHeader: String? = null,
    @SerializedName("section_subtitle") val sectionSubtitle: String? = null,
    @SerializedName("media_section_header") val mediaSectionHeader: String? = null,
    @SerializedName("media_section_subheader") val mediaSectionSubheader: String? = null,
    @SerializedName("comment_section_subheader") val commentSectionSubheader: String? = null,
    @SerializedName("submit_button_text") val submitButtonText: String? = null,
    @SerializedName("min_character_count") val minCharacterCount: Int? = null,
    @SerializedName("min_tag_count") val minTagCount: Int? = null
)

/**
 * Built by the view model once a rating above 0 is set. tags maps each tag group key to the ids of
 * its chosen tags, and photos holds the picked photos' paths.
 */
class SubmitReviewRequest(
    @SerializedName("res_id") val resId: String,
    @SerializedName("type") val type: String?,
    @SerializedName("rating") val rating: Int,
    @SerializedName("review_text") val reviewText: String,
    @SerializedName("tags") val tags: Map<String, List<String>>,
    @SerializedName("photos") val photos: List<String>
)

class SubmitReviewResponse(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("review_id") val reviewId: String? = null
)
