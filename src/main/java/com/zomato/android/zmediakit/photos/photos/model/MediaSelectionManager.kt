package com.zomato.android.zmediakit.photos.photos.model

import android.os.Bundle

/** The picked media, in the order they were picked; starts from the list the caller hands in. */
class MediaSelectionManager(arguments: Bundle) {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val selected: ArrayList<Photo> = ArrayList((arguments.getSerializable(KEY_SELECTED) as? ArrayList<Photo>).orEmpty())

    var isModified = false
        private set

    fun setModified(modified: Boolean) {
        isModified = modified
    }

    fun clearSelection() = selected.clear()

    fun addPaths(paths: List<String?>) {
        paths.forEach { path -> if (path != null && !isSelected(path)) selected.add(Photo(path)) }
    }

    fun isSelected(path: String): Boolean = selected.any { it.path == path }

    /** Adds the medium when it isn't picked, else drops it. */
    fun toggle(photo: Photo) {
        isModified = true
        if (!selected.removeAll { it.path == photo.path }) selected.add(photo)
    }

    fun getSelectedCount(): Int = selected.size

    fun saveState(bundle: Bundle) = bundle.putSerializable(KEY_SELECTED, selected)

    companion object {
        const val KEY_SELECTED = "selected_media_photo_list"
    }
}
