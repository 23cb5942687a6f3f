/*
 * Serves two roles over one untyped target: as a deferred handler it hands the target to the
 * provided component, and as an insets listener it pads an OTPFragment's header and bottom
 * container clear of the system bars.
 */
package com.application.edition.login.ui.fragment

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.application.zomato.district.R
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ActivityResolver

class OtpInsetsListener(val target: Any) : OnApplyWindowInsetsListener,
    Deferred.DeferredHandler<com.google.firebase.remoteconfig.interop.a_2>
{
    // Hands the Crashlytics component to the Remote Config interop once it is available.
    override fun handle(provider: Provider<com.google.firebase.remoteconfig.interop.a_2>) {
        provider.get().a(target as com.google.firebase.crashlytics.internal.d_2)
        com.google.firebase.crashlytics.internal.f_2.b.a(3)
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val fragment = target as OTPFragment
        // 7 = status bars, navigation bars and caption bar
        val insets = windowInsets.getInsets(7)
        fragment.snippetHeaderBinding.headerContainer.setPadding(0, insets.top, 0, 0)
        fragment.loginBinding?.run {
            // The margin is the size_32 offset plus the bottom inset, e.g. 84 px + 126 px = 210
            // px; it is skipped when loginBinding is null.
            ActivityResolver.setMargins(
                bottomContainer,
                bottomMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.size_32) + insets.bottom
            )
        }
        // The insets are returned unchanged, so they are not consumed here.
        return windowInsets
    }
}
