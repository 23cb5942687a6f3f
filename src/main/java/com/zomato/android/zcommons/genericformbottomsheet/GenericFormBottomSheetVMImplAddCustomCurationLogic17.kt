/*
 * Spacing with right padding only, read from the macro dimension on every access through its
 * getter. Left, top and bottom stay fixed at 0.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

object GenericFormBottomSheetVMImplAddCustomCurationLogic17: SpacingConfiguration {
    override val leftSpacing: Int = 0
    override val rightSpacing: Int
        get() = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    override val topSpacing: Int = 0
    override val bottomSpacing: Int = 0
}
