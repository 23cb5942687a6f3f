/*
 * Open subclass of GenericFormBottomSheet that adds nothing, so other classes can extend it.
 */
package com.jalmevel.dining.bottomSheet.genericFormBottomSheet

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet

open class DZGenericFormBottomSheet : GenericFormBottomSheet()
