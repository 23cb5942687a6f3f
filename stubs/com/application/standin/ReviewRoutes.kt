// Part of the stand-in for the app's backend (see StandInServer): the write-review page and review submission, for
// the dining places of the home catalogue; submitted reviews are kept in memory.
package com.application.standin

class ReviewRoutes(private val server: StandInServer) {

    class Review(val id: String, val resId: String, val rating: Int, val text: String, val photos: List<String>)

    val reviews = ArrayList<Review>()

    private val minCharacterCount = 10

    private fun restaurant(resId: String?) = server.homeRoutes.places.firstOrNull { it.id == resId && it.category == "dining" }

    fun register() {
        server.json("GET", "gw/reviews/write_review_page") { _, call ->
            val place = restaurant(call.query["res_id"])
                ?: return@json mapOf("status" to "failed", "message" to "Restaurant not found")
            mapOf(
                "status" to "success",
                "header" to if (call.query["type"] == "delivery") "Rate your order" else "Rate your visit",
                "restaurant_details" to "${place.title}, ${place.subtitle}",
                "section_header" to "How was your experience?",
                "section_subtitle" to "Tap a star to rate",
                "media_section_header" to "Add photos",
                "media_section_subheader" to "Show others what you had",
                "comment_section_subheader" to "Write at least $minCharacterCount characters",
                "submit_button_text" to "Submit review",
                "min_character_count" to minCharacterCount
            )
        }
        server.json("POST", "gw/reviews/submit") { request, _ ->
            val resId = request.get("res_id")?.asString
            val rating = request.get("rating")?.asInt ?: 0
            val text = request.get("review_text")?.asString.orEmpty().trim()
            when {
                restaurant(resId) == null -> mapOf("status" to "failed", "message" to "Restaurant not found")
                rating !in 1..5 -> mapOf("status" to "failed", "message" to "Rating must be between 1 and 5")
                text.length < minCharacterCount -> mapOf("status" to "failed", "message" to "Please write at least $minCharacterCount characters")
                else -> {
                    val photos = request.getAsJsonArray("photos")?.map { it.asString }.orEmpty()
                    val review = Review("r${reviews.size + 1}", resId!!, rating, text, photos)
                    reviews += review
                    mapOf("status" to "success", "message" to "Thanks for your review", "review_id" to review.id)
                }
            }
        }
        server.json("POST", "gw/reviews/res_reviews") { request, _ ->
            val resId = request.get("res_id")?.asString
                ?: return@json mapOf("status" to "failed", "message" to "Restaurant not found")
            mapOf(
                "status" to "success",
                "results" to reviews.filter { it.resId == resId }.asReversed().map { review ->
                    mapOf(
                        "id" to review.id,
                        "layout_config" to mapOf("layout_type" to "image_text_snippet_type_19"),
                        "snippet_data" to mapOf(
                            "title" to mapOf("text" to "★".repeat(review.rating)),
                            "subtitle" to mapOf("text" to review.text),
                            "subtitle2" to mapOf("text" to if (review.photos.isEmpty()) "" else "${review.photos.size} photos")
                        )
                    )
                },
                "has_more" to false
            )
        }
    }
}
