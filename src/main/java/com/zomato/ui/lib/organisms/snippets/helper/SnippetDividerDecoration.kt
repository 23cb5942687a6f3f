package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData
import com.zomato.ui.lib.data.DividerData
import com.zomato.ui.lib.data.SectionData

class SnippetDividerDecoration {

    interface DividerProvider

    interface DividerStyleSource {
        fun getDividerData(position: Int): DividerData?
        fun getVisible(position: Int): Boolean?
        fun getTopRadius(position: Int): Float?
        fun getHighlightAlignment(position: Int): String?
        fun getSpacing(position: Int): SectionSpacingData?
        fun getCornerRadius(position: Int): CornerRadiusData?
        fun getBottomRadius(position: Int): Float?
        fun getSectionData(position: Int): SectionData?
        fun getHighlightColor(position: Int): Int?
        fun getBackgroundColor(position: Int): Int?
        fun getStyleProvider(): DividerProvider
    }
}
