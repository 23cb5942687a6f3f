/*
 * Screens a media pick can start from, read from the "source" argument.
 */
package com.zomato.android.zmediakit.photos.photos.model

enum class SelectMediaSource {
    WRITE_REVIEW,
    WRITE_REVIEW_PHOTO_ROW,
    PHOTO_UPLOAD,
    EDIT_PROFILE
}
