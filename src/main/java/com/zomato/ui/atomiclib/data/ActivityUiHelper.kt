package com.zomato.ui.atomiclib.data

import android.app.Activity
import com.zomato.commons.helpers.ActionHelper

/** UI chores run on an activity; type 1 puts the keyboard away. */
object ActivityUiHelper {
    @JvmStatic
    fun update(activity: Activity, owner: Any, type: Int) {
        when (type) {
            1 -> ActionHelper.hideKeyboard(activity)
        }
    }
}
