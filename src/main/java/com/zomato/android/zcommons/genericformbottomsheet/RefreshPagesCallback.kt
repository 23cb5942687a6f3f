package com.zomato.android.zcommons.genericformbottomsheet

// A stepper's refresh asks nothing more once pages are refreshed.
class RefreshPagesCallback : Runnable {
    override fun run() = Unit
}
