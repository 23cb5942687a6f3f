package com.zomato.dining.zomatoPayV3

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3

/** The cart list's spacing: the home spacing, except that a tips snippet sits flush with the row above it. */
class ZomatoPayV3SpacingConfiguration(
    private val provider: SpacingConfigurationProvider,
    private val adapter: UniversalAdapter
) : SpacingConfigurationProvider by provider {

    override fun getBetweenSpacing(position: Int): Int =
        if (adapter.getItem(position) is TipsSnippetDataType3) 0 else provider.getBetweenSpacing(position)
}
