/*
 * Spacing with base-sized left and right padding and no top or bottom spacing. The horizontal
 * values are getters, so they are read from resources on each access, while top and bottom stay
 * fixed at 0.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

object GenericFormBottomSheetVMImplAddCustomCurationLogic16: SpacingConfiguration {
    override val leftSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val rightSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
    override val topSpacing: Int = 0
    override val bottomSpacing: Int = 0
}
