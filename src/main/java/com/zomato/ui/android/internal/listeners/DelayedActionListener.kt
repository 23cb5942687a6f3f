/*
 * Holds a replaceable callback with one action method.
 */
package com.zomato.ui.android.internal.listeners

class DelayedActionListener(var callback: Callback?) {

    interface Callback {
        fun onAction()
    }
}
