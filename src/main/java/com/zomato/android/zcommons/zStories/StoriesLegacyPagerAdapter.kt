/*
 * Feeds a ViewPager one new ZStoriesParentFragment per story, with the count and each page's
 * piggyback data coming from the communicator. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only
 * the visible page in the resumed state.
 */
package com.zomato.android.zcommons.zStories

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StoriesLegacyPagerAdapter(
    fm: FragmentManager,
    val pagerAdapterCommunicator: PagerAdapterCommunicator
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = pagerAdapterCommunicator.getStoryCount()

    override fun getItem(position: Int): Fragment {
        return ZStoriesParentFragment().apply {
            val args = Bundle()
            // Each fragment gets the data for its own position in its arguments under this key, so
            // that value has to be Serializable.
            args.putSerializable(
                "lockdown_piggy_back_data",
                pagerAdapterCommunicator.getPiggybackData(position)
            )
            arguments = args
        }
    }
}
