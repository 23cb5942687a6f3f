/*
 * Back-press handler, enabled from the start, that only finishes the given login bottom sheet
 * activity.
 */
package com.application.edition.login.ui.activity

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val activity: LoginBottomSheetActivity): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
