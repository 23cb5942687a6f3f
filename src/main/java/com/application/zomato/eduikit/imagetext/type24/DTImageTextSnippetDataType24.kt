/*
 * Display data for image-text snippet type 24: a left text column, a right card with top and
 * bottom sections, a toggle button and a countdown. Most fields are fixed, but timeLeft and the
 * toggle's currentState and isLoading are vars, so code holding the object can change them in
 * place. As a data class its equals and hashCode read timeLeft, so an object compared before and
 * after a change to it no longer matches.
 */
package com.application.zomato.eduikit.imagetext.type24

import com.application.zomato.eduikit.base.atoms.EdToggleButtonData
import com.application.zomato.eduikit.custom.eventDateContainer.DTVerticalTextContainerData
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class DTImageTextSnippetDataType24(
    val leftContainerData: DTVerticalTextContainerData? = null,
    val rightContainerData: RightContainer? = null,
    val toggleButtonData: ToggleButtonData? = null,
    val clickAction: ActionItemData? = null,
    var timeLeft: Long? = null
) : Serializable, UniversalRvData {

    /**
     * True only for a positive timeLeft, with null counted as 0: null, 0 or -5 give false, and 1
     * gives true.
     */
    val isTimerActive: Boolean
        get() = (timeLeft ?: 0L) > 0L

    /**
     * A plain class, not a data class, so instances compare by identity, and changing currentState
     * or isLoading leaves the outer object's equality as it was.
     */
    class ToggleButtonData(
        var currentState: ToggleButtonState? = null,
        val stateSelected: ButtonData? = null,
        val stateUnselected: ButtonData? = null,
        var isLoading: Boolean = false
    ) : Serializable

    data class RightContainer(
        val topContainer: TopContainer? = null,
        val bottomContainer: BottomContainer? = null,
        val titleData: ZTextData? = null,
        val subtitle1Data: ZTextData? = null,
        val subtitle2Data: ZTextData? = null,
        val tag: TagData? = null,
        val bottomButtonData: ButtonData? = null,
        val border: Border? = null,
        val bgColor: ColorData? = null
    ) : Serializable {

        data class TopContainer(
            val titleData: ZTextData? = null,
            val leftImageData: ImageData? = null,
            val rightImageData: ImageData? = null,
            val bgColor: ColorData? = null
        ) : Serializable

        data class BottomContainer(
            val endTime: Long? = null,
            val activeStateData: StateData? = null,
            val completedStateData: StateData? = null
        ) : Serializable

        data class StateData(
            val titleData: ZTextData? = null,
            val subtitleData: ZTextData? = null,
            val buttonData: ButtonData? = null,
            val toggleButtonData: EdToggleButtonData? = null
        ) : Serializable
    }
}
