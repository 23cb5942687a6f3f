/*
 * Maps semantic colour tokens onto shades of a SushiColorScheme for Compose. ColorSet builds each
 * group (surface, border, icon, stepper, button, text and the rest) once from the scheme it is
 * given. The groups are exposed through accessor functions, while white, black, transparent and
 * shimmer are public fields. Every group class holds read-only values fixed at construction, so a
 * different scheme needs a new ColorSet. The white passed into the groups is Compose's fixed
 * Color.White, so inverse and label tokens do not follow the scheme.
 */
package com.zomato.ui.atomiclib.compose.foundation

import androidx.compose.ui.graphics.Color
import com.zomato.sushi.compose.foundation.SushiColorScheme

class ColorSet(p: SushiColorScheme) {
    val white = Color.White
    val black = Color.Black
    val transparent = Color.Transparent
    /**
     * Shimmer runs from grey shade100 to grey shade050.
     */
    val shimmer = ShimmerColors(p.grey.shade100, p.grey.shade050)

    /**
     * The groups are private and reached only through the functions below, so callers cannot
     * replace them.
     */
    private val surface = SurfaceColors(p, white)
    private val border = BorderColors(p, white)
    private val icon = IconColors(p, white)
    private val stepper = StepperColors(p, white)
    private val button = ButtonColors(p, white, transparent)
    private val text = TextColors(p, white)
    private val crystal = CrystalColors(p)
    private val resRating = ResRatingColors(p, white)
    private val dishRating = DishRatingColors(p)
    private val slider = SliderColors(p, white)
    private val filter = FilterColors(p)

    fun surface() = surface
    fun border() = border
    fun icon() = icon
    fun stepper() = stepper
    fun button() = button
    fun text() = text
    fun crystal() = crystal
    fun resRating() = resRating
    fun dishRating() = dishRating
    fun slider() = slider
    fun filter() = filter
}

/**
 * The two end colours of the shimmer, start then end.
 */
class ShimmerColors(val start: Color, val end: Color)

/**
 * Background and surface tokens. Plain surfaces are white and neutral ones use grey 050 to 200.
 * Status and accent surfaces use shade050 of their hue, with an Intense variant at shade100.
 */
class SurfaceColors(p: SushiColorScheme, white: Color) {
    val backgroundPrimary = white
    val backgroundSecondary = p.grey.shade050
    val backgroundDark = p.grey.shade900
    val surfacePrimary = white
    val surfaceDefault = white
    val surfaceDeepened = p.grey.shade100
    val surfaceWarning = p.orange.shade050
    val surfaceError = p.red.shade050
    val surfaceErrorDark = p.red.shade500
    val surfaceSecondary = p.grey.shade050
    val surfaceElevated = white
    val surfaceInverse = p.grey.shade900
    val surfaceInset = p.grey.shade100
    val surfaceInsetIntense = p.grey.shade200
    val surfaceBrandOnlyLight = p.red.shade050
    val surfaceBrand = p.red.shade500
    val surfaceSuccess = p.green.shade050
    val surfaceSuccessDark = p.green.shade500
    val surfaceOffer = p.blue.shade050
    val surfaceDisabled = p.grey.shade200
    val surfaceAccentGreen = p.green.shade050
    val surfaceAccentGreenIntense = p.green.shade100
    val surfaceAccentYellow = p.yellow.shade050
    val surfaceAccentYellowIntense = p.yellow.shade100
    val surfaceAccentBlue = p.blue.shade050
    val surfaceAccentBlueIntense = p.blue.shade100
    val surfaceAccentRed = p.red.shade050
    val surfaceAccentRedIntense = p.red.shade100
    val surfaceAccentOrange = p.orange.shade050
    val surfaceAccentOrangeIntense = p.orange.shade100
    val surfaceAccentPurple = p.purple.shade050
    val surfaceAccentPurpleIntense = p.purple.shade100
    val surfaceAccentCider = p.cider.shade050
    val surfaceAccentCiderIntense = p.cider.shade100
    val surfaceAccentBrown = p.brown.shade050
    val surfaceAccentBrownIntense = p.brown.shade100
    val surfaceAccentPink = p.pink.shade050
    val surfaceAccentPinkIntense = p.pink.shade100
    val surfaceAccentGrey = p.grey.shade100
    /**
     * Unlike the other accents, tangerine uses orange shade200, and grey has no Intense pair.
     */
    val surfaceAccentTangerine = p.orange.shade200
    val surfaceSelection = p.red.shade050
    val surfaceDiscover = p.purple.shade050
    val surfaceShimmer = p.grey.shade100
}

/**
 * Border tokens. Neutral borders step through grey 100, 200 and 300. Each accent uses shade200,
 * with its Intense variant at shade500, and accentPink has no Intense pair.
 */
