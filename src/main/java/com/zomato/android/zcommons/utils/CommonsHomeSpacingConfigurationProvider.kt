package com.zomato.android.zcommons.utils

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/** Home-style list spacing: base spacing between the adapter's rows and at its edges. */
class CommonsHomeSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    { betweenSpacing },
    { it in adapter.items.indices }
)
