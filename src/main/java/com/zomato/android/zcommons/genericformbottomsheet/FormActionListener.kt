/*
 * Takes an action item, possibly null, to carry out; ErrorButtonClickListener sends its button's
 * action here.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.ui.atomiclib.data.action.ActionItemData

interface FormActionListener {
    fun onAction(data: ActionItemData?)
}
