/*
 * Renders an event card with a date column on the left and, on the right, a titled card with
 * images, texts, a tag, a bottom button and a bottom row whose right button and subtitle switch
 * between an active countdown state and a completed state. setData stores the snippet data first,
 * and every render helper then reads that stored object. A CountDownTimer is created in
 * onAttachedToWindow and dropped in onDetachedFromWindow. While the view is attached, the timer
 * writes the remaining milliseconds back into the data each second and re-renders the subtitle.
 * Clicks go out through the optional ButtonInteraction; a toggle button whose current action calls
 * an API is put into loading at once.
 */
package com.application.zomato.eduikit.imagetext.type24

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.district.R
import com.application.zomato.eduikit.custom.eventDateContainer.DTVerticalTextContainerData
import com.application.zomato.eduikit.custom.eventDateContainer.EventDataContainerView
import com.application.zomato.eduikit.imagetext.type24.DTImageTextSnippetDataType24.RightContainer
import com.application.zomato.eduikit.utils.TrackingDataUtils
import com.application.zomato.eduikit.utils.setBottomButtonData
import com.application.zomato.eduikit.utils.setImageData
import com.application.zomato.eduikit.utils.setLoaderButtonData
import com.application.zomato.eduikit.utils.setTagData
import com.application.zomato.eduikit.utils.setTextData
import com.quavaren.snippetregistrykt.protos.ToggleButtonState
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.rv.BaseSnippetView
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import java.util.concurrent.TimeUnit

/**
 * The view has no behaviour of its own for clicks: without an interaction passed in, the card and
 * button clicks reach nobody, though a toggle button may still show its loader.
 */
