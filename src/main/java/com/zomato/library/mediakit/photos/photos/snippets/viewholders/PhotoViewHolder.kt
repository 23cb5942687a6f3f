/*
 * One photo cell with two click targets: the whole cell and a retry view. Each gets a dispatcher
 * built from this holder, with the number 2 for the cell and 3 for retry. The photo being shown is
 * kept in photo.
 */
package com.zomato.library.mediakit.photos.photos.snippets.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.android.zmediakit.photos.photos.model.Photo

class PhotoViewHolder(itemView: View, retryView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    var photo: Photo? = null

    /**
     * Listeners are attached once here, so binding a new photo to a reused holder only needs to
     * change photo.
     */
    init {
        itemView.setOnClickListener(ContainerClickDispatcher(this, 2))
        retryView.setOnClickListener(ContainerEditClickDispatcher(this, 3))
    }

    interface Listener {
        fun onPhotoClicked(photo: Photo, position: Int)
        fun onRetryClicked()
    }
}
