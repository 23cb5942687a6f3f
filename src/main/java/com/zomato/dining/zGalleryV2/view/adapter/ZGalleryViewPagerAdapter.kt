/*
 * Feeds ViewPager2 one ZGalleryGridFragment per media in the host fragment's view-model tab
 * response, passing the page position and that media's id. The page count and each page's media
 * are read from the LiveData's current value on every call, so they follow whatever response was
 * last posted. Each created page is recorded in fragmentRegistry under its position, replacing any
 * earlier entry there.
 */
package com.zomato.dining.zGalleryV2.view.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zomato.dining.zGalleryV2.data.ZGalleryMedia
import com.zomato.dining.zGalleryV2.view.ZGalleryGridFragment
import com.zomato.dining.zGalleryV2.view.ZGalleryV2Fragment

/**
 * A page per media tab of the gallery's response; each page created is kept by position.
 */
class ZGalleryViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragment: ZGalleryV2Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The host fragment, seen through its PagerCallbacks type.
     */
    val panelController: ZGalleryGridFragment.PagerCallbacks = fragment

    val fragmentRegistry = SparseArray<Fragment>()

    /**
     * Empty when the view model, its posted response or that response's medias is null, which
     * gives zero pages.
     */
    val mediaList: List<ZGalleryMedia>
        get() = fragment.viewModel?.tabResponseLiveData?.value?.medias.orEmpty()

    override fun getItemCount(): Int = mediaList.size

    /**
     * Indexes the list as it stands now, so position must be below its current size.
     */
    override fun createFragment(position: Int): Fragment =
        ZGalleryGridFragment.newInstance(position, mediaList[position].id).also { fragmentRegistry.put(position, it) }
}
