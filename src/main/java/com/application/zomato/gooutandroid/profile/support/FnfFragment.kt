package com.application.zomato.gooutandroid.profile.support

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.application.zomato.district.R
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference

@AndroidEntryPoint
class FnfFragment : Hilt_FnfFragment() {
    val viewModel: FnfViewModel by viewModels()
    override val pageViewModel get() = viewModel
    override val titleRes = R.string.profile_support
    override val actionListener by lazy { WeakReferenceSupportHolder(WeakReference(this)) }

    override fun noContentListener() = FnfNoContentListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initModel = arguments?.getSerializable("fnf_init_model") as? FnfInitModel
    }
}
