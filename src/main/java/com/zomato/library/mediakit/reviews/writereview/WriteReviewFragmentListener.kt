/*
 * Implements the write-review fragment's interaction callbacks by acting on its host activity,
 * view binding and view model. It shows the shimmer, launches the media selection and preview
 * screens, and resizes the photo-row spacer to fit user tags. It also routes back presses and,
 * after a draft check, may show a draft-saved aero bar. Most methods read fragment state at call
 * time and return quietly when the activity or binding is absent.
 */
package com.zomato.library.mediakit.reviews.writereview

import android.content.Intent
import android.text.Editable
import android.text.style.StyleSpan
import android.view.View
import com.application.zomato.district.R
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHUDManager
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity

class WriteReviewFragmentListener(private val fragment: WriteReviewFragment) :
    WriteReviewFragment.ReviewInteraction {

    override fun showShimmer() {
        // The shimmer is shown only when the host is a WriteReviewActivity whose layout has
        // shimmerView; otherwise nothing happens.
        val shimmerView: View = fragment.activity?.let {
            (if (it is WriteReviewActivity) it else null)
                ?.findViewById<View>(R.id.shimmerView)
        } ?: return
        shimmerView.visibility = View.VISIBLE
    }

    override fun openMediaSelector(existingPhotos: ArrayList<Photo>) {
        val ctx = (fragment.activity ?: return)
        val intent = Intent(ctx, SelectMediaActivity::class.java).apply {
            putExtra(
                "source",
                SelectMediaSource.WRITE_REVIEW
            )
            putExtra("selected_media_photo_list", existingPhotos)
            putExtra("SHOW_PREVIEW", true)
        }
        // The screen is started from the activity, so the result for request code 6969 reaches the
        // activity's onActivityResult rather than the fragment's; the preview below uses the same
        // code.
        ctx.startActivityForResult(intent, 6969)
    }

    override fun openPhotoPreview(photos: ArrayList<Photo>) {
        val ctx = (fragment.activity ?: return)
        val intent = Intent(ctx, MediaPreviewActivity::class.java).apply {
            putExtra(
                "source",
                SelectMediaSource.WRITE_REVIEW_PHOTO_ROW
            )
            putExtra("selected_media_photo_list", photos)
            putExtra("scroll_index", 0)
        }
        ctx.startActivityForResult(intent, 6969)
    }

    override fun updatePhotoRowHeight(noOfTags: Int) {
        val photoRowSpacing: View? = fragment.binding?.photoRowSpacing
        val photoRow: View? = fragment.binding?.photoRow
        // With no tags the spacer is hidden and the input container's padding is cleared.
        if (noOfTags == 0) {
            photoRowSpacing?.visibility = View.GONE
            fragment.binding?.reviewInputContainer?.setPadding(0, 0, 0, 0)
        } else {
            val photoRowSpacingLayoutParam = photoRowSpacing?.layoutParams
            // Height grows by one userTagCellHeight per tag, up to columnCount cells: two tags
            // give two cells' height, while more tags than columnCount stay capped at columnCount
            // cells.
            photoRowSpacingLayoutParam?.height = minOf(
                WriteReviewFragment.columnCount * WriteReviewFragment.userTagCellHeight,
                (WriteReviewFragment.userTagCellHeight * noOfTags)
            )
            photoRowSpacing?.visibility = View.VISIBLE

            if (photoRow != null) {
                // Posting requestLayout defers it to a later pass of the main thread queue, so the
                // photo row is measured again after the spacer's new height is set.
                photoRow.post {
                    photoRow.requestLayout()
                }
            }
        }
    }

    override fun handleBackPressed(isPostSubmit: Boolean) {
        // After a submit the activity is closed outright; before a submit, the fragment's own back
        // handling runs.
        if (isPostSubmit) fragment.activity?.finish()
        else fragment.handleBackPress()
    }

    override fun showDraftSavedAeroBar(isBackedUp: Boolean) {
        val enteredReview: Editable? = fragment.binding?.taggableText?.editableText
        val tagMap: HashMap<StyleSpan, Int>? = fragment.binding?.taggableText?.tagMap
        // The draft comparison runs only when both the edited text and the tag map are available.
        if (enteredReview != null && tagMap != null) {
            fragment.viewModel?.isReviewStateDifferent(
                enteredReview,
                tagMap,
                fragment.getReviewTags()
            )
        }
        if (isBackedUp) {
            val aeroBarData = AeroBarData(5).apply {
                imageUrl = "drawable://2131230852"
                imageBackgroundColor = R.color.z_color_yellow
                title = ResourceUtils.getString(R.string.aerobar_draft_saved_title)
                subtitle = ResourceUtils.getString(R.string.aerobar_draft_saved_subtitle)
                showProgress = false
                id = "69"
                showRightIconAction = false
                showLeftIconAction = false
                rightActionText = ResourceUtils.getString(R.string.ok)
                rightActionTackbackText = ResourceUtils.getString(R.string.ok)
                setAeroBarClickListener { true }
            }
            AeroBarHUDManager.instance.showAeroBarHUDItem(aeroBarData)
        }
    }

}
