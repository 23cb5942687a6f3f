/*
 * Data for navigation header type 3: a title, a subtitle, a list of right icons and an optional
 * bottom card.
 */
package com.application.zomato.eduikit.navigation.type2

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class DTNavigationHeaderSnippetDataType3(
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val bottomContainer: BottomContainer? = null,
    val rightIcons: List<IconData>? = null
) : Serializable, UniversalRvData {
    /**
     * Every field is nullable except shouldShowAnimation, which is false unless set; sidePadding
     * is an Int and cornerRadius a Float.
     */
    data class BottomContainer(
        val titleData: ZTextData? = null,
        val subtitleData: ZTextData? = null,
        val snippetBgColor: ColorData? = null,
        val cornerRadius: Float? = null,
        val sidePadding: Int? = null,
        val shouldShowAnimation: Boolean = false
    ) : Serializable
}