class ImageTextSnippetType24View @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val interaction: ButtonInteraction? = null,
) : BaseSnippetView(mContext, attrs, defStyleAttr), SnippetDataBinder<DTImageTextSnippetDataType24> {

    // views

    private var leftContainer: EventDataContainerView? = null
    /**
     * Gets a rounded, optionally bordered background in setRightContainerBackground.
     */
    private var rightContainer: ConstraintLayout? = null

    /**
     * Gets a corner-rounded background coloured from the top container data in
     * setRCTopContainerData.
     */
    private var topContainer: LinearLayout? = null
    private var leftImage: ZRoundedImageView? = null
    private var rightImage: ZRoundedImageView? = null
    private var topContainerTitle: StaticTextView? = null

    private var title: StaticTextView? = null
    private var subtitle1: StaticTextView? = null
    private var subtitle2: StaticTextView? = null
    private var tag: ZTag? = null

    private var bottomButton: ZButton? = null
    private var bottomContainerRightButton: ZButtonWithLoader? = null
    private var bottomContainerTitle: StaticTextView? = null
    private var bottomContainerSubtitle: StaticTextView? = null

    // data

    private var snippetData: DTImageTextSnippetDataType24? = null
    /**
     * Read-only access to the bound data, whose timeLeft the running timer keeps current.
     */
    val currentData: DTImageTextSnippetDataType24? get() = snippetData
    /**
     * Null means no countdown exists, which onAttachedToWindow checks before building one.
     */
    private var timer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.ed_image_text_snippet_type_24

    interface ButtonInteraction {
        fun onBottomButtonClick(data: ActionItemData?)
        fun onBottomContainerAction(data: ActionItemData?)
        /**
         * Unless overridden, a whole-snippet click is handled the same way as a bottom container
         * action.
         */
        fun onDTImageTextSnippetType24Clicked(data: ActionItemData?) = onBottomContainerAction(data)
    }

    /**
     * Reports the click first, using the action of whichever button variant
     * getCurrentRCBottomContainerButtonData picks at this moment. The loader set here is not
     * stored in toggleButtonData.isLoading, so a later updateBottomButton resets it from that
     * flag.
     */
    private fun handleBottomButtonClick() {
        interaction?.onBottomButtonClick(getCurrentRCBottomContainerButtonData()?.clickAction)

        val mContainer = snippetData ?: return
        // If toggle button API call, mark as loading
        if (mContainer.toggleButtonData != null) {
            // The action checked belongs to the current toggle variant; any state other than
            // selected, including null, counts as unselected.
            val hasApiToggleCall = when (mContainer.toggleButtonData?.currentState) {
                ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED -> {
                    hasApiCallOnTap(mContainer.toggleButtonData?.stateSelected?.clickAction)
                }
                else -> {
                    hasApiCallOnTap(mContainer.toggleButtonData?.stateUnselected?.clickAction)
                }
            }
            if (hasApiToggleCall) {
                bottomContainerRightButton?.setLoading(null, true)
            }
        }
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        leftContainer = view.findViewById(R.id.left_container)
        rightContainer = view.findViewById(R.id.right_container)

        topContainer = view.findViewById(R.id.top_container)
        leftImage = view.findViewById(R.id.left_image)
        rightImage = view.findViewById(R.id.right_image)
        topContainerTitle = view.findViewById(R.id.top_container_title)

        title = view.findViewById(R.id.title)
        subtitle1 = view.findViewById(R.id.subtitle1)
        subtitle2 = view.findViewById(R.id.subtitle2)
        tag = view.findViewById(R.id.tag)

        bottomButton = view.findViewById(R.id.bottom_button)
        bottomContainerTitle = view.findViewById(R.id.bottom_container_title)
        bottomContainerSubtitle = view.findViewById(R.id.bottom_container_subtitle)
        bottomContainerRightButton = view.findViewById(R.id.bottom_container_right_button)

        // The whole card reports the snippet-level click action, read when tapped so it follows
        // the latest setData.
        setOnClickListener { interaction?.onBottomContainerAction(snippetData?.clickAction) }
        // The lambda supplies the tracking data at click time, so it matches the variant shown
        // then and not the one bound at startup.
        bottomContainerRightButton?.let {
            // Click handling tracked with the currently shown button data
            TrackingDataUtils.attachTrackedClick(
                View.OnClickListener { handleBottomButtonClick() },
                it
            ) { getCurrentRCBottomContainerButtonData() }
        }
    }

    companion object {
        /**
         * Fallback for a missing endTime or timeLeft; being zero, it makes the bottom row render
         * its completed state.
         */
        const val DEFAULT_VALUE = 0

        /**
         * True when the action itself has type api_call_on_tap, or when its actionData is a List
         * holding an ActionItemData of that type. A null action gives false, since both the type
         * comparison and the list cast fail.
         */
        fun hasApiCallOnTap(data: ActionItemData?): Boolean {
            return if (data?.actionType == "api_call_on_tap") {
                true
            } else {
                (data?.actionData as? List<*>)?.find {
                    (it as? ActionItemData)?.actionType == "api_call_on_tap"
                } != null
            }
        }
    }

    /**
     * Null input is stored but returns early, so the views keep whatever the previous data drew.
     */
    override fun setData(data: DTImageTextSnippetDataType24?) {
        snippetData = data
        if (data == null) return

        // snippetData must already hold the new value here, because the bottom container path
        // reads toggle data and timeLeft from it rather than from the argument.
        setLeftContainerData(snippetData?.leftContainerData)
        setRCTopContainerData(snippetData?.rightContainerData?.topContainer)
        setRCBottomContainerData(snippetData?.rightContainerData?.bottomContainer)

        title?.setTextData(snippetData?.rightContainerData?.titleData)
        subtitle1?.setTextData(snippetData?.rightContainerData?.subtitle1Data)
        subtitle2?.setTextData(snippetData?.rightContainerData?.subtitle2Data)

        tag?.setTagData(snippetData?.rightContainerData?.tag, null)
        bottomButton?.setBottomButtonData(snippetData?.rightContainerData?.bottomButtonData)

        setRightContainerBackground(snippetData?.rightContainerData)
    }

    /**
     * Picks the button in priority order: toggle data first, choosing the variant by its state,
     * then the active-state button while isTimerActive is true, otherwise the completed-state
     * button. Rendering instead chooses the state by endTime and timeLeft, so the two can differ
     * if isTimerActive disagrees with them.
     */
    private fun getCurrentRCBottomContainerButtonData(): ButtonData? {
        return when {
            snippetData?.toggleButtonData != null -> {
                when (snippetData?.toggleButtonData?.currentState) {
                    ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED -> {
                        snippetData?.toggleButtonData?.stateSelected
                    }
                    else -> {
                        snippetData?.toggleButtonData?.stateUnselected
                    }
                }
            }
            snippetData?.isTimerActive == true -> {
                snippetData?.rightContainerData?.bottomContainer?.activeStateData?.buttonData
            }
            else -> {
                snippetData?.rightContainerData?.bottomContainer?.completedStateData?.buttonData
            }
        }
    }

    private fun setLeftContainerData(data: DTVerticalTextContainerData?) {
        leftContainer?.setData(data)
    }

    private fun setRCBottomContainerData(data: RightContainer.BottomContainer?) {
        // The active state needs both endTime and timeLeft above zero. For example, endTime 0 with
        // timeLeft 5000 still renders completed, and onFinish reaches the completed branch by
        // setting timeLeft to 0.
        val mEndTime = data?.endTime ?: (DEFAULT_VALUE).toLong()
        when {
            (mEndTime > 0) && ((snippetData?.timeLeft ?: 0L) > 0) -> {
                setRCBottomContainerActiveState(data)
            }
            else -> {
                setRCBottomContainerCompletedState(data)
            }
        }
    }

    private fun setRCBottomContainerCompletedState(data: RightContainer.BottomContainer?) {
        // The state passed is null, so with toggle data present this shows the unselected variant
        // and writes null into its currentState.
        updateBottomButton(null, data?.completedStateData?.buttonData)
        bottomContainerTitle?.setTextData(data?.completedStateData?.titleData)
        bottomContainerSubtitle?.setTextData(data?.completedStateData?.subtitleData)
    }

    private fun setRCBottomContainerActiveState(data: RightContainer.BottomContainer?) {
        // The state comes from the active-state toggle data, but updateBottomButton applies it to
        // the snippet-level toggle data.
        val mState = data?.activeStateData?.toggleButtonData?.currentState
        val mButtonData = data?.activeStateData?.buttonData
        updateBottomButton(mState, mButtonData)
        bottomContainerTitle?.setTextData(data?.activeStateData?.titleData)
        updateTimerSubtitle(data)
    }

    private fun setRCTopContainerData(data: RightContainer.TopContainer?) {
        topContainerTitle?.setTextData(data?.titleData)
        // Both images are drawn at the same 48 by 60 dimension-resource size, whatever the image
        // data holds.
        leftImage?.setImageData(
            imageData = data?.leftImageData,
            width = resources.getDimensionPixelSize(R.dimen.size_48),
            height = resources.getDimensionPixelSize(R.dimen.size_60),
        )
        rightImage?.setImageData(
            imageData = data?.rightImageData,
            width = resources.getDimensionPixelSize(R.dimen.size_48),
            height = resources.getDimensionPixelSize(R.dimen.size_60),
        )

        topContainer?.let {
            val color = ActivityResolver.resolveColor(context, data?.bgColor)
                ?: ContextCompat.getColor(context, R.color.white_alpha_10)
            ActivityResolver.setCornerBackground(resources.getDimension(R.dimen.size_8), color, it)
        }
    }

    private fun setRightContainerBackground(data: RightContainer?) {
        // A border width in the data is converted to pixels; without one, the sushi_spacing_femto
        // offset is used.
        val borderWidth = data?.border?.width?.let {
            ActivityResolver.toPixelSize(it)
        } ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        // Only the first border colour is used, and transparent is the fallback, so the border is
        // invisible when no colour is given.
        val borderColor = ActivityResolver.resolveBorderColor(context, data?.border?.colors?.firstOrNull())
            ?: AtomicInitHolder.colorFromRes(R.color.color_transparent)
        rightContainer?.let {
            ActivityResolver.setRoundedBackground(
                it,
                ActivityResolver.resolveColor(context, data?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_800),
                context.resources.getDimension(R.dimen.dimen_12),
                borderColor,
                borderWidth
            )
        }
    }

    /**
     * With toggle data present the data argument is ignored: the selected variant shows only for
     * the selected state and anything else shows unselected. The given state then overwrites
     * currentState. Without toggle data the argument is shown as is.
     */
    fun updateBottomButton(state: ToggleButtonState?, data: ButtonData?) {
        val mToggleButtonData = snippetData?.toggleButtonData
        if (mToggleButtonData != null) {
            when (state) {
                ToggleButtonState.TOGGLE_BUTTON_STATE_SELECTED -> {
                    bottomContainerRightButton?.setLoaderButtonData(mToggleButtonData.stateSelected)
                }
                else -> {
                    bottomContainerRightButton?.setLoaderButtonData(mToggleButtonData.stateUnselected)
                }
            }
            mToggleButtonData.currentState = state
        } else {
            bottomContainerRightButton?.setLoaderButtonData(data)
        }

        // Loading follows the stored flag, so without toggle data the loader is always switched
        // off.
        if (snippetData?.toggleButtonData?.isLoading == true) {
            bottomContainerRightButton?.setLoading(null, true)
        } else {
            bottomContainerRightButton?.setLoading(null, false)
        }
    }

    /**
     * For example, timeLeft 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60
     * = 5, so the default template reads "01 : 02 : 05". Hours are not wrapped, so 26 hours shows
     * as 26.
     */
    fun updateTimerSubtitle(data: RightContainer.BottomContainer?) {
        val sourceText = data?.activeStateData?.subtitleData?.text?.toString() ?: "{hh} : {mm} : {ss}"
        val timeLeft = snippetData?.timeLeft ?: (DEFAULT_VALUE).toLong()

        val hours = TimeUnit.MILLISECONDS.toHours(timeLeft)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeft) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeft) % 60

        val textData = sourceText
            .replace("{hh}", String.format("%02d", hours))
            .replace("{mm}", String.format("%02d", minutes))
            .replace("{ss}", String.format("%02d", seconds))

        // The new text is built on the active subtitle data, so only the text changes.
        val updatedData = ZTextData.from(
            text = textData,
            textData = data?.activeStateData?.subtitleData
        )

        bottomContainerSubtitle?.setTextData(updatedData)
    }

    override fun onAttachedToWindow() {
        // A countdown is built only when none exists and both timeLeft and endTime are positive;
        // otherwise the bottom row is redrawn once from the stored data.
        if ((timer == null) && ((snippetData?.timeLeft ?: (DEFAULT_VALUE).toLong()) > 0) &&
            ((snippetData?.rightContainerData?.bottomContainer?.endTime ?: (DEFAULT_VALUE).toLong()) > 0)
        ) {
            // Starts from the stored remaining time and ticks every 1000 ms.
            timer = object : CountDownTimer(snippetData?.timeLeft ?: (DEFAULT_VALUE).toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Writing the remaining time back lets a later attach, or a rebind of the same
                    // data, resume from here instead of the original value.
                    snippetData?.timeLeft = millisUntilFinished
                    updateTimerSubtitle(snippetData?.rightContainerData?.bottomContainer)
                }

                override fun onFinish() {
                    // Zero here makes setRCBottomContainerData fall through to the completed
                    // state.
                    snippetData?.timeLeft = 0
                    // Update button & texts
                    setRCBottomContainerData(snippetData?.rightContainerData?.bottomContainer)
                }
            }
        } else {
            // Update button & texts
            setRCBottomContainerData(snippetData?.rightContainerData?.bottomContainer)
        }

        timer?.start()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops ticks on a detached view, and clearing the field lets the next attach
        // build a fresh timer from the saved timeLeft.
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }
}
