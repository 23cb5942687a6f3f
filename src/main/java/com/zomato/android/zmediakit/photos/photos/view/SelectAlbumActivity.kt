/*
 * Builds one text row per album from the same media query the picker uses, with a leading
 * all-media row. A tap posts the album on the event bus under ALBUM_SELECTED, where the picker's
 * view model reloads its grid, and then the screen finishes.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.widget.LinearLayout
import com.application.zomato.district.R
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.permissions.StoragePermissionMediaType
import com.zomato.android.zmediakit.photos.photos.viewmodel.SelectMediaViewModel
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/** Lists the albums of the device's media; a tap hands the album to the picker and closes. */
class SelectAlbumActivity : BaseActivity() {

    interface AlbumCallback

    var callback: AlbumCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_album)
        callback = SelectAlbumCallbackImpl(this)
        findViewById<ZIconFontTextView>(R.id.back_arrow)!!.setOnClickListener(AlbumBackClickListener(this))
        // Uses the same media_type mapping as SelectMediaViewModel, so the album list covers the
        // same stores as the grid; a missing or unknown value means images.
        val type = when (intent.getStringExtra("media_type")) {
            "media_type_video" -> StoragePermissionMediaType.VIDEOS
            "media_type_image_and_video" -> StoragePermissionMediaType.IMAGES_AND_VIDEOS
            else -> StoragePermissionMediaType.IMAGES
        }
        val list = findViewById<LinearLayout>(R.id.album_list)!!
        // The first row is all media, then each album once, in order of its newest medium.
        val albums = listOf<String?>(null) + SelectMediaViewModel.queryMedia(this, type).mapNotNull { it.album }.distinct()
        albums.forEach { album ->
            list.addView(ZTextView(this).apply {
                // A null album gives the all_media_album label, the same text the view model shows
                // for all media.
                text = album ?: getString(R.string.all_media_album)
                // These values are raw pixels, not dp.
                setPadding(32, 32, 32, 32)
                setOnClickListener {
                    // A null payload selects all media, because the view model reads the data with
                    // as? String.
                    EventBus.post(BusEvent(SelectMediaViewModel.ALBUM_SELECTED, album))
                    finish()
                }
            })
        }
    }
}
