/*
 * Tells the sticky helper which rows of the generic details fragment's list pin to the top and how
 * much padding each one gets.
 */
package com.application.edition.commons.details.ui

import com.application.edition.commons.utils.sticky.StickyHelper
import com.application.zomato.district.R
import com.application.zomato.eduikit.filters.DTFilterData
import com.application.zomato.eduikit.filters.type2.EdFilterDataType2
import com.application.zomato.eduikit.tabsnippet.type1.TabLayoutSnippetDataType1

class DetailsStickyCallback(val fragment: GenericDetailsFragment) : StickyHelper.StickyCallback {

    /**
     * Filter rows and type1 tab layouts stick; any other item does not.
     */
    override fun isStickyPosition(position: Int): Boolean = fragment.getAdapter().getItem(position) is DTFilterData || fragment.getAdapter().getItem(position) is TabLayoutSnippetDataType1

    /**
     * Type2 filters get the larger extra spacing, and every other sticky row gets the femto
     * spacing.
     */
    override fun getStickyPaddingRes(position: Int): Int = if (fragment.getAdapter().getItem(position) is EdFilterDataType2) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_femto

    /**
     * Sticking is never turned off, so isStickyPosition alone decides.
     */
    override fun isStickyEnabled(): Boolean = true
}
