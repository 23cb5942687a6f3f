package com.application.edition.commons.utils

import androidx.fragment.app.Fragment
import com.application.zomato.eduikit.utils.collectWithLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] while the fragment's view is started.
 */
fun <T> Fragment.observeFlow(flow: Flow<T>, action: (T) -> Unit) =
    collectWithLifecycle(flow, viewLifecycleOwner) { action(it) }
