/*
 * Closing a type 7 story acts like a system back press.
 */
package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

class ZStoryFragmentType7 : Fragment() {
    fun onCloseButtonClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
