/*
 * Renders a full-width image-and-text card with several parts: a media area, a dark gradient
 * overlay, a white title and subtitle, a rating and an optional top-left tag. The media area shows
 * either a single image or a carousel held in a lazily inflated stub. The constructor inflates the
 * layout and checks that the children it needs exist. It then builds the view binding and a
 * V2ImageTextSnippetHelper, and passes the interaction handler to the helper and its
 * resCardHelper. setData first feeds the helper, which binds the card through resCardHelper with a
 * size based on screen width, and then styles the bound views directly.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.d_2
import androidx.core.content.ContextCompat
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dimenPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setBackground
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindableView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareVHImpl
import com.zomato.ui.lib.databinding.RightActionContainerBinding
import com.zomato.ui.lib.databinding.V2ImageTextSnippetBinding
import com.zomato.ui.lib.molecules.AnimationPauserListener
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteractionHandler
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData
import com.zomato.ui.lib.utils.setGradient

class V2ImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interactionHandler: SnippetInteractionHandler?
) :
    FrameLayout(context, attrs, defStyle), DataBindableView<V2ImageTextSnippetDataType57> {
    /**
     * Both binding and helper are built unconditionally in init, so after construction they are
     * never null despite their nullable types.
     */
    private val binding: V2ImageTextSnippetBinding?
    private var data: V2ImageTextSnippetDataType57? = null
    private val helper: V2ImageTextSnippetHelper?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_57, this)
        // Looks up a child of the inflated layout, failing with its resource name when it is absent
        val requireView = { parent: View, id: Int ->
            d_2.a<View>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))
        }
        // The result is discarded; the call only makes construction fail early when the switcher
        // child is missing.
        requireView(this, R.id.circular_views_switcher)
        val gradientView = requireView(this, R.id.gradient_view)
        val image = requireView(this, R.id.image) as ZRoundedImageView
        val imageTagText = requireView(this, R.id.image_tag_text) as ZTextView
        val mediaStub = requireView(this, R.id.mediaStub) as ViewStub
        val outerRightActionContainer = requireView(this, R.id.outer_right_action_container)
        // These lookups under the right action container only verify that its expected children
        // exist before RightActionContainerBinding wraps it at 73.
        requireView(outerRightActionContainer, R.id.lottieAnimationView)
        val rightActionRoot = outerRightActionContainer as FrameLayout
        requireView(outerRightActionContainer, R.id.rightAction)
        requireView(outerRightActionContainer, R.id.rightActionContainer)
        requireView(outerRightActionContainer, R.id.rightContainer)
        requireView(outerRightActionContainer, R.id.top_tag_container)
        requireView(outerRightActionContainer, R.id.top_tag_container_prefix_image)
        requireView(outerRightActionContainer, R.id.top_tag_container_right_title)
        requireView(outerRightActionContainer, R.id.top_tag_container_subtitle)
        requireView(outerRightActionContainer, R.id.top_tag_container_title)
        val rightActionBinding = RightActionContainerBinding(rightActionRoot)
        val ratingSnippet = requireView(this, R.id.rating_snippet) as RatingSnippetItem
        val separator = requireView(this, R.id.separator1)
        val tagLayout = requireView(this, R.id.tag_layout) as LinearLayout
        val tagTriangleView = requireView(this, R.id.tag_triangle_view)
        val tvSubtitle = requireView(this, R.id.tv_subtitle) as ZTextView
        val tvTitle = requireView(this, R.id.tv_title) as ZTextView
        binding = V2ImageTextSnippetBinding(
            this, gradientView, image, imageTagText, mediaStub, rightActionBinding,
            ratingSnippet, separator, tagLayout, tagTriangleView, tvSubtitle, tvTitle
        )
        helper = V2ImageTextSnippetHelper(this, image, mediaStub, rightActionRoot)
        // Disabling clipping lets children draw outside this frame's padding and bounds.
        clipToPadding = false
        clipChildren = false
        val cr = dimenPixels(R.dimen.v2_type1_corner_radius, context)
        // The radius array gives zero to its first and last pairs and cr to the middle four
        // entries, the same corner layout the gradient tag uses at 198.
        setBackground(
            imageTagText,
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, cr, cr, cr, cr, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            dimenPixels(R.dimen.sushi_spacing_femto, context),
            null,
            null
        )
        // Both the helper and its resCardHelper get the same handler, so clicks routed through
        // either one reach the caller.
        helper?.let {
            it.resCardHelper.setInteractionHandler(interactionHandler)
            it.interactionHandler = interactionHandler
        }
    }

    /**
     * The lookup goes through the helper's resCardHelper view switcher; the !! throws if the let
     * yields null.
     */
    fun getAnimationPauserListener(): AnimationPauserListener =
        helper?.let { it.resCardHelper.viewSwitcher.value.animationPauserListener() }!!

    fun getWindowAwareVHImpl(): WindowAwareVHImpl =
        helper?.let { it.resCardHelper.viewSwitcher.value.windowAwareVHImpl() }!!

    /**
     * Data is stored before the null check, so a null call clears the field but leaves every view
     * showing its previous content.
     */
    override fun setData(data: V2ImageTextSnippetDataType57?) {
        this.data = data
        if (data == null) return
        helper?.let { snippetHelper ->
            snippetHelper.data = data
            val secondaryClickAction = data.secondaryClickAction
            // The image spans the screen minus both page-side margins; with a 1080 px screen and
            // 32 px margins, the width is 1016 and the height is 1016 / 1.65 ≈ 615 when no aspect
            // ratio is given.
            val imageWidth = getScreenWidth() - 2 * dimenPixels(R.dimen.sushi_spacing_page_side, snippetHelper.context)
            val imageHeight = imageWidth / (snippetHelper.data?.imageData?.aspectRatio ?: 1.65f)
            val configData = ResCardDefaultConfigData(
                ZTextData.create(type = 36, data = snippetHelper.data?.title, maxLines = 1),
                ZTextData.create(
                    type = 23,
                    data = snippetHelper.data?.subtitle,
                    defaultTextColor = R.color.sushi_grey_800,
                    maxLines = 2
                ),
                ZTextData.create(
                    type = 23,
                    data = snippetHelper.data?.subtitle,
                    defaultTextColor = R.color.sushi_grey_800
                ),
                imageDimension = SimpleImageDimension(imageWidth.toInt(), imageHeight.toInt())
            )
            snippetHelper.resCardHelper.bind(
                data,
                secondaryClickAction = secondaryClickAction,
                configData = configData
            )
            // The carousel is only used when there is more than one media item
            val mediaCarousel = snippetHelper.data?.mediaCarousel?.takeIf { it.isNotEmpty() && it.size > 1 }
            val mediaStub = snippetHelper.mediaStub
            val imageView = snippetHelper.imageView
            mediaCarousel?.let { carousel ->
                imageView.visibility = View.GONE
                // A ViewStub can be inflated only once, so the first carousel installs the
                // listener and inflates it, and later binds reuse the inflated view through
                // setMediaCarousel.
                if (!snippetHelper.isMediaStubInflated) {
                    mediaStub.setOnInflateListener(MediaStubInflateListener(snippetHelper, carousel))
                    mediaStub.inflate()
                } else {
                    snippetHelper.setMediaCarousel(carousel)
                }
            } ?: run {
                imageView.visibility = View.GONE
                // After inflation, setting visibility on the stub applies to the inflated view,
                // which hides a carousel left over from an earlier bind.
                if (snippetHelper.isMediaStubInflated) {
                    mediaStub.visibility = View.GONE
                }
                // Only a first media item whose content type is "image" is loaded; any other type,
                // or an empty list, leaves the image view as it was and keeps the position
                // unchanged.
                getItemAt(0, snippetHelper.data?.mediaCarousel)
                    ?.takeIf { it.mediaContent?.type == "image" }
                    ?.let { mediaItem ->
                        val mediaData = mediaItem.mediaContent?.mediaData
                        setImageData(imageView, ZImageData.create(mediaData as? ImageData), null)
                        // This resets the helper's current position to the single shown item.
                        snippetHelper.setCurrentPosition(0, false)
                    }
            }
        }
        binding?.let {
            // The four stops run from opaque black through 80% and 60% black to transparent, drawn
            // over the media.
            it.gradientView!!.setGradientBackground(
                intArrayOf(
                    R.color.sushi_black,
                    R.color.color_black_alpha_eighty,
                    R.color.color_black_alpha_sixty,
                    R.color.color_transparent
                )
            )
        }
        // Title and subtitle are set here with white text styles, after resCardHelper has bound
        // the card with its own config.
        binding?.tvTitle?.setTextData(
            ZTextData.create(type = 44, data = data.title, defaultTextColor = R.color.sushi_white)
        )
        binding?.tvSubtitle?.setTextData(
            ZTextData.create(type = 22, data = data.subtitle, defaultTextColor = R.color.sushi_white)
        )
        binding?.ratingSnippet?.setRatingSnippetItemWithVisibility(data.ratingData)
        // The whole tag layout is hidden when there is no tag, so none of the tag styling below
        // runs.
        if (data.topLeftTag == null)
            binding?.tagLayout?.visibility = View.GONE
        else {
            binding?.tagLayout?.visibility = View.VISIBLE
            bindTextData(
                binding?.imageTagText,
                ZTextData.create(
                    type = 23,
                    data = this.data?.topLeftTag?.tagText,
                    defaultTextColor = R.color.sushi_white
                )
            )

            // isGradientSet takes the value of the last let chain, which is non-null only when
            // gradient data exists and its first color resolves. When the gradient data is present
            // but the first color does not resolve, the gradient is applied and then the text is
            // hidden at 212.
            val isGradientSet = data.topLeftTag?.gradientColorData?.let { gradientColorData ->
                val cornerRadius = context.resources.getDimension(R.dimen.dimen_0)
                val rBRadius = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                binding?.imageTagText?.visibility = View.VISIBLE

                // cornerRadius goes to the first and last pairs of the array and rBRadius to the
                // middle four entries.
                binding?.imageTagText?.setGradient(
                    gradientColorData = gradientColorData,
                    cornerRadiusArray = floatArrayOf(
                        cornerRadius, cornerRadius,
                        rBRadius, rBRadius, rBRadius, rBRadius,
                        cornerRadius, cornerRadius
                    )
                )

                // The triangle beside the tag is tinted with the gradient's first color so that it
                // matches the tag's start.
                resolveColor(context, gradientColorData.colors?.firstOrNull())
                    ?.let { color ->
                        binding?.tagTriangleView?.background?.setTint(color)
                    }
            }
            // A tag without a resolvable gradient keeps its layout visible but hides the tag text
            // view.
            if (isGradientSet == null) {
                binding?.imageTagText?.visibility = View.GONE
            }
        }
    }
}
