/*
 * A vertical layout with a list of picked photos above an add button. Button clicks go to
 * whichever Interaction was last set through setInteraction. setPhotos rebuilds the list on every
 * call, and setGalleryContainerVisibility shows or hides only the button, never the list.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.district.R
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.ui.atomiclib.atom.ZButton

/**
 * The review's photo row: the photos picked so far and, while the gallery may be read, a button
 * that opens the picker.
 */
class ZGalleryPhotoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onAddPhotosClicked()
    }

    /**
     * Null until setInteraction is called; a click before that does nothing.
     */
    private var interaction: Interaction? = null
    private val photoList = LinearLayout(context).apply { orientation = VERTICAL }
    val addButton = ZButton(context).apply {
        setText(R.string.add_photos)
        setOnClickListener { interaction?.onAddPhotosClicked() }
    }

    /**
     * Children are added in this order, so the photo list always sits above the button.
     */
    init {
        orientation = VERTICAL
        addView(photoList)
        addView(addButton)
    }

    fun setInteraction(interaction: Interaction) {
        this.interaction = interaction
    }

    fun setGalleryContainerVisibility(visibility: Int) {
        addButton.visibility = visibility
    }

    fun setPhotos(photos: List<Photo>) {
        // Clearing first means each call shows exactly the given list, and an empty list leaves no
        // rows. A path like "dir/a.jpg" shows as "a.jpg"; a path with no slash shows whole.
        photoList.removeAllViews()
        photos.forEach { photo ->
            photoList.addView(TextView(context).apply { text = photo.path.substringAfterLast('/') })
        }
    }
}
