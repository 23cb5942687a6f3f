/*
 * Fits the edit profile screen to the system bars: the header is padded down by the top inset, and
 * the content container gets bottom room for the bottom inset plus a fixed margin.
 */
package com.application.zomato.gooutandroid.edit_profile

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils

class EditProfileInsetsListener(val fragment: EditProfileFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        fragment.headerBinding?.headerContainer?.setPadding(0, systemWindowInsets.top, 0, 0)

        // Left, top and right padding are kept; bottom becomes inset plus dimen_16, so a 48px
        // inset with a 42px offset gives 90px.
        fragment.binding?.container?.setPadding(
            fragment.binding!!.container.paddingLeft,
            fragment.binding!!.container.paddingTop,
            fragment.binding!!.container.paddingRight,
            systemWindowInsets.bottom + ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16)
        )

        return insets
    }
}
