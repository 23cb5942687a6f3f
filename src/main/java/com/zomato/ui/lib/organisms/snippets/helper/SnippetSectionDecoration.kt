package com.zomato.ui.lib.organisms.snippets.helper

import android.graphics.PathEffect
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.interfaces.SectionSpacingData

class SnippetSectionDecoration {

    interface BorderProvider

    interface BorderStyleSource {
        fun getBorderWidth(position: Int): Float?
        fun getBorderProvider(): BorderProvider
        fun getBorderRadius(position: Int): Float?
        fun getSpacing(position: Int): SectionSpacingData?
        fun getBorderConfig(position: Int): Border.Config?
        fun getBorderColor(position: Int): Int
        fun getBorderColors(position: Int): List<Int>?
        fun getPathEffect(position: Int): PathEffect?
    }
}
