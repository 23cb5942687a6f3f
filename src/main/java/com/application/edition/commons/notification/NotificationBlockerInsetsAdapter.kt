/*
 * A single adapter that implements four unrelated callback interfaces, and each one casts the
 * shared `target` to a different type. An instance therefore only works for the interface whose
 * cast matches the object it was given. Calling any other interface method on it throws
 * ClassCastException.
 */
package com.application.edition.commons.notification

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.viewRenderer.OverlayVR

class NotificationBlockerInsetsAdapter(val target: Any) : OnApplyWindowInsetsListener,
    SynchronizationGuard.CriticalSection<Any?>, OnSuccessListener<Any?>, BaseNitroOverlay.OverlayListener {

    /**
     * Adds the bottom system bar inset as bottom padding on the content container, which keeps the
     * content above the navigation bar. If the binding is null, nothing changes.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as NotificationBlockerFragment
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        fragment.binding?.contentContainer?.setPadding(0, 0, 0, systemBarInsets.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    override fun execute(): Any? =
        (target as com.google.android.datatransport.runtime.scheduling.persistence.c_2).c()

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) = (target as (Any?) -> Unit)(result)

    override fun onOverlayAction() { (target as OverlayVR).callback.javaClass }
}
