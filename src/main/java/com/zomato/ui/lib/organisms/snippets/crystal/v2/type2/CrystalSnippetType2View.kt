/*
 * Binds a CrystalSnippetDataType2 model onto one inflated layout of image, text, tag, icon, rating
 * and button views. setData is the entry point. It stores the model in snippetData and sets up the
 * left image. It then chooses between two button arrangements: the button1/button2 pair inside
 * buttonLayout, or the layouts built by setUpButtonLayouts. After that it fills the text, tag,
 * icon, image and rating rows, and last it fixes container visibility and margins.
 * setUpButtonLayouts and setButtonPadding read snippetData, so they give correct results only
 * after setData has stored the current model.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.camera.core.Q
import androidx.compose.foundation.text.y
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.edition.login.ui.fragment.OtpSnippetClickListener
import com.application.edition.login.ui.fragment.SnippetClickListener
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.google.android.material.datepicker.o
import com.zomato.dining.resPageV2.ContainerClickListener
import com.zomato.dining.zomatoPayV3.statusPage.IconClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.ThrottledClickListener
import com.zomato.ui.atomiclib.utils.applyTextData
import com.zomato.ui.atomiclib.utils.attachButtonClick
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.buttonTypeFromString
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.floatDpToPx
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getTokenColor
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBinder
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.atomiclib.utils.setViewMargins
import com.zomato.ui.atomiclib.utils.setWidthAndHeight
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineInteractionData
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils
import com.zomato.ui.lib.utils.addClickForeground
import com.zomato.ui.lib.utils.removeClickForeground
import java.util.ArrayList

class CrystalSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: CrystalSnippetInteraction? = null
) : ConstraintLayout(context, attrs, defStyle), DataBinder<CrystalSnippetDataType2> {

    /**
     * The single button in buttonLayout1, used only when the model has neither a middleButton nor
     * a rightButton.
     */
    val onlyButton: ZButton
    /**
     * Its width is set to the left image's width in pixels, or to defaultImageHeight when that
     * width is null. setData toggles its visibility from leftImage alone.
     */
    val imageSpacer: Space
    /**
     * Same width rule as imageSpacer, but it sits in buttonLayout2 and is set only in the
     * multi-button arrangement.
     */
    val imageSpacer2: Space
    /**
     * firstButton, middleButton and secondButton make up buttonLayout2. They carry leftButton,
     * middleButton and rightButton respectively.
     */
    val firstButton: ZButton
    val middleButton: ZButton
    val secondButton: ZButton
    val verticalSeparator: View
    val verticalSeparator2: View
    val leftImageContainer: FrameLayout
    val imageGradient: View
    val image: ZRoundedImageView
    val title: ZTextView
    val titleTag: ZTag
    val subtitle: ZTextView
    val rightIcon: ZIconFontTextView
    val bgImage: ZRoundedImageView
    val rightImage: ZRoundedImageView
    val bottomRightImage: ZRoundedImageView
    val llContainer: ConstraintLayout
    val subtitle2: ZTextView
    val ratingView: RatingSnippetItem
    val subtitleRatingContainer: LinearLayout
    val textLayout: ConstraintLayout
    val overlayIcon: ZIconFontTextView
    /**
     * Handed with secondButton inside TimelineInteractionData on a second-button click, so the
     * interaction handler can reach both.
     */
    val secondButtonLoader: ZProgressView
    val buttonLayout1: View
    val buttonLayout2: View
    /**
     * button1 and button2 live in buttonLayout and are bound only when
     * shouldUseTextContainerButton is true.
     */
    val button1: ZButton
    val button2: ZButton
    val buttonLayout: LinearLayout
    val bottomButton: ZButton

    /**
     * Null until the first non-null setData call. It is assigned before any child is bound so that
     * helpers reading it see the current model.
     */
    var snippetData: CrystalSnippetDataType2? = null
    /**
     * Mutable because setData overwrites it whenever a right icon is shown. A bordered icon gets
     * iconDefaultPadding, an unbordered one gets iconBorderWidth, and the value is then applied to
     * all four sides.
     */
    var iconPadding: Int = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

    /**
     * These pixel sizes are read from resources once, at construction. iconBorderWidth also serves
     * as the right icon's corner radius and as the fallback border width.
     */
    val iconBorderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
    val tagVerticalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
    val tagBorderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    val iconTextSize = resources.getDimension(R.dimen.size_5)
    val tagHorizontalPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
    val iconDefaultPadding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    /**
     * The fixed square side of the right icon when its data has a border.
     */
    val iconBorderSize = resources.getDimensionPixelSize(R.dimen.size_38)
    /**
     * The fallback in pixels for left-image width and height whenever the model leaves them null.
     */
    val defaultImageHeight = resources.getDimensionPixelSize(R.dimen.size_48)

    init {
        // Inflation must come before the lookups below. Otherwise findViewById returns null and
        // the !! throws.
        inflate(context, R.layout.layout_crystal_snippet_v2_type_2, this)

        // Each lookup is forced with !!, so a layout missing any of these ids fails with a
        // NullPointerException during construction.
        onlyButton = findViewById<ZButton>(R.id.only_button)!!
        imageSpacer = findViewById<Space>(R.id.space_view)!!
        imageSpacer2 = findViewById<Space>(R.id.space_view_2)!!
        firstButton = findViewById<ZButton>(R.id.first_button)!!
        middleButton = findViewById<ZButton>(R.id.middle_button)!!
        secondButton = findViewById<ZButton>(R.id.second_button)!!
        verticalSeparator = findViewById<View>(R.id.vertical_separator)!!
        verticalSeparator2 = findViewById<View>(R.id.vertical_separator_2)!!
        leftImageContainer = findViewById<FrameLayout>(R.id.left_image_container)!!
        imageGradient = findViewById<View>(R.id.image_gradient)!!
        image = findViewById<ZRoundedImageView>(R.id.image)!!
        title = findViewById<ZTextView>(R.id.title)!!
        titleTag = findViewById<ZTag>(R.id.title_tag)!!
        subtitle = findViewById<ZTextView>(R.id.subtitle)!!
        rightIcon = findViewById<ZIconFontTextView>(R.id.right_icon)!!
        bgImage = findViewById<ZRoundedImageView>(R.id.bg_image)!!
        rightImage = findViewById<ZRoundedImageView>(R.id.right_image)!!
        bottomRightImage = findViewById<ZRoundedImageView>(R.id.bottom_right_image)!!
        llContainer = findViewById<ConstraintLayout>(R.id.ll_container)!!
        subtitle2 = findViewById<ZTextView>(R.id.subtitle2)!!
        ratingView = findViewById<RatingSnippetItem>(R.id.rating_view)!!
        subtitleRatingContainer = findViewById<LinearLayout>(R.id.subtitle_rating_container)!!
        textLayout = findViewById<ConstraintLayout>(R.id.text_layout)!!
        overlayIcon = findViewById<ZIconFontTextView>(R.id.overlay_icon)!!
        secondButtonLoader = findViewById<ZProgressView>(R.id.second_button_loader)!!
        buttonLayout1 = findViewById<View>(R.id.button_layout_1)!!
        buttonLayout2 = findViewById<View>(R.id.button_layout_2)!!
        button1 = findViewById<ZButton>(R.id.button1)!!
        button2 = findViewById<ZButton>(R.id.button2)!!
        buttonLayout = findViewById<LinearLayout>(R.id.button_layout)!!
        bottomButton = findViewById<ZButton>(R.id.bottom_button)!!


        /// Click listeners

        setOnClickListener(CrystalSnippetType2ClickListener(this))
        // This runs during construction, before any setData call. snippetData is therefore null
        // here, and each of these three calls receives null button data.
        attachButtonClick(o(this, 5), button1, snippetData?.leftButton)
        attachButtonClick(SnippetClickListener(this, 3), button2, snippetData?.rightButton)
        attachButtonClick(OtpSnippetClickListener(this, 3), bottomButton, snippetData?.bottomButton)
    }

    /**
     * Chooses between two arrangements. If a middle or right button exists, buttonLayout2 shows up
     * to three buttons. Otherwise buttonLayout1 shows only onlyButton carrying leftButton. The
     * sizing, corner radius and selected-state steps at the end then run on firstButton and
     * middleButton whichever arrangement was chosen.
     */
    private fun setUpButtonLayouts(data: CrystalSnippetDataType2) {
        if(data.middleButton != null || data.rightButton != null) {
            buttonLayout1.setVisibility(View.GONE)
            buttonLayout2.setVisibility(View.VISIBLE)

            // Each slot is either shown and bound, or hidden with its listener cleared. Clearing
            // it stops a view bound again with a new model from keeping a click handler tied to an
            // earlier model.
            if(data.leftButton != null) {
                firstButton.setVisibility(View.VISIBLE)
                // Only the left button gets the extra sushi_spacing_micro argument; the middle and
                // right buttons are bound without it.
                firstButton.bindButtonData(data.leftButton, R.dimen.sushi_spacing_micro)
                setButtonPadding(data.leftButton.type, firstButton)
                firstButton.setOnClickListener(
                    LeftButtonClickListener(
                        data.leftButton,
                        data,
                        this
                    )
                )
            } else {
                firstButton.setVisibility(View.GONE)
                firstButton.setOnClickListener(null)
            }

            if(data.middleButton != null) {
                middleButton.setVisibility(View.VISIBLE)
                middleButton.bindButtonData(data.middleButton)
                setButtonPadding(data.middleButton.type, middleButton)
                middleButton.setOnClickListener(
                    MiddleButtonClickListener(
                        data.middleButton,
                        data,
                        this
                    )
                )
            } else {
                middleButton.setVisibility(View.GONE)
                middleButton.setOnClickListener(null)
            }

            if(data.rightButton != null) {
                secondButton.setVisibility(View.VISIBLE)
                secondButton.bindButtonData(data.rightButton)
                setButtonPadding(data.rightButton.type, secondButton)
                // The throttle interval comes from the interaction, or 0 when there is none.
                secondButton.setOnClickListener(object : ThrottledClickListener(interaction?.throttledClickInterval ?: 0L) {
                    override fun onThrottledClick(view: View) {
                        // The interaction callback always runs first. Tracking follows only when
                        // disableClickTracking() returns false and the second condition holds.
                        interaction?.onSecondButtonClicked(
                            data,
                            TimelineInteractionData(null, secondButton, secondButtonLoader)
                        )
                        if(data.rightButton.disableClickTracking().not() && androidx.compose.foundation.text.y.a != null) {
                            AtomicInitConfig.trackButtonClick(data.rightButton)
                        }
                    }
                })
            } else {
                secondButton.setVisibility(View.GONE)
                secondButton.setOnClickListener(null)
            }

            // showButtonSeparator is nullable, and null is treated like false: both separators are
            // hidden.
            if(data.showButtonSeparator == true) {
                verticalSeparator.setVisibility(View.VISIBLE)
                verticalSeparator2.setVisibility(View.VISIBLE)
            } else {
                verticalSeparator.setVisibility(View.GONE)
                verticalSeparator2.setVisibility(View.GONE)
            }

            // Example: a leftImage width of 48 becomes 48.dpToPx() pixels. A null width uses
            // defaultImageHeight. A null leftImage hides the spacer and leaves its old width.
            if(data.leftImage != null) {
                val imageSize = data.leftImage?.width?.dpToPx() ?: defaultImageHeight
                imageSpacer2.layoutParams.width = imageSize
                imageSpacer2.setVisibility(View.VISIBLE)
            } else {
                imageSpacer2.setVisibility(View.GONE)
            }
        } else {
            buttonLayout1.setVisibility(View.VISIBLE)
            buttonLayout2.setVisibility(View.GONE)

            if(data.leftButton != null) {
                onlyButton.setVisibility(View.VISIBLE)
                onlyButton.bindButtonData(data.leftButton, R.dimen.sushi_spacing_micro)
                setButtonPadding(data.leftButton.type, onlyButton)
                // The spacer is handled only when leftButton exists. setData later resets
                // imageSpacer's visibility from leftImage, so in practice only the width set here
                // lasts.
                if (data.leftImage != null) {
                    val size = data.leftImage?.width?.dpToPx() ?: defaultImageHeight
                    imageSpacer.layoutParams.width = size
                    imageSpacer.setVisibility(View.VISIBLE)
                } else {
                    imageSpacer.setVisibility(View.GONE)
                }
                onlyButton.setOnClickListener(
                    OnlyButtonClickListener(
                        data.leftButton,
                        data,
                        this
                    )
                )
            } else {
                onlyButton.setVisibility(View.GONE)
                onlyButton.setOnClickListener(null)
            }
        }

        // Despite its name, secondButtonLayoutParams holds middleButton's params; secondButton
        // (the right button) is not resized here. The safe casts give null when the parent is not
        // a LinearLayout, and then the width and weight writes below are skipped.
        val firstButtonLayoutParams = firstButton.layoutParams as? LinearLayout.LayoutParams
        val secondButtonLayoutParams = middleButton.layoutParams as? LinearLayout.LayoutParams

        // snippetData is the same object as data here, because setData assigns it before calling
        // this method. With LEFT, both buttons wrap their content with weight 0 and a size_64
        // minimum width. With any other or a null alignment, they split the row equally
        // (MATCH_PARENT, weight 1 each) with a near-zero minimum width.
        if(snippetData?.buttonAlignment == ButtonAlignment.LEFT) {
            firstButton.minWidth = resources.getDimensionPixelOffset(R.dimen.size_64)
            middleButton.minWidth = resources.getDimensionPixelOffset(R.dimen.size_64)
            firstButtonLayoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            secondButtonLayoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            firstButtonLayoutParams?.weight = 0f
            secondButtonLayoutParams?.weight = 0f
        } else {
            firstButtonLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            firstButtonLayoutParams?.weight = 1f

            secondButtonLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            secondButtonLayoutParams?.weight = 1f

            firstButton.minWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            middleButton.minWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }

        // The params are assigned back so the changed width and weight take effect in the next
        // layout pass.
        firstButton.layoutParams = firstButtonLayoutParams
        middleButton.layoutParams = secondButtonLayoutParams

        // A true value gives both buttons the sushi_spacing_extra radius; null or false gives
        // sushi_spacing_macro.
        if(snippetData?.shouldRoundButtons == true) {
            firstButton.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_extra, context))
            middleButton.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_extra, context))
        } else {
            firstButton.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_macro, context))
            middleButton.setCornerRadius(dimenToPx(R.dimen.sushi_spacing_macro, context))
        }


        // Only the left and middle buttons take part. If selectedButtonId matches leftButton.id,
        // the left button takes its selectedState type and the middle its unselectedState type; a
        // match on middleButton.id swaps this. With no match, the types from binding stay as they
        // are.
        if(snippetData?.selectedButtonId != null) {
            if(snippetData?.leftButton?.id == snippetData?.selectedButtonId) {
                firstButton.setButtonType(buttonTypeFromString(snippetData?.leftButton?.selectedState?.type))
                middleButton.setButtonType(buttonTypeFromString(snippetData?.middleButton?.unselectedState?.type))
            } else if(snippetData?.middleButton?.id == snippetData?.selectedButtonId) {
                firstButton.setButtonType(buttonTypeFromString(snippetData?.leftButton?.unselectedState?.type))
                middleButton.setButtonType(buttonTypeFromString(snippetData?.middleButton?.selectedState?.type))
            }
        }
    }

    /**
     * A null type leaves the padding untouched, and "text" clears it. Any other type gets a micro
     * horizontal and macro vertical padding when addButtonPadding is null. When addButtonPadding
     * is any non-null value, even false, the padding is macro horizontal with zero vertical. It
     * reads snippetData, so it must run after setData has assigned it.
     */
    fun setButtonPadding(type: String?, button: ZButton?) {
        if (type == null) return
        when(type) {
            "text" -> button?.setPadding(0, 0, 0, 0)
            else -> {
                val defaultVerticalPadding = dimenToPx(R.dimen.sushi_spacing_macro, context)
                if (snippetData?.addButtonPadding == null) {
                    val defaultHorizontalPadding =
                        dimenToPx(R.dimen.sushi_spacing_micro, context)
                    button?.setPadding(
                        defaultHorizontalPadding,
                        defaultVerticalPadding,
                        defaultHorizontalPadding,
                        defaultVerticalPadding
                    )
                } else {
                    val defaultHorizontalPadding =
                        dimenToPx(R.dimen.sushi_spacing_macro, context)
                    button?.setPadding(defaultHorizontalPadding, 0, defaultHorizontalPadding, 0)
                }
            }
        }
    }

    /**
     * A null model returns early and leaves the views exactly as the previous bind left them.
     */
    override fun setData(data: CrystalSnippetDataType2?) {
        if (data == null) return
        snippetData = data

        TimelineUtils.setupLeftImage(
            context,
            data.leftImage,
            null,
            image,
            leftImageContainer,
            defaultImageHeight
        )

        // In the text-container mode, setUpButtonLayouts is skipped entirely. buttonLayout1 and
        // buttonLayout2 then keep whatever visibility an earlier bind or the layout gave them.
        if(data.shouldUseTextContainerButton == true) {
            buttonLayout.setVisibility(View.VISIBLE)
            val btData1 = data.leftButton
            button1.bindToggleButtonData(btData1, R.dimen.sushi_spacing_macro)
            ZButton.applyButtonData(button2, data.rightButton)
        } else {
            setUpButtonLayouts(data)
            buttonLayout.setVisibility(View.GONE)
        }

        // The gradient is a square whose side is the image height minus twice the border width.
        // Example: height 48 dp and border 2 dp give a side of 44 dp in pixels. A missing height
        // uses defaultImageHeight, and a missing border subtracts nothing.
        imageGradient.apply {
            if(data.leftImage != null) {
                val imageHeight = data.leftImage?.height?.dpToPx() ?: defaultImageHeight
                val borderSize = (data.leftImage?.border?.width?.floatDpToPx() ?: 0) * 2
                val size = imageHeight - borderSize

                leftImageContainer.setVisibility(View.VISIBLE)
                val frameLayoutParams = layoutParams as? FrameLayout.LayoutParams
                frameLayoutParams?.height = size
                frameLayoutParams?.width = size
                // An unresolved color clears the image background so that a color from an earlier
                // bind does not remain.
                val bgColor = context.resolveColor(data.leftImage?.bgColor)
                bgColor?.toInt()?.let { quotientBgColor ->
                    image.setBackgroundColor(quotientBgColor)
                } ?: image.setBackground(null)
            } else {
                leftImageContainer.setVisibility(View.GONE)
            }
        }

        // topToTop is always textLayout.
        val layoutParams = leftImageContainer.layoutParams as? ConstraintLayout.LayoutParams
        leftImageContainer.apply {
            layoutParams?.topToTop = textLayout.id
            // Align the image's bottom with the text only when there is a title and no subtitle
            layoutParams?.bottomToBottom =
                if (!data.title?.text.isNullOrBlank() && data.subtitle?.text.isNullOrBlank()) {
                    textLayout.id
                } else {
                    ConstraintLayout.LayoutParams.UNSET
                }
        }

        // The edited params are set back so the new bottom constraint is applied.
        leftImageContainer.setLayoutParams(layoutParams)

        TimelineUtils.setupOverlayIcon(
            overlayIcon,
            data.leftImage,
            imageGradient
        )

        if (data.leftImage != null) {
            imageSpacer.setVisibility(View.VISIBLE)

            // The image is clickable only when the left image has its own clickAction. Otherwise
            // its listener is removed.
            if(data.leftImage?.clickAction != null) {
                image.setOnClickListener(ContainerClickListener(this, data, 2))
            } else {
                image.setOnClickListener(null)
            }
        } else {
            imageSpacer.setVisibility(View.GONE)
        }

        title.apply {
            // The title uses the default text color attribute and is hidden when absent.
            if (data.title != null) {
                val titleType = ZTextData.create(
                    24,
                    data.title,
                    textColorAttr = R.attr.color_text_default
                )
                applyTextData(titleType)
            } else {
                setVisibility(View.GONE)
            }
        }

        titleTag.apply {
            if (data.titleTag != null) {
                visibility = View.VISIBLE
                setZTagDataWithVisibility(ZTagData.create(data.titleTag))
                // Tag background and border both fall back to sushi_white when their color data
                // cannot be resolved.
                val backgroundColor = context.resolveColor(data.titleTag.tagColorData)?.toInt() ?: resources.getColor(R.color.sushi_white)
                val borderColor = context.resolveColor(data.titleTag.borderColor)?.toInt() ?: resources.getColor(R.color.sushi_white)
                val radiusSize = resources.getDimensionPixelSize(R.dimen.dimen_point_seven)
                setRoundedBackground(backgroundColor, tagBorderWidth.toFloat(), borderColor, radiusSize, null)
                this.setPadding(tagHorizontalPadding, tagVerticalPadding, tagHorizontalPadding, tagVerticalPadding)
            } else {
                visibility = View.GONE
            }
        }

        subtitle.apply {
            if (data.subtitle != null) {
                val text2 = ZTextData.create(
                    21,
                    data.subtitle,
                    textColorRes = R.color.sushi_grey_700
                )
                applyTextData(text2)
            } else {
                // INVISIBLE keeps the subtitle's space in text-container mode, while GONE
                // collapses it in the other mode.
                if (data.shouldUseTextContainerButton == true) {
                    this@apply.visibility = View.INVISIBLE
                } else {
                    this@apply.visibility = View.GONE
                }
            }
        }

        bottomButton.apply {
            // A null bottomButton is hidden here; showing it is left to applyButtonData.
            if (data.bottomButton != null) {
                ZButton.applyButtonData(this, data.bottomButton)
            } else {
                visibility = View.GONE
            }
        }

        rightIcon.apply {
            if (data.rightIconData != null) {
                visibility = View.VISIBLE
                text = data.rightIconData.code
                // An unresolved icon color falls back to 0, which Android treats as fully
                // transparent.
                val bgColor = if (context != null) {
                    context.resolveColorData(data.rightIconData.color) ?: 0
                } else 0
                setTextColor(bgColor)
                setOnClickListener(IconClickListener(2, this@CrystalSnippetType2View, data.rightIconData))

                val iconBgColor = context.getTokenColor(ColorToken.COLOR_SURFACE_PRIMARY)
                val borderRadius = iconBorderWidth.toFloat()
                // A border width from the data is in dp and is converted to pixels. Without it,
                // iconBorderWidth pixels are used.
                val borderSize = data.rightIconData.border?.width?.toInt()?.dpToPx() ?: iconBorderWidth
                val borderColor =
                    context.resolveColor(data.rightIconData.border?.colors?.let { getItemAt(0, it) })?.toInt()
                        ?: resources.getColor(
                            R.color.sushi_white
                        )
                setStrokedBackground(iconBgColor, borderRadius, borderSize, borderColor)
                val iconPadding = iconDefaultPadding

                // A bordered icon is forced to an iconBorderSize square, uses iconTextSize, and
                // stores iconDefaultPadding as its padding. An unbordered icon wraps its content
                // and stores iconBorderWidth as its padding instead.
                if(data.rightIconData.border != null) {
                    val layoutParams = this.layoutParams
                    layoutParams.height = iconBorderSize
                    layoutParams.width = iconBorderSize
                    setLayoutParams(layoutParams)
                    setTextSize(iconTextSize)
                    this@CrystalSnippetType2View.iconPadding = iconPadding
                } else {
                    val layoutParams = this.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    setLayoutParams(layoutParams)
                    setTextSize(iconPadding.toFloat())
                    this@CrystalSnippetType2View.iconPadding = iconBorderWidth
                }

                // The same stored value pads all four sides.
                setPadding(this@CrystalSnippetType2View.iconPadding, this@CrystalSnippetType2View.iconPadding, this@CrystalSnippetType2View.iconPadding, this@CrystalSnippetType2View.iconPadding)
            } else {
                visibility = View.GONE
            }
        }

        bgImage.apply {
            if (data.bgImage != null) {
                visibility = View.VISIBLE
                loadImageData(data.bgImage)
            } else {
                visibility = View.GONE
            }
        }

        // A null width or height in bottomRightImage is passed on as null.
        bottomRightImage.setWidthAndHeight(
            data.bottomRightImage?.width?.let { Q.b(it) },
            data.bottomRightImage?.height?.let { Q.b(it) }
        )

        bottomRightImage.bindImageData(
            data.bottomRightImage,
            null
        )

        TimelineUtils.setupRightImage(
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra),
            rightImage,
            data.rightImage
        )

        // Both subtitle2 and the rating block toggle llContainer, but the title/subtitle check
        // further down sets llContainer again. Its final visibility therefore depends only on
        // title and subtitle.
        subtitle2.apply {
            if (data.subtitle2 != null) {
                llContainer.visibility = View.VISIBLE
                visibility = View.VISIBLE
                applyTextData(
                    ZTextData.create(
                        13,
                        data.subtitle2,
                        textColorRes = R.color.sushi_grey_800
                    )
                )
            } else {
                llContainer.visibility = View.GONE
                visibility = View.GONE
            }
        }

        ratingView.apply {
            val ratingData = data.ratingSnippet
            if (ratingData != null) {
                llContainer.visibility = View.VISIBLE
                visibility = View.VISIBLE
                val baseSnippetDataArray: ArrayList<RatingSnippetItemData> = arrayListOf(ratingData)
                setRatingData(
                    RATING_DIMEN_TYPES.snippetRatingDimen,
                    baseSnippetDataArray
                )
            } else {
                llContainer.visibility = View.GONE
                visibility = View.GONE
            }
        }

        // The row is shown when either subtitle2 or a rating snippet exists, and hidden only when
        // both are null.
        if(data.subtitle2 == null && data.ratingSnippet == null) {
            subtitleRatingContainer.visibility = View.GONE
        } else {
            subtitleRatingContainer.visibility = View.VISIBLE
        }

        // Example: title set, subtitle null, rating null. The rating block hid llContainer, and
        // this step shows it again because a title exists.
        if (data.subtitle == null && data.title == null) {
            llContainer.visibility = View.GONE
            textLayout.visibility = View.GONE
        } else {
            llContainer.visibility = View.VISIBLE
            textLayout.visibility = View.VISIBLE
        }

        // With neither a middle nor a right button, the bottom margin is cleared. With one present
        // outside text-container mode, it becomes sushi_spacing_base. In text-container mode with
        // such a button, the margin is left unchanged.
        if (data.rightButton == null && data.middleButton == null) {
            llContainer.setViewMargins(bottom = 0)
        } else if (data.shouldUseTextContainerButton != true) {
            llContainer.setViewMargins(
                bottom = resources.getDimension(R.dimen.sushi_spacing_base).toInt()
            )
        }

        // The click foreground is set on this snippet view itself.
        if (snippetData?.clickAction != null) {
            // snippetData equals data at this point, so the foreground follows the current model's
            // clickAction and is removed when that is null.
            this.addClickForeground(0)
        } else {
            this.removeClickForeground()
        }
    }
}
