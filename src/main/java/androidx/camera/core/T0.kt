/*
 * Runs one of two deferred actions chosen by an integer. Case 0 hands c to b's a method, and any
 * other value posts a further runnable to a snippet's view pager.
 */
package androidx.camera.core

import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView

/**
 * Runs one of several deferred actions, selected by [a].
 */
class T0(i: Int, o: Any?, o1: Any?) : Runnable {
    @JvmField
    val a: Int = i

    @JvmField
    val b: Any? = o

    @JvmField
    val c: Any? = o1

    override fun run() {
        val c = this.c
        val b = this.b
        when (a) {
            0 -> {
                val value = c as i_2
                (b as androidx.camera.view.s).a(value)
                return
            }
            else -> {
                val snippet = b as BaseViewPagerSnippetView
                val data = c as BaseViewPagerSnippetData
                // Posting to the view pager defers binding the data until a later turn of its
                // message queue.
                snippet.viewPager.post(com.google.firebase.concurrent.k_2(2, snippet, data))
                return
            }
        }
    }
}
