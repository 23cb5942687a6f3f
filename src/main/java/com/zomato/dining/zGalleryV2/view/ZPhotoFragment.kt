/*
 * Builds its grid, pager and next button in code. onViewCreated then picks the image list once and
 * gives the grid and the pager each an adapter over that same list. Tapping a grid cell reveals
 * the pager and jumps to that photo, and the pager records the page it shows in currentPosition.
 * binding is only valid between onCreateView and onDestroyView.
 */
package com.zomato.dining.zGalleryV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.application.edition.login.ui.fragment.ClickHandler
import com.application.zomato.district.R
import com.zomato.dining.zGalleryV2.data.ZGalleryImageData
import com.zomato.dining.zGalleryV2.viewmodel.ZGalleryViewModel
import com.zomato.ui.atomiclib.utils.ViewUtils

/**
 * The photo grid of one gallery tab, or of the images handed in when the gallery is offline. A
 * tapped photo opens full size in a pager over the grid, whose next button moves to the photo after.
 */
class ZPhotoFragment : Fragment() {

    class Binding(val root: FrameLayout, val grid: RecyclerView, val viewPager: ViewPager2, val nextButton: TextView)

    /**
     * Null before onCreateView and after onDestroyView; onViewCreated stops if it is missing.
     */
    var binding: Binding? = null
    /** The photo the pager shows; null until a photo is opened. */
    var currentPosition: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Three columns, to match the cell size of a third of the screen width set in
        // onViewCreated.
        val grid = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 3) }
        val pager = ViewPager2(context).apply { visibility = View.GONE }
        val next = TextView(context).apply {
            setText(R.string.gallery_next_photo)
            visibility = View.GONE
            setOnClickListener(ClickHandler(this@ZPhotoFragment, 2))
        }
        // Later children draw on top: the pager covers the grid once visible, and the button sits
        // at the bottom-end corner above both.
        val root = FrameLayout(context).apply {
            addView(grid)
            addView(pager)
            addView(next, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM or android.view.Gravity.END))
        }
        binding = Binding(root, grid, pager, next)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Offline mode keeps only the ZGalleryImageData entries of the images argument. Online
        // mode reads the activity-scoped view model's current response once and takes the media
        // whose id equals tab_id. If there is no response yet or no match, the grid is empty, and
        // later responses do not refill it.
        val images = if (arguments?.getBoolean("is_offline") == true) {
            (arguments?.getSerializable("images") as? ArrayList<*>).orEmpty().filterIsInstance<ZGalleryImageData>()
        } else {
            val tabId = arguments?.getString("tab_id")
            ViewModelProvider(requireActivity())[ZGalleryViewModel::class.java].tabResponseLiveData.value
                ?.medias?.firstOrNull { it.id == tabId }?.images.orEmpty()
        }
        // On a screen 1080 pixels wide, each cell is 360 by 360 pixels.
        val size = view.resources.displayMetrics.widthPixels / 3
        val binding = binding ?: return
        binding.grid.adapter = photoAdapter(images, size) { position ->
            binding.viewPager.visibility = View.VISIBLE
            binding.nextButton.visibility = View.VISIBLE
            // Jumps straight to the tapped photo without a scroll animation.
            binding.viewPager.setCurrentItem(position, false)
        }
        // ViewPager2 needs its pages to fill it, hence MATCH_PARENT instead of the cell size.
        binding.viewPager.adapter = photoAdapter(images, ViewGroup.LayoutParams.MATCH_PARENT, null)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        })
    }

    /**
     * A null click callback marks the pager's adapter: its photos fit whole and are not clickable.
     * With a callback, the grid's cells are cropped squares.
     */
    private fun photoAdapter(images: List<ZGalleryImageData>, size: Int, onPhotoClicked: ((Int) -> Unit)?) =
        object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    scaleType = if (onPhotoClicked == null) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
                }
            ) {}

            override fun getItemCount() = images.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                ViewUtils.loadImage(holder.itemView as ImageView, images[position])
                // The position is read at tap time, so it stays right if the holder is later bound
                // to another item.
                onPhotoClicked?.let { onClick -> holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) } }
            }
        }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held while the fragment lives on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            position: Int,
            title: String?,
            tabId: String?,
            isOffline: Boolean?,
            images: ArrayList<ZGalleryImageData>?
        ) = ZPhotoFragment().apply {
            // The arguments survive recreation; a null isOffline is stored as false, so the
            // fragment loads its tab online.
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
