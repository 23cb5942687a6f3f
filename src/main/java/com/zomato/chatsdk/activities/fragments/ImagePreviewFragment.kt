/*
 * Image preview screen whose pager and close icon must be assigned before use, or reading them
 * throws.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.View
import androidx.fragment.app.Fragment

class ImagePreviewFragment : Fragment() {
    lateinit var viewPager: View
    lateinit var closeIcon: View
}
