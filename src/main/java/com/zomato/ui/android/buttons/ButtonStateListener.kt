/*
 * Told of a button's on-off state changing.
 */
package com.zomato.ui.android.buttons

interface ButtonStateListener {
    fun onStateChanged(state: Boolean)
}
