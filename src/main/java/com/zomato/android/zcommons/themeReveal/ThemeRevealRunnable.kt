// Called-members-only shell: the theme reveal animation on the given activity is not rebuilt.
package com.zomato.android.zcommons.themeReveal

class ThemeRevealRunnable(private val target: Any?, private val type: Int) : Runnable {
    override fun run() = Unit
}
