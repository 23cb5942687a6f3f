package com.application.zomato.eduikit.utils

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver

class KeyboardHeightListener(@JvmField val view: View, @JvmField val callback: (Int) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val rect = Rect()
        view.rootView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = view.rootView.height
        // Height hidden below the visible frame, less the stable bottom inset (navigation bar), e.g.
        // root 2400, frame bottom 1500, no inset gives 900; zero or less reports 0.
        val bottomInset = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.rootView.rootWindowInsets?.stableInsetBottom ?: 0
        } else {
            0
        }
        val keypadHeight = screenHeight - rect.bottom - bottomInset

        if (keypadHeight > 0) {
            // Keyboard is open
            callback.invoke(keypadHeight)
        } else {
            // Keyboard is closed
            callback.invoke(0)
        }
    }
}
