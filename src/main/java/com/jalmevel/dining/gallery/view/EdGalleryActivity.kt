package com.jalmevel.dining.gallery.view

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zomato.dining.zGalleryV2.data.GalleryV2InitModel
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * Pages through the images of "image_list", opening at the init model's position; the title
 * counts the pages.
 */
class EdGalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = (intent.getSerializableExtra("image_list") as? ArrayList<*>).orEmpty().filterIsInstance<ImageData>()
        val initModel = intent.getSerializableExtra("init_model") as? GalleryV2InitModel
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
            ) {}

            override fun getItemCount() = images.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ViewUtils.loadImage(holder.itemView as ImageView, images[position])
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                title = "${position + 1} / ${images.size}"
            }
        })
        setContentView(pager)
        pager.setCurrentItem((initModel?.imagePosition ?: 0).coerceIn(0, (images.size - 1).coerceAtLeast(0)), false)
    }
}
