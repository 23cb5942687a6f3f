/*
 * Runs one of two deferred actions chosen by a. With 0, it calls a() on the object reached through
 * this$0, but only when that object's g is set. Any other value scrolls an EditProfileFragment's
 * list to its selected snippet.
 */
package androidx.media3.exoplayer.scheduler

import com.application.zomato.gooutandroid.edit_profile.EditProfileFragment
import com.zomato.android.zcommons.utils.ButtonBinder

class e_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val watcher = (b as d_2.c_2).`this$0`
                if (watcher.g != null) {
                    watcher.a()
                }
                return
            }
            else -> {
                val fragment = b as EditProfileFragment
                val adapter = fragment.adapter
                val snippetToScrollTo = fragment.selectedSnippet
                // Finds the first item equal to the selected snippet; with items [x, s, y] and s
                // selected, index ends at 1, while no match sets it to -1 so nothing scrolls.
                val iterator: Iterator<Any?> = adapter.items.iterator()
                var found = false
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next == snippetToScrollTo) {
                        found = true
                        break
                    }
                    index++
                }
                if (!found) {
                    index = -1
                }
                if (index > -1) {
                    val binding = fragment.binding
                    // Scrolling is skipped while the fragment's binding is null.
                    if (binding != null) {
                        ButtonBinder.scrollToPosition(binding.recyclerView, index, null, 3)
                    }
                }
                return
            }
        }
    }
}
