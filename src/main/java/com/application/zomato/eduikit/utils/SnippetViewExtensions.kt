/*
 * Adds short one-call setters to atomic UI views. Each setter passes its data on to the view's own
 * setter or to EdViewUtils, so binding code needs only one line per view.
 */
package com.application.zomato.eduikit.utils

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData

fun StaticTextView.setTextData(data: ZTextData?) = EdViewUtils.setTextData(this, data)

fun ZButton.setBottomButtonData(data: ButtonData?) = setButtonData(data)

fun ZButtonWithLoader.setLoaderButtonData(data: ButtonData?, loading: Boolean) {
    setLoaderButtonData(data)
    setLoading(null, loading)
}

fun ZTag.setTagData(data: TagData?, maxLines: Int) = setZTagData(data, maxLines)

fun ZRoundedImageView.setImageData(imageData: ImageData?, width: Int, height: Int) {
    // Visibility is decided before the size and image are applied, so a null image hides the view
    // yet still resizes it and passes null on to the view's own setter.
    visibility = if (imageData == null) android.view.View.GONE else android.view.View.VISIBLE
    setWidthAndHeight(width, height)
    setImageData(imageData)
}
