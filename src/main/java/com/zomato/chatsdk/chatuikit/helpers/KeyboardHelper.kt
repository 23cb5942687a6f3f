/*
 * Opens the soft keyboard for this view through KeyboardUtils.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.view.View
import com.zomato.commons.helpers.KeyboardUtils

fun View.showKeyboard(activity: Activity?) = KeyboardUtils.showKeyboard(this)
