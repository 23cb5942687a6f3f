/*
 * Shows a rating as a row of star icons ahead of two text views, sized by a dimension config
 * string. The constructor reads the XML attributes and picks sizes from the config. setRating
 * stores the data, hides the row when there is nothing to show, fills the two texts and then calls
 * setDimenConfig. setDimenConfig recomputes the sizes and rebuilds the stars. Stars are drawn only
 * once rating data has been stored, so nothing appears until setRating is called.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.utils.addMargin
import com.zomato.ui.atomiclib.utils.getDimenPixels
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setIconData

class SoloStarRatingView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val defStyleRes: Int = 0,
    dimenConfig: String = RATING_DIMEN_TYPES.SIZE_400)
    : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * With a root and attachToRoot true, inflate returns the root, so container is this view and
     * the layout's children are added straight into it.
     */
    private val container: View? = LayoutInflater.from(context).inflate(R.layout.solo_star_rating_view, this)
    private val ratingInfoView = container?.findViewById<ZTextView>(R.id.rating_info)
    private val ratingCountView = container?.findViewById<ZTextView>(R.id.rating_count)
    private var ratingData: ZStarRatingData? = null
    private var dimenConfig: String = dimenConfig
    private var starCount: Int = 1
    /**
     * Only some dimension configs overwrite this, so SIZE_8, SIZE_14, SIZE_20 and unknown configs
     * keep the XML or default spacing.
     */
    private var iconSpacing: Int = 0
    private var starSize = 0f
    /**
     * This is in pixels and is applied to both text views in refreshStars.
     */
    private var textSize: Int = 0

    init {
        val array = context.theme?.obtainStyledAttributes(attrs, R.styleable.SoloStarRatingView, defStyleAttr,
            defStyleRes)
        array?.run {
            // The XML attribute, when present, replaces the dimenConfig constructor argument.
            this@SoloStarRatingView.dimenConfig = getString(R.styleable.SoloStarRatingView_dimenConfig) ?: this@SoloStarRatingView.dimenConfig
            starCount = getInt(R.styleable.SoloStarRatingView_starCount, 1)
            iconSpacing = getInt(R.styleable.SoloStarRatingView_iconSpacing, getDimenPixels(R.dimen.sushi_spacing_pico, context))

            setDimensionConfigControllers(this@SoloStarRatingView.dimenConfig)

            // ratingData is still null here, so this call returns at once, and the stars first
            // appear through setRating.
            refreshStars()
        }
    }

    /**
     * Maps the config to starSize and textSize, and in most branches also to iconSpacing. It
     * stores the config too, so the chosen size persists for later calls.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String) {
        this.dimenConfig = dimensionConfig
        starSize =
            when (dimensionConfig) {
                RATING_DIMEN_TYPES.SIZE_8      -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_050, context)
                    getDimenPixels(R.dimen.size_8, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_14     -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_400, context)
                    getDimenPixels(R.dimen.size14, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_20     -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_700, context)
                    getDimenPixels(R.dimen.size_20, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_100    -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_050, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_nano, context)
                    getDimenPixels(R.dimen.star_rating_size_100, context).toFloat()
                }
                // This gives the same sizes as SIZE_100.
                RATING_DIMEN_TYPES.SIZE_100_ALTERNATE -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_050, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_nano, context)
                    getDimenPixels(R.dimen.star_rating_size_100, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_200    -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_100, context)
                    iconSpacing = getDimenPixels(R.dimen.spacing_between_3dp, context)
                    getDimenPixels(R.dimen.star_rating_size_200, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_300    -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_200, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_micro, context)
                    getDimenPixels(R.dimen.star_rating_size_300, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_400    -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_300, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context)
                    getDimenPixels(R.dimen.star_rating_size_400, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_500    -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_400, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context)
                    getDimenPixels(R.dimen.star_rating_size_500, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_600    -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_800, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_mini, context)
                    getDimenPixels(R.dimen.star_rating_size_600, context).toFloat()
                }
                RATING_DIMEN_TYPES.SIZE_700    -> {
                    textSize = getDimenPixels(R.dimen.size_20, context)
                    iconSpacing = getDimenPixels(R.dimen.sushi_spacing_macro, context)
                    getDimenPixels(R.dimen.star_rating_size_700, context).toFloat()
                }
                else                          -> {
                    textSize = getDimenPixels(R.dimen.sushi_textsize_500, context)
                    getDimenPixels(R.dimen.star_rating_size_large, context).toFloat()
                }
            }
    }

    /**
     * Rebuilds the stars from the current starCount, starSize and iconSpacing, then resizes both
     * texts. Call it after the config or the data changes.
     */
    fun refreshStars() {
        if(ratingData == null) return
        val starLayout: LinearLayout? = (container as? LinearLayout)
        starLayout?.run {
            // The stars of the last refresh sit ahead of the two text views.
            if (childCount - 2 > 0) {
                // Index 0 is removed each time, so with five children the loop runs three times
                // and leaves only the two text views.
                for (i in 0 until childCount - 2) removeViewAt(0)
            }
            repeat(starCount) {
                ZIconFontTextView(context).run {
                    setIconData(ratingData!!.iconData)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, starSize)
                    includeFontPadding = false
                    // Using the repeat index keeps the stars in order before the text views: star
                    // 0 goes to index 0, star 1 to index 1, and so on.
                    addView(this, it)
                    // Every star gets this end margin, the last one included, so the last star is
                    // spaced from the first text view by the same amount.
                    addMargin(marginEnd = iconSpacing)
                }
            }
        }

        // The text sizes are set even when no stars were built.
        ratingInfoView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        ratingCountView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    /**
     * If no rating data is stored, this updates the sizes only and refreshStars returns early.
     */
    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        refreshStars()
    }

    /**
     * The data is stored before the visibility check, so a later setDimenConfig still builds stars
     * even while the row is hidden.
     */
    fun setRating(ratingData: ZStarRatingData?) {
        this.ratingData = ratingData
        // A null ratingData also takes this branch, because both safe calls then give null.
        if(ratingData?.value == null && ratingData?.tagText == null) {
            container?.visibility = View.GONE
            return
        }
        container?.visibility = View.VISIBLE

        ratingInfoView?.setData(ratingData?.ratingValue)
        ratingCountView?.setData(ratingData?.ratingCount)
        // A tagSize replaces the stored config for good, so a later rating with a null tagSize
        // reuses that size rather than the constructor's.
        setDimenConfig(ratingData?.tagSize ?: dimenConfig)
    }
}
