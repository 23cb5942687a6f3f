package com.zomato.dining.zGalleryV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.dining.zGalleryV2.data.ZGalleryImageData
import com.zomato.dining.zGalleryV2.viewmodel.ZGalleryViewModel
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * The photo grid of one gallery tab, or of the images handed in when the gallery is offline.
 */
class ZPhotoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(inflater.context, 3) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val images = if (arguments?.getBoolean("is_offline") == true) {
            (arguments?.getSerializable("images") as? ArrayList<*>).orEmpty().filterIsInstance<ZGalleryImageData>()
        } else {
            val tabId = arguments?.getString("tab_id")
            ViewModelProvider(requireActivity())[ZGalleryViewModel::class.java].tabResponseLiveData.value
                ?.medias?.firstOrNull { it.id == tabId }?.images.orEmpty()
        }
        val size = view.resources.displayMetrics.widthPixels / 3
        (view as RecyclerView).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            ) {}

            override fun getItemCount() = images.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ViewUtils.loadImage(holder.itemView as ImageView, images[position])
            }
        }
    }

    companion object {
        fun newInstance(
            position: Int,
            title: String?,
            tabId: String?,
            isOffline: Boolean?,
            images: ArrayList<ZGalleryImageData>?
        ) = ZPhotoFragment().apply {
            arguments = bundleOf(
                "position" to position,
                "title" to title,
                "tab_id" to tabId,
                "is_offline" to (isOffline == true),
                "images" to images
            )
        }
    }
}
