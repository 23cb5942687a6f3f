/*
 * One check, canDismiss, that reports whether dismissal is allowed.
 */
package com.zomato.android.zcommons.baseClasses

interface DismissableFragment {
    fun canDismiss(): Boolean
}
