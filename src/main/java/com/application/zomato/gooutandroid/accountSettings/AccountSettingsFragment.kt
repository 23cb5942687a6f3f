/*
 * Account settings screen: a profile-page fragment that supplies its own ViewModel, obtained
 * through the viewModels delegate and Hilt's factory, and its title string.
 */
package com.application.zomato.gooutandroid.accountSettings

import androidx.fragment.app.viewModels
import com.application.zomato.district.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSettingsFragment : Hilt_AccountSettingsFragment() {
    val viewModel: AccountSettingsViewModel by viewModels()
    override val pageViewModel get() = viewModel
    override val titleRes = R.string.profile_account_settings
}
