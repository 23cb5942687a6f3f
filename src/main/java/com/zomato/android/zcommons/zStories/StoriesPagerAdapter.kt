/*
 * Backs a ViewPager2 with fragments tied to the given lifecycle. It hands both the page count and
 * the fragment for each page to the StoriesPagerCommunicator.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class StoriesPagerAdapter(fm: FragmentManager, lifeCycle: Lifecycle, val zStoriesPagerAdapterCommunicator: StoriesPagerCommunicator) : FragmentStateAdapter(fm,lifeCycle) {
    override fun getItemCount() = zStoriesPagerAdapterCommunicator.getStoryCount()

    override fun createFragment(position: Int): Fragment = zStoriesPagerAdapterCommunicator.getStoryFragment(position)
}
