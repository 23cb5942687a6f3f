/*
 * Handles the login activity's result for the bottom sheet. It first restores the content and
 * hides the loader. On RESULT_OK it passes a non-blank "token" extra to the view model.
 */
package com.application.edition.login.ui.fragment

import android.app.Activity
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.application.zomato.district.R

class LoginResultCallback(val fragment: LoginBottomSheetFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(it: ActivityResult) {
        fragment.binding.apply {
            contentLayout.visibility = View.VISIBLE
            loadingView.visibility = View.GONE
        }

        when (it.resultCode) {
            // An OK result with no data, no token or a blank token shows the generic error, while
            // any other result code only restores the layout.
            Activity.RESULT_OK -> it.data?.getStringExtra("token")?.takeIf { token -> token.isNotBlank() }?.let { token ->
                fragment.viewModel.onTokenReceived(token)
            } ?: fragment.viewModel.showErrorMessage(fragment.resources.getString(R.string.something_went_wrong_generic))

            else -> null
        }
    }
}
