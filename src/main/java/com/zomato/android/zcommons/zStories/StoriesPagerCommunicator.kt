/*
 * Gives a pager adapter its page count and the fragment for each position.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

interface StoriesPagerCommunicator {
    fun getStoryFragment(position: Int): Fragment
    fun getStoryCount(): Int
}
