package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * Spacing for a bottom sheet's list: an item that carries its own SpacingConfiguration gets its
 * bottom spacing below it; every other item gets none.
 */
class GenericBottomSheetSpacingProvider(adapter: UniversalAdapter?) : BaseSpacingConfigurationProvider(
    getBetweenSpacingConfiguration = { position ->
        (adapter?.items?.getOrNull(position) as? SpacingConfiguration)?.bottomSpacing ?: 0
    }
)
