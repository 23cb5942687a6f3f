/*
 * Wallet screen: gives ProfilePageFragment its view model, its title and ZMoneyRefreshEvent, and
 * in onCreate copies the "initModel" argument into the view model.
 */
package com.application.zomato.gooutandroid.zmoney

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.application.zomato.district.R
import com.application.zomato.eduikit.utils.ZMoneyRefreshEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZMoneyFragment : Hilt_ZMoneyFragment() {
    val viewModel: ZMoneyViewModel by viewModels()
    override val pageViewModel get() = viewModel
    override val titleRes = R.string.profile_z_money
    override val refreshEvent = ZMoneyRefreshEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or mistyped argument leaves initModel null, and the wallet is then requested
        // with no query parameters.
        viewModel.initModel = arguments?.getSerializable("initModel") as? ZMoneyInitModel
    }
}
