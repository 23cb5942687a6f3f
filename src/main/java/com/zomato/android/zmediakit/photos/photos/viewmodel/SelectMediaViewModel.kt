/*
 * Keeps the picker's state in LiveData that the activity observes: the grid list, the selected
 * count, the permission status, the album label and the final selection. loadMedia queries the
 * media store and filters it by the current album. A tap goes through onMediaClicked, which
 * toggles the selection, pushes the new count and redraws the grid. Album changes arrive as
 * ALBUM_SELECTED bus events subscribed at construction, so onDestroy must be called to
 * unsubscribe. handleBack(false) ends picking by posting a copy of the selection on actionEvent.
 */
package com.zomato.android.zmediakit.photos.photos.viewmodel

import android.content.ContentUris
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.district.R
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.android.zmediakit.photos.photos.model.MediaSelectionManager
import com.zomato.android.zmediakit.photos.photos.model.Photo
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus

/**
 * Holds the picker's state: the media of the chosen album as the device's media store lists them,
 * the selection, and the storage permission status.
 */
class SelectMediaViewModel(
    @JvmField val context: Context,
    @JvmField val callback: SelectMediaActivity.SelectMediaCallback,
    @JvmField val arguments: Bundle
) {
    /**
     * Seeded from the list passed in the arguments, so a reopened picker starts with the earlier
     * picks.
     */
    @JvmField val selectionManager = MediaSelectionManager(arguments)
    @JvmField val selectedCountSource = MutableLiveData(selectionManager.getSelectedCount())
    /**
     * Observers skip repeated counts; for example, two writes of 2 in a row notify once.
     */
    @JvmField val selectedCount: LiveData<Int> = selectedCountSource.distinctUntilChanged()
    @JvmField val permissionStatus = MutableLiveData<StoragePermissionStatus>()
    @JvmField val permissionState: LiveData<StoragePermissionStatus> = permissionStatus.distinctUntilChanged()
    /**
     * Starts with the all-media label, and the album observer swaps in the album's name.
     */
    @JvmField val albumName = MutableLiveData(context.getString(R.string.all_media_album))
    @JvmField val mediaList = MutableLiveData<List<Photo>>()
    /** Carries the selection to hand back when the screen is done. */
    @JvmField val actionEvent = MutableLiveData<ArrayList<Photo>>()
    /**
     * Must match SelectAlbumActivity's mapping, so the album list and the grid query the same
     * stores; a missing or unknown value means images.
     */
    @JvmField val storageMediaType = when (arguments.getString("media_type")) {
        "media_type_video" -> StoragePermissionMediaType.VIDEOS
        "media_type_image_and_video" -> StoragePermissionMediaType.IMAGES_AND_VIDEOS
        else -> StoragePermissionMediaType.IMAGES
    }
    @JvmField val showCameraPreview = arguments.getBoolean("show_camera_preview", false)
    @Suppress("DEPRECATION")
    val source: SelectMediaSource? = arguments.getSerializable("source") as? SelectMediaSource
    @JvmField val adapter = MediaAdapter(this)
    /**
     * Null means all media. Only the album observer changes it.
     */
    private var album: String? = null

    /** SelectAlbumActivity posts the picked album (null for all media). */
    private val albumObserver = Observer<BusEvent> { event ->
        album = event.data as? String
        albumName.value = album ?: context.getString(R.string.all_media_album)
        // A forced reload is needed here, because a list is usually already loaded.
        loadMedia(true)
    }

    init {
        EventBus.subscribe(ALBUM_SELECTED, albumObserver)
    }

    fun loadMedia(reload: Boolean) {
        // Only a null list triggers the query, so an empty result still counts as loaded.
        if (!reload && mediaList.value != null) return
        // The whole store is read and then filtered; for example, album "Camera" keeps only media
        // whose bucket name is Camera. Setting value needs the main thread.
        mediaList.value = queryMedia(context, storageMediaType).filter { album == null || it.album == album }
    }

    fun setupRecyclerView(recyclerView: RecyclerView) {
        // Three columns, matching the one-third screen-width tiles made in onCreateViewHolder.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = adapter
    }

    fun onMediaClicked(photo: Photo) {
        // toggle also marks the selection as modified.
        selectionManager.toggle(photo)
        selectedCountSource.value = selectionManager.getSelectedCount()
        // A full redraw is needed because removing one pick shifts the number on every later
        // picked tile.
        refreshMediaState()
    }

    fun refreshMediaState() = adapter.notifyDataSetChanged()

    /**
     * A back press from the user is not consumed, so the screen closes with nothing picked. Any
     * other back is the end of picking: the selection is handed back.
     */
    fun handleBack(fromUser: Boolean): Boolean {
        if (fromUser) return false
        // The copy keeps any later toggle out of the list that is handed back.
        actionEvent.value = ArrayList(selectionManager.selected)
        return true
    }

    fun onDestroy() = EventBus.unsubscribe(ALBUM_SELECTED, albumObserver)

    class MediaAdapter(private val viewModel: SelectMediaViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // Empty until MediaListObserver calls setItems.
        private var items: List<Photo> = emptyList()

        fun setItems(list: List<Photo>?) {
            items = list.orEmpty()
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Integer division: on a 1080-pixel-wide screen, each tile is 360 pixels square.
            val size = parent.resources.displayMetrics.widthPixels / 3
            val tile = FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(size, size) }
            tile.addView(ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
            // Child 1 is the selection-number tag at the end edge; onBindViewHolder relies on this
            // child order, with the image as child 0.
            tile.addView(TextView(parent.context).apply { setBackgroundResource(R.color.sushi_green_500) }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
            return object : RecyclerView.ViewHolder(tile) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val photo = items[position]
            val tile = holder.itemView as FrameLayout
            (tile.getChildAt(0) as ImageView).setImageURI(android.net.Uri.parse(photo.path))
            // The tag shows the medium's place in the selection.
            val index = viewModel.selectionManager.selected.indexOfFirst { it.path == photo.path }
            (tile.getChildAt(1) as TextView).apply {
                // index is -1 for an unpicked medium, and that tag is hidden; the third pick shows
                // 3.
                text = (index + 1).toString()
                visibility = if (index >= 0) View.VISIBLE else View.GONE
            }
            // The listener is rebound on every bind, so a recycled tile toggles the photo it now
            // shows.
            tile.setOnClickListener { viewModel.onMediaClicked(photo) }
        }
    }

    companion object {
        const val ALBUM_SELECTED = "select_media_album_selected"

        /** Media of the type in the device's media store, newest first. */
        @JvmStatic
        fun queryMedia(context: Context, type: StoragePermissionMediaType): List<Photo> {
            // The when covers each of the three types, so stores holds one or two uris.
            val stores = when (type) {
                StoragePermissionMediaType.IMAGES -> listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                StoragePermissionMediaType.VIDEOS -> listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                StoragePermissionMediaType.IMAGES_AND_VIDEOS -> listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            }
            val media = ArrayList<Pair<Long, Photo>>()
            stores.forEach { uri ->
                val projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED)
                // A null cursor skips that store. use closes the cursor even if reading fails.
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // The path is a content uri built from the row id, not a file path, and
                        // the grid loads it with setImageURI.
                        val path = ContentUris.withAppendedId(uri, cursor.getLong(0)).toString()
                        // Column indexes follow the projection: 0 is the id, 1 the bucket name
                        // used as the album, and 2 the date added. isVideo is true only for rows
                        // from the video store.
                        media.add(cursor.getLong(2) to Photo(path, cursor.getString(1), uri == MediaStore.Video.Media.EXTERNAL_CONTENT_URI))
                    }
                }
            }
            // Sorting on date added merges both stores into one list; for example, an image added
            // at 200 and a video at 300 list the video first.
            return media.sortedByDescending { it.first }.map { it.second }
        }
    }
}
