/*
 * A full-screen fragment that lends its container to a caller through a weakly held callback. Once
 * the view exists, the caller is asked to add its view into the container, and back presses are
 * routed to the caller. The container is emptied when the view is destroyed.
 */
package com.application.zomato.eduikit.custom.youtube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.application.zomato.eduikit.databinding.FragmentYoutubeFullPageBinding
import java.lang.ref.WeakReference

interface YoutubeFullPageCallback {

    fun addViewToContainer()

    fun onBackPressed()
}

class YoutubeFullPageFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: FragmentYoutubeFullPageBinding? = null

    /**
     * Held weakly so this fragment does not keep the caller alive; once it is collected, the calls
     * below are skipped.
     */
    var fullscreenCallback: WeakReference<YoutubeFullPageCallback>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentYoutubeFullPageBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after the view exists, so the caller can add its content to the container.
        fullscreenCallback?.get()?.addViewToContainer()
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, androidx.media3.exoplayer.P(this))
        // Tied to the view's lifecycle and enabled from the start, so while this view lives, back
        // goes to the caller instead of default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fullscreenCallback?.get()?.onBackPressed()
            }
        })
    }

    override fun onDestroyView() {
        // Empties the container before dropping the binding, which detaches any view the caller
        // placed there.
        binding?.container?.removeAllViews()
        binding = null
        super.onDestroyView()
    }
}
