package com.application.standin

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds or 20 s pass: the stand-in server answers on its own threads. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }
}
