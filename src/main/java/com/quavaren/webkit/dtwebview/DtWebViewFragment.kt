/*
 * Shows a page loaded from the url argument under the title argument, with JavaScript on. The
 * default WebViewClient keeps link navigation inside this web view. newInstance is how callers
 * pass both values. The web view is destroyed together with the fragment's view.
 */
package com.quavaren.webkit.dtwebview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.camera.core.p
import androidx.core.view.ViewCompat
import com.quavaren.webkit.databinding.FragmentDtWebViewBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A plain page with a title; the system bar insets become the root's padding.
 */
@AndroidEntryPoint
class DtWebViewFragment : Hilt_DtWebViewFragment() {

    companion object {
        @JvmStatic
        fun newInstance(url: String?, title: String?): DtWebViewFragment = DtWebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putString("title", title)
            }
        }
    }

    var binding: FragmentDtWebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val newBinding = FragmentDtWebViewBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, p(this))
        binding?.title?.text = arguments?.getString("title")
        binding?.webView?.let { webView ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = WebViewClient()
            // A null url leaves the web view blank; a null title shows empty text.
            arguments?.getString("url")?.let { webView.loadUrl(it) }
        }
    }

    override fun onDestroyView() {
        // Destroyed before the binding is dropped, while the reference is still reachable.
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }
}
