/*
 * Plugs the profile view model, title and side-menu refresh event into the generic profile page,
 * so ProfileViewModel has to be a ProfilePageViewModel.
 */
package com.application.zomato.gooutandroid.profile

import androidx.fragment.app.viewModels
import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.SideMenuRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    val viewModel: ProfileViewModel by viewModels()
    override val pageViewModel get() = viewModel
    override val titleRes = R.string.profile_title
    override val refreshEvent = SideMenuRefreshEvent
}
