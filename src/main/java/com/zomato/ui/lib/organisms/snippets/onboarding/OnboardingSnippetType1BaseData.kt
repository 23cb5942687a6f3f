/*
 * An open, mutable holder for an onboarding snippet's title, subtitle, action, background colour,
 * corner radii and border, which other classes can extend. None of its fields carry Gson
 * annotations.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class OnboardingSnippetType1BaseData : UniversalRvData, Serializable {
    var titleData: TextData? = null
    var subtitleData: TextData? = null
    var clickAction: ActionItemData? = null
    var bgColor: ColorData? = null
    /**
     * Both radii are nullable Floats, so an unset radius stays distinct from 0f.
     */
    var topRadius: Float? = null
    var bottomRadius: Float? = null
    var border: Border? = null
}
