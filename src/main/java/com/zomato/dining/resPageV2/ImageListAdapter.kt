/*
 * Shows a list of ImageData in a RecyclerView, each as a full-size rounded image view. Row views
 * are built in code rather than inflated, and are bound by position. On bind, the image is drawn
 * and tracked as an impression, and the view gets a click handler that sends the image's click
 * action to the ActionItemListener and tracks the click.
 */
package com.zomato.dining.resPageV2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.providers.AtomicProviders
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.bindClickListener
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindScaleType

class ImageListAdapter(
    private val context: Context,
    private val imageList: List<ImageData>,
    private val interaction: ActionItemListener
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! relies on onCreateViewHolder giving the root view the id R.id.image, since
         * findViewById also matches the view it is called on.
         */
        val imageView: ZRoundedImageView = itemView.findViewById<ZRoundedImageView>(R.id.image)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val view = ZRoundedImageView(context).apply {
            adjustViewBounds = true
            id = R.id.image
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return ImageViewHolder(view)
    }

    override fun getItemCount() = imageList.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        // The result can be null, hence the null-safe uses below; binding still goes ahead with a
        // null image.
        val image = ActivityStateChecker.getSafely(position, imageList)
        holder.imageView.bindImageData(image)
        holder.imageView.bindScaleType(image?.scaleType, ImageView.ScaleType.FIT_XY)
        // This runs on every bind, so a row scrolled back into view is tracked again.
        if (androidx.compose.foundation.text.y.a != null) {
            AtomicProviders.trackImpression(AtomicInitConfig, image)
        }

        bindClickListener(
            {
                val action = image?.clickAction
                // A null image or action skips the callback, but the click is still tracked.
                if (action != null) {
                    interaction.onActionClicked(action)
                }
                if (androidx.compose.foundation.text.y.a != null) {
                    AtomicProviders.trackClick(AtomicInitConfig, image)
                }
            },
            holder.imageView,
            image
        )
    }
}
