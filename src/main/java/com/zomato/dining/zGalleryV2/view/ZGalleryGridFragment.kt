/*
 * One pager page: a bare FrameLayout whose ZPhotoFragment child is built from this fragment's
 * position and tab_id arguments. The child gets no images and no offline flag, so it reads its
 * tab's images from the shared view model.
 */
package com.zomato.dining.zGalleryV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.application.zomato.district.R

/**
 * One page of the gallery pager: a container whose child fragment shows the photo grid of its tab.
 */
class ZGalleryGridFragment : Fragment() {

    interface PagerCallbacks {
        fun resetPhotoFragments(currentPosition: Int)
        fun setPagerSwipeEnabled(enabled: Boolean)
    }

    /**
     * The id lets the child transaction target this frame.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the photo fragment itself.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                // Missing arguments give position 0 and a null tab id.
                replace(
                    R.id.fragment_container,
                    ZPhotoFragment.newInstance(arguments?.getInt("position") ?: 0, null, arguments?.getString("tab_id"), null, null)
                )
            }
        }
    }

    companion object {
        fun newInstance(position: Int, tabId: String?) = ZGalleryGridFragment().apply {
            arguments = bundleOf("position" to position, "tab_id" to tabId)
        }
    }
}