class BorderColors(p: SushiColorScheme, white: Color) {
    val subtle = p.grey.shade100
    val moderate = p.grey.shade200
    val intense = p.grey.shade300
    val inverse = white
    val dark = p.grey.shade700
    val brand = p.red.shade500
    val success = p.green.shade500
    val warning = p.orange.shade500
    val error = p.red.shade500
    val selection = p.red.shade500
    val accentRed = p.red.shade200
    val accentRedIntense = p.red.shade500
    val accentYellow = p.yellow.shade200
    val accentYellowIntense = p.yellow.shade500
    val accentCider = p.cider.shade200
    val accentCiderIntense = p.cider.shade500
    val accentPurple = p.purple.shade200
    val accentPurpleIntense = p.purple.shade500
    val accentPink = p.pink.shade200
    val accentGreen = p.green.shade200
    val accentGreenIntense = p.green.shade500
    val accentOrange = p.orange.shade200
    val accentOrangeIntense = p.orange.shade500
    val accentBlue = p.blue.shade200
    val accentBlueIntense = p.blue.shade500
}

/**
 * Icon tokens. The grey ladder runs primary 900, secondary 700, tertiary 500 and quaternary 400,
 * and hues use shade500. Several tokens share a shade (defaultColor, primary and enable are all
 * grey 900) but are separate values, so changing one leaves the others as they are.
 */
class IconColors(p: SushiColorScheme, white: Color) {
    val defaultColor = p.grey.shade900
    val brand = p.red.shade500
    val primary = p.grey.shade900
    val secondary = p.grey.shade700
    val tertiary = p.grey.shade500
    val quaternary = p.grey.shade400
    val disabled = p.grey.shade400
    val offer = p.blue.shade500
    val warning = p.orange.shade500
    val success = p.green.shade500
    val inverse = white
    val brandOnlyLight = p.red.shade500
    val light = p.grey.shade200
    val enable = p.grey.shade900
    val error = p.red.shade500
    val discover = p.purple.shade500
    val accentOrange = p.orange.shade500
    val accentGreen = p.green.shade500
    val accentBlue = p.blue.shade500
    val accentYellow = p.yellow.shade500
    val accentRed = p.red.shade500
    val accentPurple = p.purple.shade500
    val accentPink = p.pink.shade500
    val accentTeal = p.teal.shade500
}

/**
 * Stepper tokens. The primary stepper is solid red 500 with a white label and icon. The secondary
 * one is red 050 with red 500 content and a red 300 border. Disabled states fall back to greys.
 */
class StepperColors(p: SushiColorScheme, white: Color) {
    val primaryBackground = p.red.shade500
    val primaryBackgroundDisabled = p.grey.shade300
    val primaryLabel = white
    val primaryLabelDisabled = p.grey.shade600
    val primaryLabelCustomisable = white
    val primaryIcon = white
    val primaryIconDisabled = p.grey.shade600
    val secondaryBackground = p.red.shade050
    val secondaryBackgroundDisabled = p.grey.shade100
    val secondaryLabelNumber = p.red.shade500
    val secondaryLabel = p.red.shade500
    val secondaryLabelDisabled = p.grey.shade400
    val secondaryLabelCustomisable = p.grey.shade500
    val secondaryIcon = p.red.shade500
    val secondaryIconDisabled = p.grey.shade400
    val secondaryBorder = p.red.shade300
}

/**
 * Button tokens for the primary, secondary, ghost and tertiary styles. Pressed states go one step
 * darker, from red 500 to red 600 for the red styles. Disabled states use grey 300 for fills and
 * grey 400 or 600 for labels and icons.
 */
class ButtonColors(p: SushiColorScheme, white: Color, transparent: Color) {
    val backgroundDisabled = p.grey.shade300
    val primaryBackground = p.red.shade500
    val primaryBackgroundPressed = p.red.shade600
    val primaryLabel = white
    val primaryLabelPressed = white
    val labelPrimaryDisabled = p.grey.shade600
    val primaryIcon = white
    val primaryIconPressed = white
    val primaryIconDisabled = p.grey.shade600
    val secondaryBackground = white
    val secondaryBackgroundPressed = p.red.shade050
    val secondaryLabel = p.red.shade500
    val secondaryLabelPressed = p.red.shade600
    val secondaryLabelDisabled = p.grey.shade400
    val secondaryIcon = p.red.shade500
    val secondaryIconPressed = p.red.shade600
    val secondaryIconDisabled = p.grey.shade400
    val secondaryBorder = p.red.shade500
    val secondaryBorderPressed = p.red.shade600
    val secondaryBorderDisabled = p.grey.shade300
    val ghostBackground = transparent
    val ghostBackgroundPressed = p.grey.shade100
    val ghostLabel = p.red.shade500
    val ghostLabelPressed = p.red.shade600
    val ghostLabelDisabled = p.grey.shade400
    val ghostIcon = p.red.shade500
    val ghostIconPressed = p.red.shade600
    val ghostIconDisabled = p.grey.shade400
    val tertiaryBackground = white
    val tertiaryBackgroundPressed = p.grey.shade100
    val tertiaryLabel = p.grey.shade900
    val tertiaryLabelPressed = p.grey.shade900
    val tertiaryLabelDisabled = p.grey.shade400
    val tertiaryIcon = p.grey.shade900
    val tertiaryIconPressed = p.grey.shade900
    val tertiaryIconDisabled = p.grey.shade400
    val tertiaryStroke = p.grey.shade300
    val tertiaryStrokePressed = p.grey.shade400
    val tertiaryStrokeDisabled = p.grey.shade200
}

