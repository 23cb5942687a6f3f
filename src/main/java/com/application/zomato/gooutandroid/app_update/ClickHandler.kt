/*
 * Routes clicks from several unrelated screens through one View.OnClickListener, choosing a
 * handler by the integer id and casting the stored target and payload to the types that handler
 * expects. Most handlers pass the click on to a listener, interaction or action handler held by
 * the target, and the others start an activity. The id and both objects must agree when the
 * listener is built, because a wrong pairing only fails with ClassCastException once the view is
 * clicked. UpdateBlockerBottomSheet uses id 0, with the update URL as target and the sheet itself
 * as payload.
 */
package com.application.zomato.gooutandroid.app_update

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.library.mediakit.photos.photo.PhotosActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RatingInfoViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.SnippetButtonHandler
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.V4ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type19.ZV4ImageTextSnippetType19
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.CircularViewSwitcherViewImpl

/***
 * Click listener that runs one of several click actions, picked by its click id.
 */
class ClickHandler(
    val clickIdIntValue: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any id outside 0 to 5, negative ones included, falls through to the review-description
        // branch, so it still casts to CircularViewSwitcherViewImpl.
        when (clickIdIntValue) {
            0 -> createIntent(target as String, payload as UpdateBlockerBottomSheet)
            1 -> handleActionButtonClick(target as ActionInputBottomSheetFragmentType1, payload as ButtonData)
            2 -> openAddMediaSbs(target as PhotosActivity, payload as Bundle)
            3 -> handleRatingInfoClick(target as RatingInfoViewHolder, payload as ActionItemData)
            4 -> handleButtonClick(target as SnippetButtonHandler, payload as ActionItemData)
            5 -> handleImageClicked(target as ZV4ImageTextSnippetType19, payload as V4ImageTextSnippetDataType19.ContainerData)
            else -> openReviewDescriptionBottomSheet(target as CircularViewSwitcherViewImpl, payload as ResBottomContainer)
        }
    }

    private fun handleActionButtonClick(fragment: ActionInputBottomSheetFragmentType1, buttonData: ButtonData) {
        // The fragment's current input text and data go along with the button's click action. If
        // actionListener is null, the sheet is only dismissed.
        fragment.actionListener?.onButtonClicked(buttonData.clickAction, fragment.inputText, fragment.inputData)
        fragment.dismiss()
    }
    private fun handleRatingInfoClick(viewHolder: RatingInfoViewHolder, clickAction: ActionItemData) {
        viewHolder.interaction.onRatingInfoClicked(clickAction)
    }
    private fun createIntent(u: String, bottomSheetDialog: UpdateBlockerBottomSheet) {
        try {
            // If no app can handle the URL, or startActivity throws for any other reason, the
            // exception is caught and the toast below is shown instead.
            bottomSheetDialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
        } catch (ex: Exception) {
            Toast.makeText(bottomSheetDialog.activity, "Update the app from Play Store.", Toast.LENGTH_SHORT).show()
        }
    }
    private fun handleButtonClick(view: SnippetButtonHandler, clickAction: ActionItemData) {
        view.interaction?.handleButtonClickInteraction(clickAction)
    }

    private fun handleImageClicked(viewHolder: ZV4ImageTextSnippetType19, data: V4ImageTextSnippetDataType19.ContainerData) {
        val actionListener = viewHolder.interaction
        // If the interaction is null, nothing happens. If the left image data is null, the
        // listener is called with a null action.
        actionListener?.onV4ImageTextSnippetType19LeftImageClicked(data.leftImageData?.clickAction)
    }

    private fun openAddMediaSbs(mediaAction: PhotosActivity, bundle: Bundle) {
        val intent = Intent(mediaAction, SelectMediaActivity::class.java)
        // This writes into the caller's own Bundle, so the source entry stays in that bundle after
        // the click.
        bundle.putSerializable("source", SelectMediaSource.PHOTO_UPLOAD)
        intent.putExtras(bundle)
        // The result comes back to the PhotosActivity tagged with request code 2331.
        mediaAction.startActivityForResult(intent, 2331)
    }

    private fun openReviewDescriptionBottomSheet(viewHolder : CircularViewSwitcherViewImpl, data : ResBottomContainer) {
        // The second argument of fireAction is always passed as null here.
        viewHolder.actionHandler?.fireAction(data.clickAction, null)
    }
}
