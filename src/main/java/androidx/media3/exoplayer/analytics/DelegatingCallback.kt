/*
 * Routes three callback kinds through one target: a deferred-provider handler that stores the
 * component the provider yields, a listener event, and an overlay click that reloads a web page.
 */
package androidx.media3.exoplayer.analytics

import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.webview.ui.WebViewFragment

class DelegatingCallback(@JvmField val target: Any?) :
  androidx.media3.common.util.ListenerSet.Event<Any?>,
  com.google.firebase.inject.Deferred.DeferredHandler<Any?>,
  BaseNitroOverlay.OverlayClickListener {

  override fun handle(provider: com.google.firebase.inject.Provider<Any?>) {
    val crashlytics = target as com.google.firebase.crashlytics.internal.c_2
    com.google.firebase.crashlytics.internal.f_2.b.a(3)
    // A null result from the provider is stored as null.
    val component = provider.get() as com.google.firebase.crashlytics.internal.a_2?
    crashlytics.b.set(component)
  }

  override fun invoke(listener: Any) {
    (listener as b_2).I(target as b_2.a_2?)
  }

  override fun onOverlayClicked() {
    val fragment = target as WebViewFragment
    // Reloads from the fragment's current page source, so the same page is fetched again.
    fragment.loadPage(fragment.pageSource)
  }
}
