/*
 * On click, shows the bottom button's loading state and launches the view model's profile update
 * block in its scope on its dispatcher.
 */
package com.application.zomato.gooutandroid.edit_profile

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateProfileClickListener(val fragment: EditProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = fragment.viewModel
        fragment.binding?.bottomContainerButton?.setLoading(null, true)
        // Only a null status becomes true; a status that is already set stays as it is.
        viewModel.updateStatus.compareAndSet(null, true)
        viewModel.viewModelScope.launch(
            viewModel.dispatcher,
            block = viewModel.onUpdateProfileBlock()
        )
    }
}
