/*
 * Draws a row of five star items beside a rating label and an optional subtitle with separator,
 * all inflated from one layout into this LinearLayout. Construction takes star size, text sizes
 * and margin either from a named size preset or, when the preset argument is null, from styled
 * attributes. It then reads colors from attributes and applies size, margin and colors to each
 * star. setDimensionConfig re-runs the preset lookup and re-applies it, while setRatingData first
 * swaps in colors from a data object, then resizes and renders. The two setRating overloads turn a
 * numeric value into per-star fill fractions, and the data overload also shows or hides the label,
 * subtitle and separator.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.zomato.district.R
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.RatingStyleable
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ListUtils

/**
 * Composite view for rendering a star-based rating with subtitle support.
 */
class RatingStarView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, val defStyleAttr: Int = 0, val defStyleRes: Int = 0,
    dimensionConfig: String? = RATING_DIMEN_TYPES.SIZE_100
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Exclusive upper bound of the 1-based loops in both setRating overloads, so those loops visit
     * i = 1 to 5, matching the five stars collected in init.
     */
    private val starCount = 6

    /**
     * Color for the filled part of a star; set from the theme and attributes in init and replaced
     * by the data's tag color in setRatingData.
     */
    private var filledColor = Color.RED

    /**
     * Passed to each star as its default color; comes from an attribute or a grey resource in
     * init.
     */
    private var defaultColor = Color.BLACK

    /**
     * Current size preset; after construction it only ever holds a non-null value, which the
     * fallback in setRatingData relies on.
     */
    private var dimensionConfig: String? = RATING_DIMEN_TYPES.SIZE_100

    private var starColor = Color.WHITE

    /**
     * Reaches the stars only through setDimensionConfig, not during init.
     */
    private var starUnfilledColor = Color.WHITE

    /**
     * Space after each star in pixels; the SMALL, MEDIUM and LARGE presets and unknown names leave
     * the previous value in place.
     */
    private var starMargin = 0f

    /**
     * Star edge in pixels; each star's laid-out width and height are this value plus the nano
     * spacing.
     */
    private var starSize = 0f

    private var ratingTextSize = 0

    /**
     * Subtitle size is applied to its view only in setDimensionConfig.
     */
    private var subtitleTextSize = 0

    /**
     * Inflating with this as root attaches the layout's children directly to this view, and the
     * returned view is this same LinearLayout.
     */
    private val rootView = LayoutInflater.from(context)
        .inflate(R.layout.rating_star_view, this)

    /**
     * Looked up once at construction; a missing id leaves the field null and later ?. calls skip
     * it.
     */
    private var ratingTextView: ZTextView? = rootView?.findViewById(R.id.ratingText)
    private var subtitleTextView: ZTextView? = rootView?.findViewById(R.id.ratingSubtitle)

    private var subtitleContainer : ConstraintLayout? = rootView?.findViewById(R.id.subtitleContainer)

    private var separator: ZSeparator? = null

    /**
     * Filled in init in id order one to five, so index i - 1 holds star i in setRating.
     */
    private val stars = ArrayList<RatingItemV2>(5)

    init {

        // Sizes and colors start from resource defaults so they are set even when the theme is
        // null and the attribute block below is skipped.
        filledColor = ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)
        separator = rootView?.findViewById(R.id.separator)
        starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
        starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
        ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_small, context)
        subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_small, context)

        // When the constructor got a non-null preset, only colors and margin come from this block
        // and sizes come from the preset.
        context.theme?.obtainStyledAttributes(
            attrs, RatingStyleable.ratingStarView, defStyleAttr, defStyleRes
        )?.apply {
            // The preset parameter defaults to SIZE_100, so XML inflation through the
            // @JvmOverloads constructors takes the preset branch; only an explicit null reaches
            // the custom attribute path.
            this@RatingStarView.dimensionConfig = dimensionConfig
            if (dimensionConfig == null) {
                this@RatingStarView.dimensionConfig = RATING_DIMEN_TYPES.CUSTOM
                // Each getDimension falls back to the resource value when that attribute is
                // absent; the text sizes are truncated to whole pixels by toInt.
                starSize = getDimension(
                    0,
                    ActivityResolver.getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
                )
                ratingTextSize = getDimension(
                    2,
                    ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_small, context).toFloat()
                ).toInt()
                subtitleTextSize = getDimension(
                    1,
                    ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_small, context).toFloat()
                ).toInt()
            }else{
                setDimensionConfigControllers(dimensionConfig)
            }

            filledColor = getColor(
                4,
                ThemeUtils.getColorFromAttr(R.attr.themeColor400, context)
            )
            starColor = getColor(6, Color.WHITE)
            starUnfilledColor = getColor(7, Color.WHITE)
            defaultColor = getColor(
                3,
                ContextCompat.getColor(context, R.color.sushi_grey_400)
            )
            // This read runs after the preset call, so the attribute value, or the micro spacing
            // default, replaces any margin the preset chose.
            starMargin = getDimension(
                5,
                ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            )
        }

        if (rootView != null) {
            // The !! means the layout must contain all five ids; a missing one throws during
            // construction.
            stars.add(rootView.findViewById<RatingItemV2>(R.id.one)!!)
            stars.add(rootView.findViewById<RatingItemV2>(R.id.two)!!)
            stars.add(rootView.findViewById<RatingItemV2>(R.id.three)!!)
            stars.add(rootView.findViewById<RatingItemV2>(R.id.four)!!)
            stars.add(rootView.findViewById<RatingItemV2>(R.id.five)!!)
        }

        // Example: a starSize of 20 px and a nano spacing of 2 px give each star a 22 by 22 px
        // box. The unfilled color and subtitle size are not applied in this loop and take effect
        // on the first setDimensionConfig call.
        for (star in stars) {
            val starParam = star.layoutParams
            starParam.width =
                starSize.toInt() + ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_nano, context)
            starParam.height =
                starSize.toInt() + ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_nano, context)
            (starParam as? MarginLayoutParams)?.setMarginEnd(starMargin.toInt())

            star.layoutParams = starParam
            star.setFilledColor(filledColor)
            star.setDefaultColor(defaultColor)
            star.setStarColor(starColor)
        }

        ratingTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
    }

    /**
     * Only updates the size fields; callers must then push them to the views, as
     * setDimensionConfig does. SIZE_400 through SIZE_700 share the 400 text size. An unrecognized
     * name falls to the last branch, which sets the large star and rating text sizes and leaves
     * subtitle size and margin unchanged.
     */
    private fun setDimensionConfigControllers(dimensionConfig: String): Unit {
        this.dimensionConfig = dimensionConfig
        if (dimensionConfig == RATING_DIMEN_TYPES.SMALL) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_small, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_small, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_small, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.MEDIUM) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_medium, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_medium, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_medium, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.LARGE) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_large, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_large, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_large, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_100_ALT) {
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_100, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_100, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_100, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_100) {
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_100, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_100, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_100, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_200) {
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_200, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_200, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_200, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_300) {
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_micro, context).toFloat()
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_300, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_300, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_300, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_400) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_400, context).toFloat()
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_500) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_500, context).toFloat()
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_600) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_600, context).toFloat()
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_mini, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.SIZE_700) {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_700, context).toFloat()
            starMargin = ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_macro, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
            subtitleTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_400, context)
        } else if (dimensionConfig == RATING_DIMEN_TYPES.CUSTOM) {
            // CUSTOM reads a different styleable with no default style resource. The same
            // attribute index feeds both text sizes, and star size falls back to the 200 preset;
            // with a null theme nothing changes.
            context.theme?.obtainStyledAttributes(
                attrs, RatingStyleable.ratingStarViewDimen, defStyleAttr, 0
            )?.apply {
                starSize = getDimension(
                    1,
                    ActivityResolver.getDimenPixels(R.dimen.star_rating_size_200, context).toFloat()
                )
                ratingTextSize =
                    getDimension(
                        3,
                        ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_200, context).toFloat()
                    ).toInt()
                subtitleTextSize =
                    getDimension(
                        3,
                        ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_200, context).toFloat()
                    ).toInt()
            }
        } else {
            starSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_size_large, context).toFloat()
            ratingTextSize = ActivityResolver.getDimenPixels(R.dimen.star_rating_text_size_large, context)
        }
    }

    /**
     * Writes width and height straight into each star's current layout params, leaving margin and
     * colors alone. It adds no nano spacing, and a later setDimensionConfig overwrites these
     * values.
     */
    fun setCustomStarDimension(customStarDimen: Int) {
        for (star in stars) {
            val starParam = star.layoutParams
            starParam.width = customStarDimen
            starParam.height = customStarDimen
        }
    }

    /**
     * Re-resolves the preset and pushes size, margin, all four colors and both text sizes onto the
     * views. It is the only path that carries the unfilled color and subtitle size to the views,
     * so calling it after the color fields change repaints the stars in the new colors.
     */
    fun setDimensionConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        for (star in stars) {
            val starParam = star.layoutParams
            starParam.width =
                starSize.toInt() + ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_nano, context)
            starParam.height =
                starSize.toInt() + ActivityResolver.getDimenPixels(R.dimen.sushi_spacing_nano, context)
            (starParam as? MarginLayoutParams)?.setMarginEnd(starMargin.toInt())

            star.layoutParams = starParam
            star.setFilledColor(filledColor)
            star.setStarColor(starColor)
            star.setDefaultColor(defaultColor)
            star.setStarUnfilledColor(starUnfilledColor)
        }

        ratingTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratingTextSize.toFloat())
        subtitleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize.toFloat())
    }

    /**
     * Sets the rating value and updates the fill fraction for each star.
     */
    fun setRating(rating: Double) {
        // Example with 3.4: stars 1 to 3 pass i <= 3.4 and fill fully. Star 4 has 3 < 3.4 <= 4, so
        // it gets 3.4 - 3 = 0.4, and star 5 fails 4 < 3.4 and gets 0.0. A whole value such as 3.0
        // fills star 3 fully and gives star 4 zero, since 3 < 3.0 is false. Values at or below 0
        // empty every star, values of 5 or more fill them all, and NaN matches no branch, leaving
        // the stars unchanged.
        for (i in 1..<this.starCount) {
            if (i <= rating) {
                val star: RatingItemV2? = ListUtils.getSafely(i - 1, stars)
                star?.fillFraction = 1.0
                star?.invalidate()
            } else if (i > rating && i - 1 < rating && rating <= i) {
                val star: RatingItemV2? = ListUtils.getSafely(i - 1, stars)
                star?.fillFraction = rating - rating.toInt()
                star?.invalidate()
            } else if (i > rating) {
                val star: RatingItemV2? = ListUtils.getSafely(i - 1, stars)
                star?.fillFraction = 0.0
                star?.invalidate()
            }
        }
    }

    /**
     * Does nothing for null. Each color replaces the current one only when resolution yields
     * non-null, so colors absent from the data keep their earlier values, and the new colors
     * persist for later calls.
     */
    fun setRatingData(ratingData: RatingData?) {
        ratingData?.let {
            filledColor = ActivityResolver.resolveColor(
                context,
                ratingData.tagColorData
            ) ?: filledColor
            starColor = ActivityResolver.resolveColor(
                context,
                ratingData.starColor
            ) ?: starColor
            defaultColor = ActivityResolver.resolveColor(
                context,
                ratingData.defaultColor
            ) ?: defaultColor
            starUnfilledColor = ActivityResolver.resolveColor(
                context,
                ratingData.starUnfilledColor
            ) ?: starUnfilledColor
            // Colors reach the stars only through setDimensionConfig, so it runs even when tagSize
            // is null, reusing the current preset.
            setDimensionConfig(ratingData.tagSize ?: this.dimensionConfig!!)
            // Here it is the RatingData, so this calls the overload that also handles the label
            // and subtitle.
            setRating(it)
        }
    }

    // Overload that renders from a data object
    fun setRating(rating: RatingData) {
        // A null value counts as 0.0, which empties all five stars; the fill logic matches
        // setRating(Double), traced there.
        val value = rating.value ?: 0.0
        for (i in 1..<starCount) {
            if (i <= value) {
                val star: RatingItemV2? = ListUtils.getSafely(i - 1, stars)
                star?.fillFraction = 1.0
                star?.invalidate()
            } else if (i > value && i - 1 < value && value <= i) {
                val star: RatingItemV2? = ListUtils.getSafely(i - 1, stars)
                star?.fillFraction = value - value.toInt()
                star?.invalidate()
            } else if (i > value) {
                val star: RatingItemV2? = ListUtils.getSafely(i - 1, stars)
                star?.fillFraction = 0.0
                star?.invalidate()
            }
        }

        // The label shows only with non-empty tag text and is hidden otherwise, so a reused view
        // does not keep a stale label.
        val tagText = rating.tagText
        if (tagText != null && !tagText.text.isNullOrEmpty()) {
            ratingTextView?.visibility = VISIBLE
            ratingTextView?.let {
                ActivityResolver.setTextData(
                    it,
                    ZTextData.create(
                        23,
                        rating.tagText,
                        textColorAttribute = R.attr.color_text_default
                    )
                )
            }
        } else {
            ratingTextView?.visibility = GONE
        }

        val subtitleData = rating.subtitle
        // A missing or empty subtitle hides both container and text and returns early, which
        // leaves the separator's visibility as it was.
        if (subtitleData == null || subtitleData.text.isNullOrEmpty()) {
            subtitleContainer?.visibility = GONE
            subtitleTextView?.visibility = GONE
            return
        }

        subtitleContainer?.visibility = VISIBLE
        subtitleTextView?.visibility = VISIBLE
        subtitleTextView?.let {
            ActivityResolver.setTextData(
                it,
                ZTextData.create(
                    23,
                    rating.subtitle,
                    textColor = R.color.sushi_grey_400
                )
            )
        }

        // The separator shows only when shouldUnderline is exactly true; null and false both hide
        // it.
        if (rating.shouldUnderline == true)
            separator?.visibility = VISIBLE
        else
            separator?.visibility = GONE
    }
}
