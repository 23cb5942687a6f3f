package com.jalmevel.dining.gallery.view

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.application.zomato.district.R
import com.zomato.dining.zGalleryV2.data.ZGalleryImageData
import com.zomato.dining.zGalleryV2.view.ZGalleryV2Fragment

/**
 * Hosts the dining gallery: the images of "image_list" are shown as they are, and without them the
 * gallery loads its tabs for the init model's map.
 */
class EdGalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        if (savedInstanceState == null) {
            val images = (intent.getSerializableExtra("image_list") as? ArrayList<*>).orEmpty().filterIsInstance<ZGalleryImageData>()
            supportFragmentManager.commit {
                add(R.id.fragment_container, ZGalleryV2Fragment().apply {
                    arguments = bundleOf(
                        "init_model" to intent.getSerializableExtra("init_model"),
                        "image_data" to ArrayList(images)
                    )
                })
            }
        }
    }
}
