/*
 * Draws a ticket-shaped card from a ZTicketSnippetType5Data: a top title, up to three
 * image-and-text rows, an optional bottom area with button, title, tinted background and tags, and
 * an optional right panel with title, subtitle and icon. The constructor inflates the layout,
 * checks the child views into a binding and sets up the click listeners once. Those listeners read
 * the mutable data field when the click happens, so they act on whatever setData stored last. Each
 * setData call stores the model and rebinds every section, and it hides the bottom and right parts
 * when their data is missing.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.compose.foundation.text.selection.d_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticIconData
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithCorners
import com.zomato.ui.atomiclib.utils.setClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.databinding.LayoutTicketSnippetType5Binding
import com.zomato.ui.lib.utils.ContextActivityFinder

class ZTicketSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_FLAG,
    defStyleRes: Int = 0,
    listener: ZTicketSnippetType5Listener? = null
) : ConstraintLayout(context, attrs, defStyle, defStyleRes), DataBinder<ZTicketSnippetType5Data> {

    /**
     * Callbacks for the three clickable targets. Each one receives values taken from the data
     * present when the click happens, and any of them may be null.
     */
    interface ZTicketSnippetType5Listener {
        fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)
        fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)
        /**
         * id comes from the right container's buttonId. view is the argument that the tracking
         * click helper passes to its callback.
         */
        fun onTicketSnippetType5RightIconClicked(
            id: String?,
            view: View,
            iconData: IconData?
        )
    }

    /**
     * Last model passed to setData. While it is null, root and bottom-button clicks do nothing,
     * but the right-icon lambda would still pass a null id and null icon.
     */
    private var data: ZTicketSnippetType5Data? = null
    /**
     * Pixel size of the macro spacing dimension, read once at construction. It is passed to both
     * right-container background helpers in setData.
     */
    private val spacing = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    /**
     * Typed references to the inflated children. It is assigned exactly once in init; if any
     * lookup fails, construction throws instead.
     */
    val binding: LayoutTicketSnippetType5Binding

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // ConstraintLayout, which is why every lookup below searches this.
        LayoutInflater.from(context).inflate(R.layout.layout_ticket_snippet_type_5, this)

        // Resolve every required child view; the id of the first missing one is reported.
        var missingId = R.id.barrierMiddle2Container
        var boundViews: LayoutTicketSnippetType5Binding? = null
        // The labelled run block lets a failed check leave early through return@lookup. That
        // leaves boundViews null and missingId set to the id that failed. Several barriers and
        // bottom_space are only checked for presence and are not kept, because the binding takes
        // only the views listed at the end.
        run lookup@{
            // The nullable cast allows a null result but not a wrong one: a child of another view
            // type would throw ClassCastException here instead of reaching the null check.
            if (d_2.a(this, R.id.barrierMiddle2Container) as Barrier? == null) return@lookup
            missingId = R.id.barrierMiddleContainer
            if (d_2.a(this, R.id.barrierMiddleContainer) as Barrier? == null) return@lookup
            missingId = R.id.barrierTopContainer
            if (d_2.a(this, R.id.barrierTopContainer) as Barrier? == null) return@lookup
            missingId = R.id.bottomBarrier
            if (d_2.a(this, R.id.bottomBarrier) as Barrier? == null) return@lookup
            missingId = R.id.bottomButton
            val bottomButton = d_2.a(this, R.id.bottomButton) as ZButton? ?: return@lookup
            missingId = R.id.bottom_container_background
            val bottomContainerBackground = d_2.a(this, R.id.bottom_container_background) as View? ?: return@lookup
            missingId = R.id.bottom_container_space
            val bottomContainerSpace = d_2.a(this, R.id.bottom_container_space) as Space? ?: return@lookup
            missingId = R.id.bottomContainerTitle
            val bottomContainerTitle = d_2.a(this, R.id.bottomContainerTitle) as StaticTextView? ?: return@lookup
            missingId = R.id.bottom_left_tag
            val bottomLeftTag = d_2.a(this, R.id.bottom_left_tag) as ZTag? ?: return@lookup
            missingId = R.id.bottom_right_tag
            val bottomRightTag = d_2.a(this, R.id.bottom_right_tag) as ZTag? ?: return@lookup
            missingId = R.id.bottomSeparator
            val bottomSeparator = d_2.a(this, R.id.bottomSeparator) as ZSeparator? ?: return@lookup
            missingId = R.id.bottom_space
            if (d_2.a(this, R.id.bottom_space) as Space? == null) return@lookup
            missingId = R.id.bottomTagBarrier
            if (d_2.a(this, R.id.bottomTagBarrier) as Barrier? == null) return@lookup
            missingId = R.id.bottomTagSeparator
            val bottomTagSeparator = d_2.a(this, R.id.bottomTagSeparator) as ZSeparator? ?: return@lookup
            missingId = R.id.left_barrier
            if (d_2.a(this, R.id.left_barrier) as Barrier? == null) return@lookup
            missingId = R.id.middleContainer2Image
            val middleContainer2Image = d_2.a(this, R.id.middleContainer2Image) as ZRoundedImageView? ?: return@lookup
            missingId = R.id.middleContainer2Title
            val middleContainer2Title = d_2.a(this, R.id.middleContainer2Title) as StaticTextView? ?: return@lookup
            missingId = R.id.middleContainerImage
            val middleContainerImage = d_2.a(this, R.id.middleContainerImage) as ZRoundedImageView? ?: return@lookup
            missingId = R.id.middleContainerSubtitle
            val middleContainerSubtitle = d_2.a(this, R.id.middleContainerSubtitle) as StaticTextView? ?: return@lookup
            missingId = R.id.middleContainerTitle
            val middleContainerTitle = d_2.a(this, R.id.middleContainerTitle) as StaticTextView? ?: return@lookup
            missingId = R.id.rightBarrier
            if (d_2.a(this, R.id.rightBarrier) as Barrier? == null) return@lookup
            missingId = R.id.right_container
            val rightContainer = d_2.a(this, R.id.right_container) as LinearLayout? ?: return@lookup
            missingId = R.id.right_icon
            val rightIcon = d_2.a(this, R.id.right_icon) as StaticIconView? ?: return@lookup
            missingId = R.id.right_subtitle
            val rightSubtitle = d_2.a(this, R.id.right_subtitle) as ZTextView? ?: return@lookup
            missingId = R.id.right_title
            val rightTitle = d_2.a(this, R.id.right_title) as ZTextView? ?: return@lookup
            missingId = R.id.ticket_bg
            val ticketBg = d_2.a(this, R.id.ticket_bg) as ZTicketBackground? ?: return@lookup
            missingId = R.id.topContainerImage
            val topContainerImage = d_2.a(this, R.id.topContainerImage) as ZRoundedImageView? ?: return@lookup
            missingId = R.id.topContainerSubtitle
            val topContainerSubtitle = d_2.a(this, R.id.topContainerSubtitle) as StaticTextView? ?: return@lookup
            missingId = R.id.topContainerTitle
            val topContainerTitle = d_2.a(this, R.id.topContainerTitle) as StaticTextView? ?: return@lookup
            missingId = R.id.topTitle
            val topTitle = d_2.a(this, R.id.topTitle) as StaticTextView? ?: return@lookup
            // Runs only when every check before it passed. All arguments are positional, so their
            // order must match the binding constructor's parameter order.
            boundViews = LayoutTicketSnippetType5Binding(
                this, bottomButton, bottomContainerBackground, bottomContainerSpace, bottomContainerTitle,
                bottomLeftTag, bottomRightTag, bottomSeparator, bottomTagSeparator, middleContainer2Image,
                middleContainer2Title, middleContainerImage, middleContainerSubtitle, middleContainerTitle,
                rightContainer, rightIcon, rightSubtitle, rightTitle, ticketBg, topContainerImage,
                topContainerSubtitle, topContainerTitle, topTitle
            )
        }
        // Example: if bottomButton is absent, the block exits with missingId equal to
        // R.id.bottomButton, and the message shows that resource's full name from getResourceName.
        binding = boundViews
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))

        // Full width and content height let the card stretch across a list row. A parent may
        // replace these params when the view is added.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // A whole-card click reports the model's clickAction. It is ignored until setData has
        // stored non-null data.
        setOnClickListener { data?.let { listener?.onTicketSnippetType5Clicked(it.clickAction) } }

        // Forwards only when the bottom container and its button data both exist at click time.
        binding.bottomButton.setOnClickListener {
            data?.bottomContainerData?.buttonData?.let {
                listener?.onTicketSnippetType5BottomContainerButtonClicked(it.clickAction)
            }
        }

        // The tracking helper gets a click lambda, the target view and a lambda that supplies the
        // icon data. Both lambdas read data lazily, so later setData calls change what they
        // report.
        setClickListenerWithTracking(
            { listener?.onTicketSnippetType5RightIconClicked(data?.rightContainerData?.buttonId, it, data?.rightContainerData?.iconData) },
            binding.rightIcon
        ) { data?.rightContainerData?.iconData }
    }

    /**
     * Fills every section from the model. A null model only clears the stored data and returns, so
     * the views keep showing their previous content. Steps that read visibility set earlier, such
     * as the bottom spacer, depend on this order.
     */
    override fun setData(data: ZTicketSnippetType5Data?) {
        this.data = data
        if (data == null) return
        binding.topTitle.setStaticTextData(data.titleData)
        // When the model leaves the scallop position unset, it defaults to 60 percent.
        binding.ticketBg.setScallopPositionPercent(data.scallopPositionPercent ?: 60f)
        binding.ticketBg.setBgGradient(data.bgGradientData)

        // The border falls back to the white sushi color when the color data is missing or cannot
        // be resolved.
        binding.ticketBg.setBorderColor(
            context.getColorFromData(data.borderColorData)
                ?: run { context.resources.getColor(R.color.sushi_white) }
        )
        data.separator?.let {
            binding.bottomSeparator.setSeparatorData(it)
        } ?: run {
            binding.bottomSeparator.visibility = View.GONE
        }

        // The row models are read with safe calls, so a missing container passes null to each
        // image and text setter in its row.
        val topContainerData = data.topContainerData
        binding.topContainerImage.loadImageData(topContainerData?.leftImageData, null)
        binding.topContainerTitle.setStaticTextData(topContainerData?.titleData)
        binding.topContainerSubtitle.setStaticTextData(topContainerData?.subtitleData)

        val middleContainerData = data.middleContainerData
        // The middle row is bound the same way as the top row.
        binding.middleContainerImage.loadImageData(middleContainerData?.leftImageData, null)
        binding.middleContainerTitle.setStaticTextData(middleContainerData?.titleData)
        binding.middleContainerSubtitle.setStaticTextData(middleContainerData?.subtitleData)

        val middleContainer2Data = data.middleContainer2Data
        // The second middle row has an image and a title but no subtitle.
        binding.middleContainer2Image.loadImageData(middleContainer2Data?.leftImageData, null)
        binding.middleContainer2Title.setStaticTextData(middleContainer2Data?.titleData)

        data.bottomContainerData?.let { bottomContainerData ->
            binding.bottomButton.setButtonData(bottomContainerData.buttonData, R.dimen.dimen_0)
            binding.bottomContainerTitle.setStaticTextData(bottomContainerData.titleData)
            data.separator?.let {
                binding.bottomSeparator.setSeparatorData(data.separator)
            } ?: run {
                binding.bottomSeparator.visibility = View.VISIBLE
            }

            // The tint is shown only when bgColor resolves to a color. It gets rounded bottom
            // corners of dimen_15 and border-stroke-width margins from the first argument, end and
            // bottom, so it sits inside the ticket border.
            context.getColorFromData(bottomContainerData.bgColor)?.let { bgColor ->
                binding.bottomContainerBackground.visibility = View.VISIBLE
                binding.bottomContainerBackground.setBackgroundColorWithCorners(
                    bgColor,
                    CornerRadiusData(
                        bottomLeft = true,
                        bottomRight = true,
                        radius = AtomicInitHolder.getDimensionPixelOffset(R.dimen.dimen_15)
                    )
                )

                binding.bottomContainerBackground.setMarginsRes(
                    R.dimen.border_stroke_width,
                    end = R.dimen.border_stroke_width,
                    bottom = R.dimen.border_stroke_width
                )
            } ?: run {
                // With no resolvable color, the tint view is hidden so a tint from an earlier bind
                // does not remain.
                binding.bottomContainerBackground.visibility = View.GONE
            }

            bottomContainerData.separator?.let {
                data.separator?.let {
                    binding.bottomTagSeparator.setSeparatorData(bottomContainerData.separator)
                } ?: run {
                    binding.bottomTagSeparator.visibility = View.GONE
                }
            } ?: run {
                binding.bottomTagSeparator.visibility = View.GONE
            }

            // This reads the visibility just produced by setButtonData and setStaticTextData
            // above, so it must come after them. Example: with no button and no title shown, the
            // spacer becomes GONE. The `or` operator evaluates both comparisons.
            binding.bottomContainerSpace.visibility =
                if ((binding.bottomButton.visibility == View.VISIBLE) or (binding.bottomContainerTitle.visibility == View.VISIBLE)) View.VISIBLE else View.GONE

        } ?: run {
            binding.bottomButton.visibility = View.GONE
            binding.bottomContainerTitle.visibility = View.GONE
            binding.bottomContainerBackground.visibility = View.GONE
            binding.bottomContainerSpace.visibility = View.GONE
            binding.bottomTagSeparator.visibility = View.GONE
        }

        // The container is hidden when both title and subtitle texts are null or empty. For
        // example, a title of "" with a null subtitle gives GONE, and any non-empty text gives
        // VISIBLE.
        data.rightContainerData?.let { rightContainerData ->
            if (rightContainerData.titleData?.text.isNullOrEmpty() &&
                rightContainerData.subtitleData?.text.isNullOrEmpty()
            ) {
                binding.rightContainer.visibility = View.GONE
            } else {
                binding.rightContainer.visibility = View.VISIBLE
            }
            // Texts and icon are bound whatever visibility was chosen above.
            binding.rightTitle.bindTextData(rightContainerData.titleData)
            binding.rightSubtitle.bindTextData(rightContainerData.subtitleData)
            binding.rightIcon.setStaticIconData(rightContainerData.iconData)
            // A gradient takes precedence over bgColor. Its orientation defaults to TOP_BOTTOM,
            // and a transparent color plus 0 are passed as the helper's last two arguments.
            rightContainerData.bgGradientData?.let { bgGradientData ->
                ContextActivityFinder.applyGradientBackground(
                    binding.rightContainer,
                    bgGradientData,
                    spacing,
                    bgGradientData.getGradientOrientation() ?: GradientDrawable.Orientation.TOP_BOTTOM,
                    context.resources.getColor(R.color.color_transparent),
                    0
                )
            } ?: run {
                // With no gradient, the rounded background uses bgColor and falls back to sushi
                // grey 100 when that is missing or cannot be resolved.
                spacing.setRoundedBackground(
                    context.getColorFromData(rightContainerData.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                    binding.rightContainer
                )
            }
        } ?: run {
            // Without right container data, the whole right panel is hidden.
            binding.rightContainer.visibility = View.GONE
        }

        // Both tags are bound even when bottomTagContainer is null, in which case each setTagData
        // call receives null.
        val bottomTagContainer = data.bottomTagContainer
        binding.bottomLeftTag.setTagData(bottomTagContainer?.leftTag)
        binding.bottomRightTag.setTagData(bottomTagContainer?.rightTag)

        // Tag padding is applied again after every setTagData call, with size_8 and size_4
        // resources in the order the helper takes them.
        binding.bottomLeftTag.setPaddingRes(
            R.dimen.size_8,
            R.dimen.size_4,
            R.dimen.size_8,
            R.dimen.size_4
        )

        binding.bottomRightTag.setPaddingRes(
            R.dimen.size_8,
            R.dimen.size_4,
            R.dimen.size_8,
            R.dimen.size_4
        )

        // Each tag's background is picked from its own tag data, so the left and right tags can
        // differ.
        binding.bottomLeftTag.setBackgroundColorOrGradient(bottomTagContainer?.leftTag)

        binding.bottomRightTag.setBackgroundColorOrGradient(bottomTagContainer?.rightTag)
    }

    companion object {
        /**
         * Passed as defStyleAttr when none is given. A value of 0 means no default style attribute
         * is looked up.
         */
        const val DEFAULT_FLAG = 0
    }
}
