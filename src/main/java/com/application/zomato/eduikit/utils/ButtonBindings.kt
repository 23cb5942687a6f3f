/*
 * Extension that passes the nullable ButtonData straight to setButtonData.
 */
package com.application.zomato.eduikit.utils

import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

fun ZButton.bindButton(data: ButtonData?) = setButtonData(data)
