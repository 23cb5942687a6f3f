package com.application.zomato.gooutandroid.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.application.edition.commons.utils.SingleActivityHandler
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opens the screen of an app link; a web link is first resolved to its app link by the server.
 */
@AndroidEntryPoint
class DeeplinkActivity : Hilt_DeeplinkActivity() {

    private val viewModel: DeeplinkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.resolvedLink.observe(this) { link ->
            handleDeeplink(link?.let { Uri.parse(it) }, intent.extras)
        }
        // A single-activity intent names its fragment, which BaseDActivity has opened; it carries no link.
        if (savedInstanceState == null && !intent.hasExtra(SingleActivityHandler.FRAGMENT_CLASS)) open(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        open(intent)
    }

    private fun open(intent: Intent) {
        val uri = DeeplinkUtils.extractUri(intent)
        if (uri?.scheme == "http" || uri?.scheme == "https") {
            viewModel.resolve(uri.toString())
        } else {
            handleDeeplink(uri, intent.extras)
        }
    }
}
