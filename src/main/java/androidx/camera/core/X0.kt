/*
 * Runnable that runs one of four actions chosen by its type code, casting the single target to
 * whatever that action needs, so a caller must pair each code with a matching target or the cast
 * throws ClassCastException. Code 0 calls cancel(true) on a SurfaceRequest's d member, code 1
 * stores a string in UserDataStore's shared preferences, code 2 notifies each listener of a
 * player, and any other code moves a view-pager snippet on by one page, wrapping round to the
 * start.
 */
package androidx.camera.core

import androidx.viewpager.widget.ViewPager
import com.facebook.appevents.UserDataStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.indicator.OverflowPagerIndicator
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1

class X0(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> (target as SurfaceRequest).d.cancel(true)
            1 -> {
                val value = target as String
                // When CrashShieldHandler reports UserDataStore as crashing, the whole step is
                // skipped; any throwable inside is handed to CrashShieldHandler instead of
                // reaching the caller.
                if (!CrashShieldHandler.b(UserDataStore::class.java)) {
                    try {
                        // c is checked first so that a.b() runs before the write whenever c reads
                        // false.
                        if (!UserDataStore.c.get()) {
                            UserDataStore.a.b()
                        }
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so no success result is returned.
                        UserDataStore.b.edit().putString("com.facebook.appevents.UserDataStore.internalUserData", value).apply()
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(UserDataStore::class.java, t)
                    }
                }
            }
            2 -> {
                val webPlayer = target as com.pierfrancescosoffritti.androidyoutubeplayer.core.player.d_2
                for (listener in webPlayer.a.getListeners()) {
                    listener.d(webPlayer.a.getInstance())
                }
            }
            else -> {
                val snippet = target as ViewPagerSnippetType1
                val viewPager: ViewPager? = snippet.viewPager
                if (viewPager != null) {
                    // Wrap around to the first page after the last one
                    val nextItem = if (viewPager.currentItem == snippet.pagerAdapter.items.size - 1) {
                        0
                    } else {
                        viewPager.currentItem + 1
                    }
                    // Only the wrap back to page 0 resets the indicator, sets wrappedAround and
                    // moves through y(nextItem, false); forward steps use the plain currentItem
                    // setter.
                    if (nextItem == 0) {
                        val indicator: OverflowPagerIndicator? = snippet.pagerIndicator
                        indicator?.reset()
                        snippet.wrappedAround = true
                        viewPager.y(nextItem, false)
                    } else {
                        viewPager.currentItem = nextItem
                    }
                }
            }
        }
    }
}