/**
 * Text tokens follow the same grey ladder as the icons, and accents use shade500 with Intense
 * variants at shade700.
 */
class TextColors(p: SushiColorScheme, white: Color) {
    /**
     * Unlike the other tokens, quaternary is private and is read through quaternary().
     */
    private val quaternary = p.grey.shade400

    val defaultColor = p.grey.shade900
    val light = p.grey.shade200
    val primary = p.grey.shade900
    val secondary = p.grey.shade700
    val tertiary = p.grey.shade500
    val disabled = p.grey.shade400
    val inverse = white
    val brand = p.red.shade500
    val brandOnlyLight = p.red.shade500
    val offer = p.blue.shade500
    val success = p.green.shade500
    val warning = p.orange.shade500
    val error = p.red.shade500
    val discover = p.purple.shade500
    val accentRed = p.red.shade500
    val accentRedIntense = p.red.shade700
    val accentGreen = p.green.shade500
    val accentGreenIntense = p.green.shade700
    val accentPurple = p.purple.shade500
    val accentPurpleIntense = p.purple.shade700
    val accentPink = p.pink.shade500
    val accentOrange = p.orange.shade500
    val accentBlue = p.blue.shade500
    val accentBlueIntense = p.blue.shade700
    val accentYellow = p.yellow.shade500
    val accentYellowIntense = p.yellow.shade700
    val accentTeal = p.teal.shade500
    val accentTealIntense = p.teal.shade700
    val accentCider = p.cider.shade500
    val accentCiderIntense = p.cider.shade700
    val accentBrown = p.brown.shade500
    val accentBrownIntense = p.brown.shade700

    fun quaternary() = quaternary
}

/**
 * onTime, delay and rain use shade500 of green, orange and blue, while the curved polyline is grey
 * 900.
 */
class CrystalColors(p: SushiColorScheme) {
    val onTime = p.green.shade500
    val delay = p.orange.shade500
    val rain = p.blue.shade500
    val polylineAerialCurved = p.grey.shade900
}

/**
 * background50 down to background15 step from green shade800 through lime, yellow and orange to
 * red shade500, and background00 is grey 400. The New variants use a grey 100 background, a grey
 * 300 border and a grey 900 label.
 */
class ResRatingColors(p: SushiColorScheme, white: Color) {
    val background50 = p.green.shade800
    val background45 = p.green.shade700
    val background40 = p.green.shade600
    val background35 = p.green.shade500
    val background30 = p.lime.shade500
    val background25 = p.yellow.shade500
    val background20 = p.orange.shade500
    val background15 = p.red.shade500
    val background00 = p.grey.shade400
    val backgroundNew = p.grey.shade100
    val label = white
    val labelNew = p.grey.shade900
    val borderNew = p.grey.shade300
}

/**
 * Dish rating uses yellow only: shade050 fill, shade300 border and shade500 icon.
 */
class DishRatingColors(p: SushiColorScheme) {
    val background = p.yellow.shade050
    val border = p.yellow.shade300
    val icon = p.yellow.shade500
}

/**
 * Slider tokens match the primary button: red 500, red 600 when pressed, and grey 300 with grey
 * 600 content when disabled, with a white label and icon.
 */
class SliderColors(p: SushiColorScheme, white: Color) {
    val background = p.red.shade500
    val backgroundPressed = p.red.shade600
    val backgroundDisabled = p.grey.shade300
    val label = white
    val labelPressed = white
    val labelDisabled = p.grey.shade600
    val labelComplete = white
    val icon = white
    val iconPressed = white
    val iconDisabled = p.grey.shade600
}

/**
 * Filter tokens use a grey stroke and content, turning green (shade050 fill, shade500 stroke) in
 * the success state.
 */
class FilterColors(p: SushiColorScheme) {
    val backgroundSuccess = p.green.shade050
    val stroke = p.grey.shade300
    val strokeSuccess = p.green.shade500
    val strokeDisabled = p.grey.shade200
    val label = p.grey.shade900
    val labelDisabled = p.grey.shade400
    val icon = p.grey.shade900
    val iconDisabled = p.grey.shade400
}
