/*
 * Subclass of BaseGenericBottomSheet in the dining package that adds no behaviour of its own.
 */
package com.jalmevel.dining.bottomSheet.genericBottomSheet

import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet

class DZGenericBottomSheet : BaseGenericBottomSheet()
