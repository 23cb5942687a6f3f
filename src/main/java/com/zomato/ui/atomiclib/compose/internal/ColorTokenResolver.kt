/*
 * Resolves a design-system colour token to a concrete ComposeColor taken from a ColorTheme. The
 * object holds no fields and exposes one static entry point, so each result comes only from the
 * token and the theme passed in. A token is first turned into a ColorToken, either directly when
 * it already is one or by looking up its token string. That ColorToken then selects a field from
 * one of the theme's colour groups (surface, border, icon, text and the rest), one of three plain
 * colours, or a shade from a base palette built from the same theme. A string lookup that finds no
 * ColorToken gives null.
 */
package com.zomato.ui.atomiclib.compose.internal

import androidx.camera.core.impl.l_2
import androidx.compose.runtime.d0
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.k_2
import com.application.edition.login.ui.fragment.PinkColorPalette
import com.application.zomato.eduikit.imagetext.type4.CiderColorPalette
import com.zomato.sushi.compose.atoms.color.ComposeColor
import com.zomato.sushi.core.DesignToken
import com.zomato.ui.atomiclib.compose.foundation.ColorTheme
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.ColorToken.*

object ColorTokenResolver {

    // Marked JvmStatic so Java callers can call ColorTokenResolver.resolveColor directly instead
    // of going through the object's INSTANCE field. The method is one expression: an outer when
    // picks how the token becomes a ColorToken, and an inner when maps that ColorToken to a colour
    // read from the theme. The return type is nullable because the string path can yield no
    // ColorToken. Calling twice with the same token and theme runs the same lookups. Any colour
    // object it returns comes from the theme or from a palette call, so callers must treat it as
    // belonging to the theme, not as a fresh colour.
    @JvmStatic
    fun resolveColor(token: DesignToken, colors: ColorTheme): ComposeColor? {

        // This when has no subject, so its two branches are picked by the token's runtime type. A
        // token that is already a ColorToken goes to the else branch and is matched as it is, and
        // its token string is never read. Any other DesignToken takes the first branch and goes
        // through the string lookup. Both branches end in the same table of cases, so a token
        // object and a plain token with the matching string give the same colour, as long as the
        // two tables agree line for line.
        return when {
            // Tokens of another type are looked up by their token string; unknown ones resolve to null.
            token !is ColorToken -> {
                // fromToken turns the token string into a ColorToken or into null, and that
                // nullable value is what the inner when switches on. For example, a plain
                // DesignToken whose string fromToken matches to COLOR_BORDER_BRAND gives
                // colorToken = COLOR_BORDER_BRAND, and the case below then returns
                // colors.colorSet().border().brand. Only the string matters here: two different
                // DesignToken objects with equal token strings resolve to the same colour for the
                // same theme.
                val colorToken = ColorToken.fromToken(token.token)
                // This when is used as the value of the branch and has no else, so the compiler
                // requires it to cover every ColorToken value and null. If a new ColorToken value
                // is added, both this table and the one in the else branch need a matching case,
                // or the file no longer compiles. That check is why there is no catch-all
                // fallback: a missing mapping becomes a build error and cannot quietly turn into
                // null.
                when (colorToken) {
                    // The background tokens read from the surface group even though their names do
                    // not start with SURFACE. Each case calls colors.colorSet() again and then the
                    // group accessor. Only the one matching case runs for a given token, so each
                    // call does one colour-set lookup and one group lookup. Renaming a field in
                    // the surface group means changing the same line in both tables.
                    COLOR_BACKGROUND_PRIMARY -> colors.colorSet().surface().backgroundPrimary
                    COLOR_BACKGROUND_SECONDARY -> colors.colorSet().surface().backgroundSecondary
                    COLOR_BACKGROUND_DARK -> colors.colorSet().surface().backgroundDark
                    // Plain surface tokens map one to one onto surface fields with the same words
                    // in camel case: COLOR_SURFACE_ERROR_DARK gives surface().surfaceErrorDark and
                    // COLOR_SURFACE_INSET_INTENSE gives surface().surfaceInsetIntense. The field
                    // names keep the surface prefix, unlike the border, icon and text groups
                    // below, whose fields drop their group word. When adding a surface token,
                    // follow the same naming so the two tables stay easy to compare.
                    COLOR_SURFACE_PRIMARY -> colors.colorSet().surface().surfacePrimary
                    COLOR_SURFACE_DEFAULT -> colors.colorSet().surface().surfaceDefault
                    COLOR_SURFACE_DEEPENED -> colors.colorSet().surface().surfaceDeepened
                    COLOR_SURFACE_WARNING -> colors.colorSet().surface().surfaceWarning
                    COLOR_SURFACE_ERROR -> colors.colorSet().surface().surfaceError
                    COLOR_SURFACE_ERROR_DARK -> colors.colorSet().surface().surfaceErrorDark
                    COLOR_SURFACE_SECONDARY -> colors.colorSet().surface().surfaceSecondary
                    COLOR_SURFACE_ELEVATED -> colors.colorSet().surface().surfaceElevated
                    COLOR_SURFACE_INVERSE -> colors.colorSet().surface().surfaceInverse
                    COLOR_SURFACE_INSET -> colors.colorSet().surface().surfaceInset
                    COLOR_SURFACE_INSET_INTENSE -> colors.colorSet().surface().surfaceInsetIntense
                    COLOR_SURFACE_BRAND_ONLY_LIGHT -> colors.colorSet().surface().surfaceBrandOnlyLight
                    COLOR_SURFACE_BRAND -> colors.colorSet().surface().surfaceBrand
                    COLOR_SURFACE_SUCCESS -> colors.colorSet().surface().surfaceSuccess
                    COLOR_SURFACE_SUCCESS_DARK -> colors.colorSet().surface().surfaceSuccessDark
                    COLOR_SURFACE_OFFER -> colors.colorSet().surface().surfaceOffer
                    COLOR_SURFACE_DISABLED -> colors.colorSet().surface().surfaceDisabled
                    // The accent surface cases are not in strict colour order; for example,
                    // BROWN_INTENSE comes before BROWN, and BLUE_INTENSE comes after the purple
                    // pair. Order has no effect on the result, because each ColorToken value
                    // matches exactly one case and the cases are checked against distinct
                    // constants. Each accent usually comes as a base and an INTENSE variant, each
                    // read from its own surface field, so a COLOR_SURFACE_ACCENT_PINK token and a
                    // COLOR_SURFACE_ACCENT_PINK_INTENSE token give two separate colours.
                    COLOR_SURFACE_ACCENT_GREEN -> colors.colorSet().surface().surfaceAccentGreen
                    COLOR_SURFACE_ACCENT_GREEN_INTENSE -> colors.colorSet().surface().surfaceAccentGreenIntense
                    COLOR_SURFACE_ACCENT_YELLOW -> colors.colorSet().surface().surfaceAccentYellow
                    COLOR_SURFACE_ACCENT_YELLOW_INTENSE -> colors.colorSet().surface().surfaceAccentYellowIntense
                    COLOR_SURFACE_ACCENT_BLUE -> colors.colorSet().surface().surfaceAccentBlue
                    COLOR_SURFACE_ACCENT_RED -> colors.colorSet().surface().surfaceAccentRed
                    COLOR_SURFACE_ACCENT_RED_INTENSE -> colors.colorSet().surface().surfaceAccentRedIntense
                    COLOR_SURFACE_ACCENT_ORANGE -> colors.colorSet().surface().surfaceAccentOrange
                    COLOR_SURFACE_ACCENT_ORANGE_INTENSE -> colors.colorSet().surface().surfaceAccentOrangeIntense
                    COLOR_SURFACE_ACCENT_PURPLE -> colors.colorSet().surface().surfaceAccentPurple
                    COLOR_SURFACE_ACCENT_PURPLE_INTENSE -> colors.colorSet().surface().surfaceAccentPurpleIntense
                    COLOR_SURFACE_ACCENT_BLUE_INTENSE -> colors.colorSet().surface().surfaceAccentBlueIntense
                    COLOR_SURFACE_ACCENT_CIDER -> colors.colorSet().surface().surfaceAccentCider
                    COLOR_SURFACE_ACCENT_CIDER_INTENSE -> colors.colorSet().surface().surfaceAccentCiderIntense
                    COLOR_SURFACE_ACCENT_BROWN_INTENSE -> colors.colorSet().surface().surfaceAccentBrownIntense
                    COLOR_SURFACE_ACCENT_PINK -> colors.colorSet().surface().surfaceAccentPink
                    COLOR_SURFACE_ACCENT_PINK_INTENSE -> colors.colorSet().surface().surfaceAccentPinkIntense
                    COLOR_SURFACE_ACCENT_BROWN -> colors.colorSet().surface().surfaceAccentBrown
                    COLOR_SURFACE_ACCENT_GREY -> colors.colorSet().surface().surfaceAccentGrey
                    COLOR_SURFACE_ACCENT_TANGERINE -> colors.colorSet().surface().surfaceAccentTangerine
                    // These three surface tokens close the surface group. COLOR_SURFACE_SHIMMER
                    // reads surface().surfaceShimmer, which is a different field from the shimmer
                    // start and end colours further down. Those are read through
                    // colorSet().shimmer as a property, not through a method call, so a change to
                    // one shimmer source does not affect the other.
                    COLOR_SURFACE_SELECTION -> colors.colorSet().surface().surfaceSelection
                    COLOR_SURFACE_DISCOVER -> colors.colorSet().surface().surfaceDiscover
                    COLOR_SURFACE_SHIMMER -> colors.colorSet().surface().surfaceShimmer
                    // Border tokens read from colorSet().border(), and here the field names drop
                    // the group word: COLOR_BORDER_SUBTLE gives border().subtle and
                    // COLOR_BORDER_ERROR gives border().error. The first part of the group covers
                    // strength (subtle, moderate, intense), inverse and dark, then brand and the
                    // status colours success, warning and error. Each token names its field, so
                    // nothing in this file computes or blends border colours.
                    COLOR_BORDER_SUBTLE -> colors.colorSet().border().subtle
                    COLOR_BORDER_MODERATE -> colors.colorSet().border().moderate
                    COLOR_BORDER_INTENSE -> colors.colorSet().border().intense
                    COLOR_BORDER_INVERSE -> colors.colorSet().border().inverse
                    COLOR_BORDER_DARK -> colors.colorSet().border().dark
                    COLOR_BORDER_BRAND -> colors.colorSet().border().brand
                    COLOR_BORDER_SUCCESS -> colors.colorSet().border().success
                    COLOR_BORDER_WARNING -> colors.colorSet().border().warning
                    COLOR_BORDER_ERROR -> colors.colorSet().border().error
                    // Accent border tokens follow the same base and INTENSE pairing as the surface
                    // accents, but not every colour has both forms here. Pink has only a base
                    // case, and blue, green and orange each have both forms spread across the
                    // list. COLOR_BORDER_SELECTION sits among the accents, and
                    // COLOR_BORDER_ACCENT_BLUE_INTENSE is the last border case. A token with no
                    // case here could not exist without a compile error, because the when must
                    // cover every value.
                    COLOR_BORDER_ACCENT_RED -> colors.colorSet().border().accentRed
                    COLOR_BORDER_ACCENT_RED_INTENSE -> colors.colorSet().border().accentRedIntense
                    COLOR_BORDER_ACCENT_YELLOW -> colors.colorSet().border().accentYellow
                    COLOR_BORDER_ACCENT_YELLOW_INTENSE -> colors.colorSet().border().accentYellowIntense
                    COLOR_BORDER_ACCENT_CIDER -> colors.colorSet().border().accentCider
                    COLOR_BORDER_ACCENT_CIDER_INTENSE -> colors.colorSet().border().accentCiderIntense
                    COLOR_BORDER_ACCENT_PURPLE -> colors.colorSet().border().accentPurple
                    COLOR_BORDER_ACCENT_PINK -> colors.colorSet().border().accentPink
                    COLOR_BORDER_ACCENT_PURPLE_INTENSE -> colors.colorSet().border().accentPurpleIntense
                    COLOR_BORDER_ACCENT_GREEN_INTENSE -> colors.colorSet().border().accentGreenIntense
                    COLOR_BORDER_ACCENT_ORANGE_INTENSE -> colors.colorSet().border().accentOrangeIntense
                    COLOR_BORDER_ACCENT_BLUE -> colors.colorSet().border().accentBlue
                    COLOR_BORDER_ACCENT_GREEN -> colors.colorSet().border().accentGreen
                    COLOR_BORDER_ACCENT_ORANGE -> colors.colorSet().border().accentOrange
                    COLOR_BORDER_SELECTION -> colors.colorSet().border().selection
                    COLOR_BORDER_ACCENT_BLUE_INTENSE -> colors.colorSet().border().accentBlueIntense
                    // Icon tokens read from colorSet().icon(). COLOR_ICON_DEFAULT maps to a field
                    // called defaultColor, not default, and the text group below uses the same
                    // name for its default token. The ranked tokens PRIMARY through QUATERNARY
                    // each read their own field. Here quaternary is read as a property, while the
                    // text group calls quaternary() as a method, so a change to one accessor does
                    // not carry over to the other.
                    COLOR_ICON_DEFAULT -> colors.colorSet().icon().defaultColor
                    COLOR_ICON_BRAND -> colors.colorSet().icon().brand
                    COLOR_ICON_PRIMARY -> colors.colorSet().icon().primary
                    COLOR_ICON_SECONDARY -> colors.colorSet().icon().secondary
                    COLOR_ICON_TERTIARY -> colors.colorSet().icon().tertiary
                    COLOR_ICON_QUATERNARY -> colors.colorSet().icon().quaternary
                    COLOR_ICON_DISABLED -> colors.colorSet().icon().disabled
                    COLOR_ICON_OFFER -> colors.colorSet().icon().offer
                    COLOR_ICON_WARNING -> colors.colorSet().icon().warning
                    COLOR_ICON_SUCCESS -> colors.colorSet().icon().success
                    COLOR_ICON_INVERSE -> colors.colorSet().icon().inverse
                    COLOR_ICON_BRAND_ONLY_LIGHT -> colors.colorSet().icon().brandOnlyLight
                    // Icon accents and extra states continue the icon group. COLOR_ICON_LIGHT,
                    // COLOR_ICON_ENABLE and COLOR_ICON_ERROR sit between the accent cases and read
                    // the fields light, enable and error. Teal appears here and in the text group,
                    // but it has no surface or border case. A teal icon token therefore resolves
                    // through icon().accentTeal only, and no border or surface token can produce
                    // that colour from this file.
                    COLOR_ICON_ACCENT_ORANGE -> colors.colorSet().icon().accentOrange
                    COLOR_ICON_ACCENT_GREEN -> colors.colorSet().icon().accentGreen
                    COLOR_ICON_ACCENT_BLUE -> colors.colorSet().icon().accentBlue
                    COLOR_ICON_ACCENT_YELLOW -> colors.colorSet().icon().accentYellow
                    COLOR_ICON_LIGHT -> colors.colorSet().icon().light
                    COLOR_ICON_ENABLE -> colors.colorSet().icon().enable
                    COLOR_ICON_ERROR -> colors.colorSet().icon().error
                    COLOR_ICON_ACCENT_RED -> colors.colorSet().icon().accentRed
                    COLOR_ICON_ACCENT_PURPLE -> colors.colorSet().icon().accentPurple
                    COLOR_ICON_ACCENT_PINK -> colors.colorSet().icon().accentPink
                    COLOR_ICON_ACCENT_TEAL -> colors.colorSet().icon().accentTeal
                    COLOR_ICON_DISCOVER -> colors.colorSet().icon().discover
                    // Stepper tokens read from colorSet().stepper() and are split into primary and
                    // secondary sets. Each set has background, label and icon entries, some with a
                    // DISABLED variant, and each reads its own field.
                    // COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE gives primaryLabelCustomisable,
                    // with the spelling kept as it is in both the token and the field name, so a
                    // search for the other spelling will not find it.
                    COLOR_STEPPER_PRIMARY_BACKGROUND -> colors.colorSet().stepper().primaryBackground
                    COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED -> colors.colorSet().stepper().primaryBackgroundDisabled
                    COLOR_STEPPER_PRIMARY_LABEL -> colors.colorSet().stepper().primaryLabel
                    COLOR_STEPPER_PRIMARY_LABEL_DISABLED -> colors.colorSet().stepper().primaryLabelDisabled
                    COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE -> colors.colorSet().stepper().primaryLabelCustomisable
                    COLOR_STEPPER_PRIMARY_ICON -> colors.colorSet().stepper().primaryIcon
                    COLOR_STEPPER_PRIMARY_ICON_DISABLED -> colors.colorSet().stepper().primaryIconDisabled
                    // The secondary stepper set has two entries the primary set lacks:
                    // SECONDARY_LABEL_NUMBER, read from secondaryLabelNumber, and
                    // SECONDARY_BORDER, read from secondaryBorder. As with the primary set,
                    // disabled states are separate fields, not derived from the normal ones, so
                    // COLOR_STEPPER_SECONDARY_ICON_DISABLED gives whatever secondaryIconDisabled
                    // holds in the theme, with no fading applied here.
                    COLOR_STEPPER_SECONDARY_BACKGROUND -> colors.colorSet().stepper().secondaryBackground
                    COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED -> colors.colorSet().stepper().secondaryBackgroundDisabled
                    COLOR_STEPPER_SECONDARY_LABEL_NUMBER -> colors.colorSet().stepper().secondaryLabelNumber
                    COLOR_STEPPER_SECONDARY_LABEL -> colors.colorSet().stepper().secondaryLabel
                    COLOR_STEPPER_SECONDARY_LABEL_DISABLED -> colors.colorSet().stepper().secondaryLabelDisabled
                    COLOR_STEPPER_SECONDARY_LABEL_CUSTOMISABLE -> colors.colorSet().stepper().secondaryLabelCustomisable
                    COLOR_STEPPER_SECONDARY_ICON -> colors.colorSet().stepper().secondaryIcon
                    COLOR_STEPPER_SECONDARY_ICON_DISABLED -> colors.colorSet().stepper().secondaryIconDisabled
                    COLOR_STEPPER_SECONDARY_BORDER -> colors.colorSet().stepper().secondaryBorder
                    // Primary button tokens read from colorSet().button(). Two names do not follow
                    // the primary pattern. COLOR_BUTTON_BACKGROUND_DISABLED has no PRIMARY in it
                    // and reads backgroundDisabled. COLOR_BUTTON_LABEL_PRIMARY_DISABLED puts
                    // PRIMARY after LABEL and reads labelPrimaryDisabled. Use those names as they
                    // are when adding button tokens, because both tables and the enum must match
                    // exactly.
                    COLOR_BUTTON_PRIMARY_BACKGROUND -> colors.colorSet().button().primaryBackground
                    COLOR_BUTTON_PRIMARY_BACKGROUND_PRESSED -> colors.colorSet().button().primaryBackgroundPressed
                    COLOR_BUTTON_BACKGROUND_DISABLED -> colors.colorSet().button().backgroundDisabled
                    COLOR_BUTTON_PRIMARY_LABEL -> colors.colorSet().button().primaryLabel
                    COLOR_BUTTON_PRIMARY_LABEL_PRESSED -> colors.colorSet().button().primaryLabelPressed
                    COLOR_BUTTON_LABEL_PRIMARY_DISABLED -> colors.colorSet().button().labelPrimaryDisabled
                    COLOR_BUTTON_PRIMARY_ICON -> colors.colorSet().button().primaryIcon
                    COLOR_BUTTON_PRIMARY_ICON_PRESSED -> colors.colorSet().button().primaryIconPressed
                    COLOR_BUTTON_PRIMARY_ICON_DISABLED -> colors.colorSet().button().primaryIconDisabled
                    // Secondary button tokens each come in up to three states: normal, PRESSED and
                    // DISABLED. Each state reads a separate field, so
                    // COLOR_BUTTON_SECONDARY_BORDER_PRESSED gives secondaryBorderPressed. The
                    // secondary background has no DISABLED case of its own. Pressed and disabled
                    // colours are whatever the theme stores; this method never works one out from
                    // another.
                    COLOR_BUTTON_SECONDARY_BACKGROUND -> colors.colorSet().button().secondaryBackground
                    COLOR_BUTTON_SECONDARY_BACKGROUND_PRESSED -> colors.colorSet().button().secondaryBackgroundPressed
                    COLOR_BUTTON_SECONDARY_LABEL -> colors.colorSet().button().secondaryLabel
                    COLOR_BUTTON_SECONDARY_LABEL_PRESSED -> colors.colorSet().button().secondaryLabelPressed
                    COLOR_BUTTON_SECONDARY_LABEL_DISABLED -> colors.colorSet().button().secondaryLabelDisabled
                    COLOR_BUTTON_SECONDARY_ICON -> colors.colorSet().button().secondaryIcon
                    COLOR_BUTTON_SECONDARY_ICON_PRESSED -> colors.colorSet().button().secondaryIconPressed
                    COLOR_BUTTON_SECONDARY_ICON_DISABLED -> colors.colorSet().button().secondaryIconDisabled
                    COLOR_BUTTON_SECONDARY_BORDER -> colors.colorSet().button().secondaryBorder
                    COLOR_BUTTON_SECONDARY_BORDER_PRESSED -> colors.colorSet().button().secondaryBorderPressed
                    COLOR_BUTTON_SECONDARY_BORDER_DISABLED -> colors.colorSet().button().secondaryBorderDisabled
                    // Ghost button tokens have the same state layout as the secondary set, with
                    // background, label and icon in normal and PRESSED forms and DISABLED for
                    // label and icon. There are no border entries. For example,
                    // COLOR_BUTTON_GHOST_ICON_DISABLED reads button().ghostIconDisabled from the
                    // theme passed in. A different ColorTheme can therefore give a different
                    // colour for the same token.
                    COLOR_BUTTON_GHOST_BACKGROUND -> colors.colorSet().button().ghostBackground
                    COLOR_BUTTON_GHOST_BACKGROUND_PRESSED -> colors.colorSet().button().ghostBackgroundPressed
                    COLOR_BUTTON_GHOST_LABEL -> colors.colorSet().button().ghostLabel
                    COLOR_BUTTON_GHOST_LABEL_PRESSED -> colors.colorSet().button().ghostLabelPressed
                    COLOR_BUTTON_GHOST_LABEL_DISABLED -> colors.colorSet().button().ghostLabelDisabled
                    COLOR_BUTTON_GHOST_ICON -> colors.colorSet().button().ghostIcon
                    COLOR_BUTTON_GHOST_ICON_PRESSED -> colors.colorSet().button().ghostIconPressed
                    COLOR_BUTTON_GHOST_ICON_DISABLED -> colors.colorSet().button().ghostIconDisabled
                    // Tertiary button tokens use STROKE where the secondary set uses BORDER, and
                    // the names carry through to the fields: COLOR_BUTTON_TERTIARY_STROKE_PRESSED
                    // reads tertiaryStrokePressed. The tertiary set has normal, PRESSED and
                    // DISABLED for label, icon and stroke, and normal and PRESSED for background.
                    // COLOR_BUTTON_TERTIARY_STROKE_DISABLED is the last button case before the
                    // text group begins.
                    COLOR_BUTTON_TERTIARY_BACKGROUND -> colors.colorSet().button().tertiaryBackground
                    COLOR_BUTTON_TERTIARY_BACKGROUND_PRESSED -> colors.colorSet().button().tertiaryBackgroundPressed
                    COLOR_BUTTON_TERTIARY_LABEL -> colors.colorSet().button().tertiaryLabel
                    COLOR_BUTTON_TERTIARY_LABEL_PRESSED -> colors.colorSet().button().tertiaryLabelPressed
                    COLOR_BUTTON_TERTIARY_LABEL_DISABLED -> colors.colorSet().button().tertiaryLabelDisabled
                    COLOR_BUTTON_TERTIARY_ICON -> colors.colorSet().button().tertiaryIcon
                    COLOR_BUTTON_TERTIARY_ICON_PRESSED -> colors.colorSet().button().tertiaryIconPressed
                    COLOR_BUTTON_TERTIARY_ICON_DISABLED -> colors.colorSet().button().tertiaryIconDisabled
                    COLOR_BUTTON_TERTIARY_STROKE -> colors.colorSet().button().tertiaryStroke
                    COLOR_BUTTON_TERTIARY_STROKE_PRESSED -> colors.colorSet().button().tertiaryStrokePressed
                    COLOR_BUTTON_TERTIARY_STROKE_DISABLED -> colors.colorSet().button().tertiaryStrokeDisabled
                    // Text tokens read from colorSet().text(). COLOR_TEXT_DEFAULT maps to
                    // defaultColor, as in the icon group. COLOR_TEXT_QUATERNARY is the only case
                    // in this table that calls a method, quaternary(), to get the colour instead
                    // of reading a property. Any work that method does runs on each lookup of that
                    // token. When moving or copying this line, keep the call parentheses, because
                    // the icon group's quaternary is a property.
                    COLOR_TEXT_DEFAULT -> colors.colorSet().text().defaultColor
                    COLOR_TEXT_LIGHT -> colors.colorSet().text().light
                    COLOR_TEXT_PRIMARY -> colors.colorSet().text().primary
                    COLOR_TEXT_SECONDARY -> colors.colorSet().text().secondary
                    COLOR_TEXT_TERTIARY -> colors.colorSet().text().tertiary
                    COLOR_TEXT_QUATERNARY -> colors.colorSet().text().quaternary()
                    COLOR_TEXT_DISABLED -> colors.colorSet().text().disabled
                    COLOR_TEXT_INVERSE -> colors.colorSet().text().inverse
                    COLOR_TEXT_BRAND -> colors.colorSet().text().brand
                    COLOR_TEXT_BRAND_ONLY_LIGHT -> colors.colorSet().text().brandOnlyLight
                    COLOR_TEXT_OFFER -> colors.colorSet().text().offer
                    COLOR_TEXT_SUCCESS -> colors.colorSet().text().success
                    COLOR_TEXT_WARNING -> colors.colorSet().text().warning
                    COLOR_TEXT_ERROR -> colors.colorSet().text().error
                    // Text accents cover more colours than the other groups: red, green, purple,
                    // pink, orange, blue, yellow, teal, cider and brown, most with an INTENSE
                    // form, each read from its own text field. For example,
                    // COLOR_TEXT_ACCENT_CIDER_INTENSE gives text().accentCiderIntense. The list
                    // ends with COLOR_TEXT_DISCOVER, which reads text().discover and matches the
                    // discover entries in the surface and icon groups.
                    COLOR_TEXT_ACCENT_RED_INTENSE -> colors.colorSet().text().accentRedIntense
                    COLOR_TEXT_ACCENT_GREEN -> colors.colorSet().text().accentGreen
                    COLOR_TEXT_ACCENT_RED -> colors.colorSet().text().accentRed
                    COLOR_TEXT_ACCENT_PURPLE -> colors.colorSet().text().accentPurple
                    COLOR_TEXT_ACCENT_PINK -> colors.colorSet().text().accentPink
                    COLOR_TEXT_ACCENT_ORANGE -> colors.colorSet().text().accentOrange
                    COLOR_TEXT_ACCENT_GREEN_INTENSE -> colors.colorSet().text().accentGreenIntense
                    COLOR_TEXT_ACCENT_BLUE -> colors.colorSet().text().accentBlue
                    COLOR_TEXT_ACCENT_BLUE_INTENSE -> colors.colorSet().text().accentBlueIntense
                    COLOR_TEXT_ACCENT_PURPLE_INTENSE -> colors.colorSet().text().accentPurpleIntense
                    COLOR_TEXT_ACCENT_YELLOW -> colors.colorSet().text().accentYellow
                    COLOR_TEXT_ACCENT_YELLOW_INTENSE -> colors.colorSet().text().accentYellowIntense
                    COLOR_TEXT_ACCENT_TEAL -> colors.colorSet().text().accentTeal
                    COLOR_TEXT_ACCENT_TEAL_INTENSE -> colors.colorSet().text().accentTealIntense
                    COLOR_TEXT_ACCENT_CIDER -> colors.colorSet().text().accentCider
                    COLOR_TEXT_ACCENT_CIDER_INTENSE -> colors.colorSet().text().accentCiderIntense
                    COLOR_TEXT_ACCENT_BROWN -> colors.colorSet().text().accentBrown
                    COLOR_TEXT_ACCENT_BROWN_INTENSE -> colors.colorSet().text().accentBrownIntense
                    COLOR_TEXT_DISCOVER -> colors.colorSet().text().discover
                    // The crystal tokens read from colorSet().crystal(), which has four fields:
                    // onTime, delay, rain and polylineAerialCurved. The token COLOR_CRYSTAL_ONTIME
                    // is written as one word, but the field is camel case onTime. The mapping is
                    // written out by hand and is not worked out from the token name, so a renamed
                    // field must be changed here and in the second table.
                    COLOR_CRYSTAL_ONTIME -> colors.colorSet().crystal().onTime
                    COLOR_CRYSTAL_DELAY -> colors.colorSet().crystal().delay
                    COLOR_CRYSTAL_RAIN -> colors.colorSet().crystal().rain
                    COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED -> colors.colorSet().crystal().polylineAerialCurved
                    // Restaurant rating tokens read from colorSet().resRating(). There are nine
                    // numbered backgrounds, each whose suffix becomes the field name, so
                    // COLOR_RES_RATING_BACKGROUND_35 reads background35 and
                    // COLOR_RES_RATING_BACKGROUND_00 reads background00. There is also a separate
                    // NEW background. The numbers only pick which field is read; this method never
                    // compares them or rounds to the nearest value, so a caller that has a score
                    // must choose the token itself.
                    COLOR_RES_RATING_BACKGROUND_50 -> colors.colorSet().resRating().background50
                    COLOR_RES_RATING_BACKGROUND_45 -> colors.colorSet().resRating().background45
                    COLOR_RES_RATING_BACKGROUND_40 -> colors.colorSet().resRating().background40
                    COLOR_RES_RATING_BACKGROUND_35 -> colors.colorSet().resRating().background35
                    COLOR_RES_RATING_BACKGROUND_30 -> colors.colorSet().resRating().background30
                    COLOR_RES_RATING_BACKGROUND_25 -> colors.colorSet().resRating().background25
                    COLOR_RES_RATING_BACKGROUND_20 -> colors.colorSet().resRating().background20
                    COLOR_RES_RATING_BACKGROUND_15 -> colors.colorSet().resRating().background15
                    COLOR_RES_RATING_BACKGROUND_00 -> colors.colorSet().resRating().background00
                    COLOR_RES_RATING_BACKGROUND_NEW -> colors.colorSet().resRating().backgroundNew
                    // The rating group ends with a label colour for normal ratings and a label and
                    // border pair for the NEW state. There is a NEW border case but no plain
                    // border case in this group. Callers that need a border colour for a normal
                    // rating have to use some other token, such as one from the border group,
                    // because resRating() is only asked for the fields listed here.
                    COLOR_RES_RATING_LABEL -> colors.colorSet().resRating().label
                    COLOR_RES_RATING_LABEL_NEW -> colors.colorSet().resRating().labelNew
                    COLOR_RES_RATING_BORDER_NEW -> colors.colorSet().resRating().borderNew
                    // The shimmer colours are the one group read through a property,
                    // colorSet().shimmer, instead of a method call like surface() or text().
                    // COLOR_SHIMMER_START and COLOR_SHIMMER_END read its start and end fields.
                    // That makes a pair of endpoint colours, not one fill colour, unlike
                    // COLOR_SURFACE_SHIMMER above. A caller wanting both endpoints has to call
                    // resolveColor once for each token.
                    COLOR_SHIMMER_START -> colors.colorSet().shimmer.start
                    COLOR_SHIMMER_END -> colors.colorSet().shimmer.end
                    // Dish rating tokens read from colorSet().dishRating(), which has three fields
                    // here: background, border and icon. Unlike the restaurant rating group, there
                    // are no numbered or NEW variants, so every dish rating token resolves to the
                    // same three colours whatever the rating, and any change by score has to
                    // happen in the caller.
                    COLOR_DISH_RATING_BACKGROUND -> colors.colorSet().dishRating().background
                    COLOR_DISH_RATING_BORDER -> colors.colorSet().dishRating().border
                    COLOR_DISH_RATING_ICON -> colors.colorSet().dishRating().icon
                    // From here the base palette tokens do not read from colorSet(). Each case
                    // passes colors to a separate palette function and reads a shade field from
                    // what it returns. Every colour family has ten shades, 050 and then 100 to 900
                    // in steps of 100, and the token suffix names the field: COLOR_BASE_RED_300
                    // reads shade300. Each case makes its own palette call, so one resolve makes
                    // exactly one palette call for a base token.
                    COLOR_BASE_RED_050 -> j_2.a(colors).shade050
                    COLOR_BASE_RED_100 -> j_2.a(colors).shade100
                    COLOR_BASE_RED_200 -> j_2.a(colors).shade200
                    COLOR_BASE_RED_300 -> j_2.a(colors).shade300
                    COLOR_BASE_RED_400 -> j_2.a(colors).shade400
                    COLOR_BASE_RED_500 -> j_2.a(colors).shade500
                    COLOR_BASE_RED_600 -> j_2.a(colors).shade600
                    COLOR_BASE_RED_700 -> j_2.a(colors).shade700
                    COLOR_BASE_RED_800 -> j_2.a(colors).shade800
                    COLOR_BASE_RED_900 -> j_2.a(colors).shade900
                    // Grey and slate follow the same pattern as red, each with its own palette
                    // call on colors, l_2.a for grey and k_2.b for slate. The shade fields have
                    // the same names in every family. The family is chosen only by which call a
                    // case makes, so moving a case from one family's run of lines into another
                    // would return the wrong family's shade while still compiling.
                    COLOR_BASE_GREY_050 -> l_2.a(colors).shade050
                    COLOR_BASE_GREY_100 -> l_2.a(colors).shade100
                    COLOR_BASE_GREY_200 -> l_2.a(colors).shade200
                    COLOR_BASE_GREY_300 -> l_2.a(colors).shade300
                    COLOR_BASE_GREY_400 -> l_2.a(colors).shade400
                    COLOR_BASE_GREY_500 -> l_2.a(colors).shade500
                    COLOR_BASE_GREY_600 -> l_2.a(colors).shade600
                    COLOR_BASE_GREY_700 -> l_2.a(colors).shade700
                    COLOR_BASE_GREY_800 -> l_2.a(colors).shade800
                    COLOR_BASE_GREY_900 -> l_2.a(colors).shade900
                    COLOR_BASE_SLATE_050 -> k_2.b(colors).shade050
                    COLOR_BASE_SLATE_100 -> k_2.b(colors).shade100
                    COLOR_BASE_SLATE_200 -> k_2.b(colors).shade200
                    COLOR_BASE_SLATE_300 -> k_2.b(colors).shade300
                    COLOR_BASE_SLATE_400 -> k_2.b(colors).shade400
                    COLOR_BASE_SLATE_500 -> k_2.b(colors).shade500
                    COLOR_BASE_SLATE_600 -> k_2.b(colors).shade600
                    COLOR_BASE_SLATE_700 -> k_2.b(colors).shade700
                    COLOR_BASE_SLATE_800 -> k_2.b(colors).shade800
                    COLOR_BASE_SLATE_900 -> k_2.b(colors).shade900
                    // Green, blue and yellow keep the ten-shade pattern. Blue and yellow use fully
                    // qualified calls instead of imported names, because their short names would
                    // clash with other imported names such as k_2 and d0. Keep the package
                    // prefixes when editing these lines, since removing them could make the short
                    // name refer to a different imported declaration.
                    COLOR_BASE_GREEN_050 -> d0.a(colors).shade050
                    COLOR_BASE_GREEN_100 -> d0.a(colors).shade100
                    COLOR_BASE_GREEN_200 -> d0.a(colors).shade200
                    COLOR_BASE_GREEN_300 -> d0.a(colors).shade300
                    COLOR_BASE_GREEN_400 -> d0.a(colors).shade400
                    COLOR_BASE_GREEN_500 -> d0.a(colors).shade500
                    COLOR_BASE_GREEN_600 -> d0.a(colors).shade600
                    COLOR_BASE_GREEN_700 -> d0.a(colors).shade700
                    COLOR_BASE_GREEN_800 -> d0.a(colors).shade800
                    COLOR_BASE_GREEN_900 -> d0.a(colors).shade900
                    COLOR_BASE_BLUE_050 -> androidx.appcompat.widget.a_2.b(colors).shade050
                    COLOR_BASE_BLUE_100 -> androidx.appcompat.widget.a_2.b(colors).shade100
                    COLOR_BASE_BLUE_200 -> androidx.appcompat.widget.a_2.b(colors).shade200
                    COLOR_BASE_BLUE_300 -> androidx.appcompat.widget.a_2.b(colors).shade300
                    COLOR_BASE_BLUE_400 -> androidx.appcompat.widget.a_2.b(colors).shade400
                    COLOR_BASE_BLUE_500 -> androidx.appcompat.widget.a_2.b(colors).shade500
                    COLOR_BASE_BLUE_600 -> androidx.appcompat.widget.a_2.b(colors).shade600
                    COLOR_BASE_BLUE_700 -> androidx.appcompat.widget.a_2.b(colors).shade700
                    COLOR_BASE_BLUE_800 -> androidx.appcompat.widget.a_2.b(colors).shade800
                    COLOR_BASE_BLUE_900 -> androidx.appcompat.widget.a_2.b(colors).shade900
                    COLOR_BASE_YELLOW_050 -> androidx.compose.foundation.text.d_2.b(colors).shade050
                    COLOR_BASE_YELLOW_100 -> androidx.compose.foundation.text.d_2.b(colors).shade100
                    COLOR_BASE_YELLOW_200 -> androidx.compose.foundation.text.d_2.b(colors).shade200
                    COLOR_BASE_YELLOW_300 -> androidx.compose.foundation.text.d_2.b(colors).shade300
                    COLOR_BASE_YELLOW_400 -> androidx.compose.foundation.text.d_2.b(colors).shade400
                    COLOR_BASE_YELLOW_500 -> androidx.compose.foundation.text.d_2.b(colors).shade500
                    COLOR_BASE_YELLOW_600 -> androidx.compose.foundation.text.d_2.b(colors).shade600
                    COLOR_BASE_YELLOW_700 -> androidx.compose.foundation.text.d_2.b(colors).shade700
                    COLOR_BASE_YELLOW_800 -> androidx.compose.foundation.text.d_2.b(colors).shade800
                    COLOR_BASE_YELLOW_900 -> androidx.compose.foundation.text.d_2.b(colors).shade900
                    // Purple and indigo come next, each reading shade050 through shade900 from its
                    // own palette call with colors. A COLOR_BASE_INDIGO_700 token reads shade700
                    // from androidx.appcompat.widget.d_2.b(colors). As with the other families,
                    // this method does not cache the palette result between calls, so the palette
                    // call runs again on every lookup of one of its tokens.
                    COLOR_BASE_PURPLE_050 -> i_2.a(colors).shade050
                    COLOR_BASE_PURPLE_100 -> i_2.a(colors).shade100
                    COLOR_BASE_PURPLE_200 -> i_2.a(colors).shade200
                    COLOR_BASE_PURPLE_300 -> i_2.a(colors).shade300
                    COLOR_BASE_PURPLE_400 -> i_2.a(colors).shade400
                    COLOR_BASE_PURPLE_500 -> i_2.a(colors).shade500
                    COLOR_BASE_PURPLE_600 -> i_2.a(colors).shade600
                    COLOR_BASE_PURPLE_700 -> i_2.a(colors).shade700
                    COLOR_BASE_PURPLE_800 -> i_2.a(colors).shade800
                    COLOR_BASE_PURPLE_900 -> i_2.a(colors).shade900
                    COLOR_BASE_INDIGO_050 -> androidx.appcompat.widget.d_2.b(colors).shade050
                    COLOR_BASE_INDIGO_100 -> androidx.appcompat.widget.d_2.b(colors).shade100
                    COLOR_BASE_INDIGO_200 -> androidx.appcompat.widget.d_2.b(colors).shade200
                    COLOR_BASE_INDIGO_300 -> androidx.appcompat.widget.d_2.b(colors).shade300
                    COLOR_BASE_INDIGO_400 -> androidx.appcompat.widget.d_2.b(colors).shade400
                    COLOR_BASE_INDIGO_500 -> androidx.appcompat.widget.d_2.b(colors).shade500
                    COLOR_BASE_INDIGO_600 -> androidx.appcompat.widget.d_2.b(colors).shade600
                    COLOR_BASE_INDIGO_700 -> androidx.appcompat.widget.d_2.b(colors).shade700
                    COLOR_BASE_INDIGO_800 -> androidx.appcompat.widget.d_2.b(colors).shade800
                    COLOR_BASE_INDIGO_900 -> androidx.appcompat.widget.d_2.b(colors).shade900
                    // Brown, cider, pink and onion get their shades from named palette objects,
                    // for example BrownColorPalette.getBrownColorScheme(colors). The families that
                    // use short-named calls get them the same way: the palette call takes the
                    // whole theme, and the shade is read from the result by field name.
                    // COLOR_BASE_CIDER_050 reads shade050 from
                    // CiderColorPalette.getCiderColorScheme(colors).
                    COLOR_BASE_BROWN_050 -> BrownColorPalette.getBrownColorScheme(colors).shade050
                    COLOR_BASE_BROWN_100 -> BrownColorPalette.getBrownColorScheme(colors).shade100
                    COLOR_BASE_BROWN_200 -> BrownColorPalette.getBrownColorScheme(colors).shade200
                    COLOR_BASE_BROWN_300 -> BrownColorPalette.getBrownColorScheme(colors).shade300
                    COLOR_BASE_BROWN_400 -> BrownColorPalette.getBrownColorScheme(colors).shade400
                    COLOR_BASE_BROWN_500 -> BrownColorPalette.getBrownColorScheme(colors).shade500
                    COLOR_BASE_BROWN_600 -> BrownColorPalette.getBrownColorScheme(colors).shade600
                    COLOR_BASE_BROWN_700 -> BrownColorPalette.getBrownColorScheme(colors).shade700
                    COLOR_BASE_BROWN_800 -> BrownColorPalette.getBrownColorScheme(colors).shade800
                    COLOR_BASE_BROWN_900 -> BrownColorPalette.getBrownColorScheme(colors).shade900
                    COLOR_BASE_CIDER_050 -> CiderColorPalette.getCiderColorScheme(colors).shade050
                    COLOR_BASE_CIDER_100 -> CiderColorPalette.getCiderColorScheme(colors).shade100
                    COLOR_BASE_CIDER_200 -> CiderColorPalette.getCiderColorScheme(colors).shade200
                    COLOR_BASE_CIDER_300 -> CiderColorPalette.getCiderColorScheme(colors).shade300
                    COLOR_BASE_CIDER_400 -> CiderColorPalette.getCiderColorScheme(colors).shade400
                    COLOR_BASE_CIDER_500 -> CiderColorPalette.getCiderColorScheme(colors).shade500
                    COLOR_BASE_CIDER_600 -> CiderColorPalette.getCiderColorScheme(colors).shade600
                    COLOR_BASE_CIDER_700 -> CiderColorPalette.getCiderColorScheme(colors).shade700
                    COLOR_BASE_CIDER_800 -> CiderColorPalette.getCiderColorScheme(colors).shade800
                    COLOR_BASE_CIDER_900 -> CiderColorPalette.getCiderColorScheme(colors).shade900
                    // Teal and orange use fully qualified calls, androidx.compose.runtime.l_2.b
                    // and androidx.compose.ui.unit.k_2.c. These are different declarations from
                    // the imported l_2 used for grey and k_2 used for slate, even though the short
                    // names match. Writing only l_2 or k_2 here would resolve to the imported grey
                    // or slate call and return that family's shade.
                    COLOR_BASE_TEAL_050 -> androidx.compose.runtime.l_2.b(colors).shade050
                    COLOR_BASE_TEAL_100 -> androidx.compose.runtime.l_2.b(colors).shade100
                    COLOR_BASE_TEAL_200 -> androidx.compose.runtime.l_2.b(colors).shade200
                    COLOR_BASE_TEAL_300 -> androidx.compose.runtime.l_2.b(colors).shade300
                    COLOR_BASE_TEAL_400 -> androidx.compose.runtime.l_2.b(colors).shade400
                    COLOR_BASE_TEAL_500 -> androidx.compose.runtime.l_2.b(colors).shade500
                    COLOR_BASE_TEAL_600 -> androidx.compose.runtime.l_2.b(colors).shade600
                    COLOR_BASE_TEAL_700 -> androidx.compose.runtime.l_2.b(colors).shade700
                    COLOR_BASE_TEAL_800 -> androidx.compose.runtime.l_2.b(colors).shade800
                    COLOR_BASE_TEAL_900 -> androidx.compose.runtime.l_2.b(colors).shade900
                    COLOR_BASE_ORANGE_050 -> androidx.compose.ui.unit.k_2.c(colors).shade050
                    COLOR_BASE_ORANGE_100 -> androidx.compose.ui.unit.k_2.c(colors).shade100
                    COLOR_BASE_ORANGE_200 -> androidx.compose.ui.unit.k_2.c(colors).shade200
                    COLOR_BASE_ORANGE_300 -> androidx.compose.ui.unit.k_2.c(colors).shade300
                    COLOR_BASE_ORANGE_400 -> androidx.compose.ui.unit.k_2.c(colors).shade400
                    COLOR_BASE_ORANGE_500 -> androidx.compose.ui.unit.k_2.c(colors).shade500
                    COLOR_BASE_ORANGE_600 -> androidx.compose.ui.unit.k_2.c(colors).shade600
                    COLOR_BASE_ORANGE_700 -> androidx.compose.ui.unit.k_2.c(colors).shade700
                    COLOR_BASE_ORANGE_800 -> androidx.compose.ui.unit.k_2.c(colors).shade800
                    COLOR_BASE_ORANGE_900 -> androidx.compose.ui.unit.k_2.c(colors).shade900
                    COLOR_BASE_PINK_050 -> PinkColorPalette.getPinkColorScheme(colors).shade050
                    COLOR_BASE_PINK_100 -> PinkColorPalette.getPinkColorScheme(colors).shade100
                    COLOR_BASE_PINK_200 -> PinkColorPalette.getPinkColorScheme(colors).shade200
                    COLOR_BASE_PINK_300 -> PinkColorPalette.getPinkColorScheme(colors).shade300
                    COLOR_BASE_PINK_400 -> PinkColorPalette.getPinkColorScheme(colors).shade400
                    COLOR_BASE_PINK_500 -> PinkColorPalette.getPinkColorScheme(colors).shade500
                    COLOR_BASE_PINK_600 -> PinkColorPalette.getPinkColorScheme(colors).shade600
                    COLOR_BASE_PINK_700 -> PinkColorPalette.getPinkColorScheme(colors).shade700
                    COLOR_BASE_PINK_800 -> PinkColorPalette.getPinkColorScheme(colors).shade800
                    COLOR_BASE_PINK_900 -> PinkColorPalette.getPinkColorScheme(colors).shade900
                    // Lime uses the fully qualified androidx.compose.ui.unit.c_2.f call, and onion
                    // uses OnionColorPalette.getOnionColorScheme. Both read the same ten shade
                    // fields as every other family. COLOR_BASE_ONION_900 is the last palette case.
                    // After it, the table goes back to reading from colorSet() for the plain
                    // colours, the slider and the filter groups.
                    COLOR_BASE_LIME_050 -> androidx.compose.ui.unit.c_2.f(colors).shade050
                    COLOR_BASE_LIME_100 -> androidx.compose.ui.unit.c_2.f(colors).shade100
                    COLOR_BASE_LIME_200 -> androidx.compose.ui.unit.c_2.f(colors).shade200
                    COLOR_BASE_LIME_300 -> androidx.compose.ui.unit.c_2.f(colors).shade300
                    COLOR_BASE_LIME_400 -> androidx.compose.ui.unit.c_2.f(colors).shade400
                    COLOR_BASE_LIME_500 -> androidx.compose.ui.unit.c_2.f(colors).shade500
                    COLOR_BASE_LIME_600 -> androidx.compose.ui.unit.c_2.f(colors).shade600
                    COLOR_BASE_LIME_700 -> androidx.compose.ui.unit.c_2.f(colors).shade700
                    COLOR_BASE_LIME_800 -> androidx.compose.ui.unit.c_2.f(colors).shade800
                    COLOR_BASE_LIME_900 -> androidx.compose.ui.unit.c_2.f(colors).shade900
                    COLOR_BASE_ONION_050 -> OnionColorPalette.getOnionColorScheme(colors).shade050
                    COLOR_BASE_ONION_100 -> OnionColorPalette.getOnionColorScheme(colors).shade100
                    COLOR_BASE_ONION_200 -> OnionColorPalette.getOnionColorScheme(colors).shade200
                    COLOR_BASE_ONION_300 -> OnionColorPalette.getOnionColorScheme(colors).shade300
                    COLOR_BASE_ONION_400 -> OnionColorPalette.getOnionColorScheme(colors).shade400
                    COLOR_BASE_ONION_500 -> OnionColorPalette.getOnionColorScheme(colors).shade500
                    COLOR_BASE_ONION_600 -> OnionColorPalette.getOnionColorScheme(colors).shade600
                    COLOR_BASE_ONION_700 -> OnionColorPalette.getOnionColorScheme(colors).shade700
                    COLOR_BASE_ONION_800 -> OnionColorPalette.getOnionColorScheme(colors).shade800
                    COLOR_BASE_ONION_900 -> OnionColorPalette.getOnionColorScheme(colors).shade900
                    // White, black and transparent are read as properties directly on the colour
                    // set, not through a group accessor or a palette call. They are the only base
                    // tokens without a shade number. COLOR_BASE_TRANSPARENT gives whatever
                    // colorSet().transparent holds; nothing here builds a colour with zero alpha
                    // itself.
                    COLOR_BASE_WHITE -> colors.colorSet().white
                    COLOR_BASE_BLACK -> colors.colorSet().black
                    COLOR_BASE_TRANSPARENT -> colors.colorSet().transparent
                    // Slider tokens read from colorSet().slider(), with background, label and icon
                    // each having normal, PRESSED and DISABLED forms. There is one more label
                    // state, COMPLETE, read from labelComplete. Every state is a separate stored
                    // field, so a slider drawn as complete must ask for
                    // COLOR_SLIDER_LABEL_COMPLETE itself; no other slider token gives it.
                    COLOR_SLIDER_BACKGROUND -> colors.colorSet().slider().background
                    COLOR_SLIDER_BACKGROUND_PRESSED -> colors.colorSet().slider().backgroundPressed
                    COLOR_SLIDER_BACKGROUND_DISABLED -> colors.colorSet().slider().backgroundDisabled
                    COLOR_SLIDER_LABEL -> colors.colorSet().slider().label
                    COLOR_SLIDER_LABEL_PRESSED -> colors.colorSet().slider().labelPressed
                    COLOR_SLIDER_LABEL_DISABLED -> colors.colorSet().slider().labelDisabled
                    COLOR_SLIDER_LABEL_COMPLETE -> colors.colorSet().slider().labelComplete
                    COLOR_SLIDER_ICON -> colors.colorSet().slider().icon
                    COLOR_SLIDER_ICON_PRESSED -> colors.colorSet().slider().iconPressed
                    COLOR_SLIDER_ICON_DISABLED -> colors.colorSet().slider().iconDisabled
                    // Filter tokens read from colorSet().filter(). The group has a background for
                    // the success state only, a stroke in normal, success and disabled forms, and
                    // a label and icon each with a disabled form. There is no plain filter
                    // background case, so a caller needing the normal filter background has to
                    // pick a token from another group.
                    COLOR_FILTER_BACKGROUND_SUCCESS -> colors.colorSet().filter().backgroundSuccess
                    COLOR_FILTER_STROKE -> colors.colorSet().filter().stroke
                    COLOR_FILTER_STROKE_SUCCESS -> colors.colorSet().filter().strokeSuccess
                    COLOR_FILTER_STROKE_DISABLED -> colors.colorSet().filter().strokeDisabled
                    COLOR_FILTER_LABEL -> colors.colorSet().filter().label
                    COLOR_FILTER_LABEL_DISABLED -> colors.colorSet().filter().labelDisabled
                    COLOR_FILTER_ICON -> colors.colorSet().filter().icon
                    COLOR_FILTER_ICON_DISABLED -> colors.colorSet().filter().iconDisabled
                    // This case is reached when fromToken gives null for the token string, and
                    // then the method returns null as well. This case is only needed in this first
                    // table, because here the subject is the nullable result of the lookup.
                    // Callers must handle a null result, for example by using a default colour,
                    // since a token string the lookup does not know never causes an exception
                    // here.
                    null -> null
                }
            }

            else -> {
                // In this branch the token has already passed the outer is-check, so Kotlin
                // smart-casts it to ColorToken and the when can match it directly with no string
                // lookup and no null case. The table below must stay identical to the one above.
                // If a line differs, the same colour token gives different colours depending on
                // whether it arrives as a ColorToken or as a plain DesignToken carrying its
                // string.
                when (token) {
                    // Same mapping as the first table, applied to a ColorToken token. Worked
                    // example: resolveColor(COLOR_SURFACE_BRAND, theme) skips fromToken, matches
                    // this case group, and returns theme.colorSet().surface().surfaceBrand. A
                    // plain DesignToken whose string fromToken maps to COLOR_SURFACE_BRAND gives
                    // the same colour through the first table.
                    COLOR_BACKGROUND_PRIMARY -> colors.colorSet().surface().backgroundPrimary
                    COLOR_BACKGROUND_SECONDARY -> colors.colorSet().surface().backgroundSecondary
                    COLOR_BACKGROUND_DARK -> colors.colorSet().surface().backgroundDark
                    COLOR_SURFACE_PRIMARY -> colors.colorSet().surface().surfacePrimary
                    COLOR_SURFACE_DEFAULT -> colors.colorSet().surface().surfaceDefault
                    COLOR_SURFACE_DEEPENED -> colors.colorSet().surface().surfaceDeepened
                    COLOR_SURFACE_WARNING -> colors.colorSet().surface().surfaceWarning
                    COLOR_SURFACE_ERROR -> colors.colorSet().surface().surfaceError
                    COLOR_SURFACE_ERROR_DARK -> colors.colorSet().surface().surfaceErrorDark
                    COLOR_SURFACE_SECONDARY -> colors.colorSet().surface().surfaceSecondary
                    COLOR_SURFACE_ELEVATED -> colors.colorSet().surface().surfaceElevated
                    COLOR_SURFACE_INVERSE -> colors.colorSet().surface().surfaceInverse
                    COLOR_SURFACE_INSET -> colors.colorSet().surface().surfaceInset
                    COLOR_SURFACE_INSET_INTENSE -> colors.colorSet().surface().surfaceInsetIntense
                    COLOR_SURFACE_BRAND_ONLY_LIGHT -> colors.colorSet().surface().surfaceBrandOnlyLight
                    COLOR_SURFACE_BRAND -> colors.colorSet().surface().surfaceBrand
                    COLOR_SURFACE_SUCCESS -> colors.colorSet().surface().surfaceSuccess
                    COLOR_SURFACE_SUCCESS_DARK -> colors.colorSet().surface().surfaceSuccessDark
                    COLOR_SURFACE_OFFER -> colors.colorSet().surface().surfaceOffer
                    COLOR_SURFACE_DISABLED -> colors.colorSet().surface().surfaceDisabled
                    COLOR_SURFACE_ACCENT_GREEN -> colors.colorSet().surface().surfaceAccentGreen
                    COLOR_SURFACE_ACCENT_GREEN_INTENSE -> colors.colorSet().surface().surfaceAccentGreenIntense
                    COLOR_SURFACE_ACCENT_YELLOW -> colors.colorSet().surface().surfaceAccentYellow
                    COLOR_SURFACE_ACCENT_YELLOW_INTENSE -> colors.colorSet().surface().surfaceAccentYellowIntense
                    COLOR_SURFACE_ACCENT_BLUE -> colors.colorSet().surface().surfaceAccentBlue
                    COLOR_SURFACE_ACCENT_RED -> colors.colorSet().surface().surfaceAccentRed
                    COLOR_SURFACE_ACCENT_RED_INTENSE -> colors.colorSet().surface().surfaceAccentRedIntense
                    COLOR_SURFACE_ACCENT_ORANGE -> colors.colorSet().surface().surfaceAccentOrange
                    COLOR_SURFACE_ACCENT_ORANGE_INTENSE -> colors.colorSet().surface().surfaceAccentOrangeIntense
                    COLOR_SURFACE_ACCENT_PURPLE -> colors.colorSet().surface().surfaceAccentPurple
                    COLOR_SURFACE_ACCENT_PURPLE_INTENSE -> colors.colorSet().surface().surfaceAccentPurpleIntense
                    COLOR_SURFACE_ACCENT_BLUE_INTENSE -> colors.colorSet().surface().surfaceAccentBlueIntense
                    COLOR_SURFACE_ACCENT_CIDER -> colors.colorSet().surface().surfaceAccentCider
                    COLOR_SURFACE_ACCENT_CIDER_INTENSE -> colors.colorSet().surface().surfaceAccentCiderIntense
                    COLOR_SURFACE_ACCENT_BROWN_INTENSE -> colors.colorSet().surface().surfaceAccentBrownIntense
                    COLOR_SURFACE_ACCENT_PINK -> colors.colorSet().surface().surfaceAccentPink
                    COLOR_SURFACE_ACCENT_PINK_INTENSE -> colors.colorSet().surface().surfaceAccentPinkIntense
                    COLOR_SURFACE_ACCENT_BROWN -> colors.colorSet().surface().surfaceAccentBrown
                    COLOR_SURFACE_ACCENT_GREY -> colors.colorSet().surface().surfaceAccentGrey
                    COLOR_SURFACE_ACCENT_TANGERINE -> colors.colorSet().surface().surfaceAccentTangerine
                    COLOR_SURFACE_SELECTION -> colors.colorSet().surface().surfaceSelection
                    COLOR_SURFACE_DISCOVER -> colors.colorSet().surface().surfaceDiscover
                    COLOR_SURFACE_SHIMMER -> colors.colorSet().surface().surfaceShimmer
                    COLOR_BORDER_SUBTLE -> colors.colorSet().border().subtle
                    COLOR_BORDER_MODERATE -> colors.colorSet().border().moderate
                    COLOR_BORDER_INTENSE -> colors.colorSet().border().intense
                    COLOR_BORDER_INVERSE -> colors.colorSet().border().inverse
                    COLOR_BORDER_DARK -> colors.colorSet().border().dark
                    COLOR_BORDER_BRAND -> colors.colorSet().border().brand
                    COLOR_BORDER_SUCCESS -> colors.colorSet().border().success
                    COLOR_BORDER_WARNING -> colors.colorSet().border().warning
                    COLOR_BORDER_ERROR -> colors.colorSet().border().error
                    COLOR_BORDER_ACCENT_RED -> colors.colorSet().border().accentRed
                    COLOR_BORDER_ACCENT_RED_INTENSE -> colors.colorSet().border().accentRedIntense
                    COLOR_BORDER_ACCENT_YELLOW -> colors.colorSet().border().accentYellow
                    COLOR_BORDER_ACCENT_YELLOW_INTENSE -> colors.colorSet().border().accentYellowIntense
                    COLOR_BORDER_ACCENT_CIDER -> colors.colorSet().border().accentCider
                    COLOR_BORDER_ACCENT_CIDER_INTENSE -> colors.colorSet().border().accentCiderIntense
                    COLOR_BORDER_ACCENT_PURPLE -> colors.colorSet().border().accentPurple
                    COLOR_BORDER_ACCENT_PINK -> colors.colorSet().border().accentPink
                    COLOR_BORDER_ACCENT_PURPLE_INTENSE -> colors.colorSet().border().accentPurpleIntense
                    COLOR_BORDER_ACCENT_GREEN_INTENSE -> colors.colorSet().border().accentGreenIntense
                    COLOR_BORDER_ACCENT_ORANGE_INTENSE -> colors.colorSet().border().accentOrangeIntense
                    COLOR_BORDER_ACCENT_BLUE -> colors.colorSet().border().accentBlue
                    COLOR_BORDER_ACCENT_GREEN -> colors.colorSet().border().accentGreen
                    COLOR_BORDER_ACCENT_ORANGE -> colors.colorSet().border().accentOrange
                    COLOR_BORDER_SELECTION -> colors.colorSet().border().selection
                    COLOR_BORDER_ACCENT_BLUE_INTENSE -> colors.colorSet().border().accentBlueIntense
                    // The icon cases repeat the first table's mapping, defaultColor included. When
                    // changing one icon mapping, change the matching line above too. The compiler
                    // only checks that every value is covered in each when; it does not check that
                    // the two tables return the same field for a value, so a difference between
                    // them would still build.
                    COLOR_ICON_DEFAULT -> colors.colorSet().icon().defaultColor
                    COLOR_ICON_BRAND -> colors.colorSet().icon().brand
                    COLOR_ICON_PRIMARY -> colors.colorSet().icon().primary
                    COLOR_ICON_SECONDARY -> colors.colorSet().icon().secondary
                    COLOR_ICON_TERTIARY -> colors.colorSet().icon().tertiary
                    COLOR_ICON_QUATERNARY -> colors.colorSet().icon().quaternary
                    COLOR_ICON_DISABLED -> colors.colorSet().icon().disabled
                    COLOR_ICON_OFFER -> colors.colorSet().icon().offer
                    COLOR_ICON_WARNING -> colors.colorSet().icon().warning
                    COLOR_ICON_SUCCESS -> colors.colorSet().icon().success
                    COLOR_ICON_INVERSE -> colors.colorSet().icon().inverse
                    COLOR_ICON_BRAND_ONLY_LIGHT -> colors.colorSet().icon().brandOnlyLight
                    COLOR_ICON_ACCENT_ORANGE -> colors.colorSet().icon().accentOrange
                    COLOR_ICON_ACCENT_GREEN -> colors.colorSet().icon().accentGreen
                    COLOR_ICON_ACCENT_BLUE -> colors.colorSet().icon().accentBlue
                    COLOR_ICON_ACCENT_YELLOW -> colors.colorSet().icon().accentYellow
                    COLOR_ICON_LIGHT -> colors.colorSet().icon().light
                    COLOR_ICON_ENABLE -> colors.colorSet().icon().enable
                    COLOR_ICON_ERROR -> colors.colorSet().icon().error
                    COLOR_ICON_ACCENT_RED -> colors.colorSet().icon().accentRed
                    COLOR_ICON_ACCENT_PURPLE -> colors.colorSet().icon().accentPurple
                    COLOR_ICON_ACCENT_PINK -> colors.colorSet().icon().accentPink
                    COLOR_ICON_ACCENT_TEAL -> colors.colorSet().icon().accentTeal
                    COLOR_ICON_DISCOVER -> colors.colorSet().icon().discover
                    COLOR_STEPPER_PRIMARY_BACKGROUND -> colors.colorSet().stepper().primaryBackground
                    COLOR_STEPPER_PRIMARY_BACKGROUND_DISABLED -> colors.colorSet().stepper().primaryBackgroundDisabled
                    COLOR_STEPPER_PRIMARY_LABEL -> colors.colorSet().stepper().primaryLabel
                    COLOR_STEPPER_PRIMARY_LABEL_DISABLED -> colors.colorSet().stepper().primaryLabelDisabled
                    COLOR_STEPPER_PRIMARY_LABEL_CUSTOMISABLE -> colors.colorSet().stepper().primaryLabelCustomisable
                    COLOR_STEPPER_PRIMARY_ICON -> colors.colorSet().stepper().primaryIcon
                    COLOR_STEPPER_PRIMARY_ICON_DISABLED -> colors.colorSet().stepper().primaryIconDisabled
                    COLOR_STEPPER_SECONDARY_BACKGROUND -> colors.colorSet().stepper().secondaryBackground
                    COLOR_STEPPER_SECONDARY_BACKGROUND_DISABLED -> colors.colorSet().stepper().secondaryBackgroundDisabled
                    COLOR_STEPPER_SECONDARY_LABEL_NUMBER -> colors.colorSet().stepper().secondaryLabelNumber
                    COLOR_STEPPER_SECONDARY_LABEL -> colors.colorSet().stepper().secondaryLabel
                    COLOR_STEPPER_SECONDARY_LABEL_DISABLED -> colors.colorSet().stepper().secondaryLabelDisabled
                    COLOR_STEPPER_SECONDARY_LABEL_CUSTOMISABLE -> colors.colorSet().stepper().secondaryLabelCustomisable
                    COLOR_STEPPER_SECONDARY_ICON -> colors.colorSet().stepper().secondaryIcon
                    COLOR_STEPPER_SECONDARY_ICON_DISABLED -> colors.colorSet().stepper().secondaryIconDisabled
                    COLOR_STEPPER_SECONDARY_BORDER -> colors.colorSet().stepper().secondaryBorder
                    COLOR_BUTTON_PRIMARY_BACKGROUND -> colors.colorSet().button().primaryBackground
                    COLOR_BUTTON_PRIMARY_BACKGROUND_PRESSED -> colors.colorSet().button().primaryBackgroundPressed
                    COLOR_BUTTON_BACKGROUND_DISABLED -> colors.colorSet().button().backgroundDisabled
                    COLOR_BUTTON_PRIMARY_LABEL -> colors.colorSet().button().primaryLabel
                    COLOR_BUTTON_PRIMARY_LABEL_PRESSED -> colors.colorSet().button().primaryLabelPressed
                    COLOR_BUTTON_LABEL_PRIMARY_DISABLED -> colors.colorSet().button().labelPrimaryDisabled
                    COLOR_BUTTON_PRIMARY_ICON -> colors.colorSet().button().primaryIcon
                    COLOR_BUTTON_PRIMARY_ICON_PRESSED -> colors.colorSet().button().primaryIconPressed
                    COLOR_BUTTON_PRIMARY_ICON_DISABLED -> colors.colorSet().button().primaryIconDisabled
                    COLOR_BUTTON_SECONDARY_BACKGROUND -> colors.colorSet().button().secondaryBackground
                    COLOR_BUTTON_SECONDARY_BACKGROUND_PRESSED -> colors.colorSet().button().secondaryBackgroundPressed
                    COLOR_BUTTON_SECONDARY_LABEL -> colors.colorSet().button().secondaryLabel
                    COLOR_BUTTON_SECONDARY_LABEL_PRESSED -> colors.colorSet().button().secondaryLabelPressed
                    COLOR_BUTTON_SECONDARY_LABEL_DISABLED -> colors.colorSet().button().secondaryLabelDisabled
                    COLOR_BUTTON_SECONDARY_ICON -> colors.colorSet().button().secondaryIcon
                    COLOR_BUTTON_SECONDARY_ICON_PRESSED -> colors.colorSet().button().secondaryIconPressed
                    COLOR_BUTTON_SECONDARY_ICON_DISABLED -> colors.colorSet().button().secondaryIconDisabled
                    COLOR_BUTTON_SECONDARY_BORDER -> colors.colorSet().button().secondaryBorder
                    COLOR_BUTTON_SECONDARY_BORDER_PRESSED -> colors.colorSet().button().secondaryBorderPressed
                    COLOR_BUTTON_SECONDARY_BORDER_DISABLED -> colors.colorSet().button().secondaryBorderDisabled
                    COLOR_BUTTON_GHOST_BACKGROUND -> colors.colorSet().button().ghostBackground
                    COLOR_BUTTON_GHOST_BACKGROUND_PRESSED -> colors.colorSet().button().ghostBackgroundPressed
                    COLOR_BUTTON_GHOST_LABEL -> colors.colorSet().button().ghostLabel
                    COLOR_BUTTON_GHOST_LABEL_PRESSED -> colors.colorSet().button().ghostLabelPressed
                    COLOR_BUTTON_GHOST_LABEL_DISABLED -> colors.colorSet().button().ghostLabelDisabled
                    COLOR_BUTTON_GHOST_ICON -> colors.colorSet().button().ghostIcon
                    COLOR_BUTTON_GHOST_ICON_PRESSED -> colors.colorSet().button().ghostIconPressed
                    COLOR_BUTTON_GHOST_ICON_DISABLED -> colors.colorSet().button().ghostIconDisabled
                    COLOR_BUTTON_TERTIARY_BACKGROUND -> colors.colorSet().button().tertiaryBackground
                    COLOR_BUTTON_TERTIARY_BACKGROUND_PRESSED -> colors.colorSet().button().tertiaryBackgroundPressed
                    COLOR_BUTTON_TERTIARY_LABEL -> colors.colorSet().button().tertiaryLabel
                    COLOR_BUTTON_TERTIARY_LABEL_PRESSED -> colors.colorSet().button().tertiaryLabelPressed
                    COLOR_BUTTON_TERTIARY_LABEL_DISABLED -> colors.colorSet().button().tertiaryLabelDisabled
                    COLOR_BUTTON_TERTIARY_ICON -> colors.colorSet().button().tertiaryIcon
                    COLOR_BUTTON_TERTIARY_ICON_PRESSED -> colors.colorSet().button().tertiaryIconPressed
                    COLOR_BUTTON_TERTIARY_ICON_DISABLED -> colors.colorSet().button().tertiaryIconDisabled
                    COLOR_BUTTON_TERTIARY_STROKE -> colors.colorSet().button().tertiaryStroke
                    COLOR_BUTTON_TERTIARY_STROKE_PRESSED -> colors.colorSet().button().tertiaryStrokePressed
                    COLOR_BUTTON_TERTIARY_STROKE_DISABLED -> colors.colorSet().button().tertiaryStrokeDisabled
                    COLOR_TEXT_DEFAULT -> colors.colorSet().text().defaultColor
                    COLOR_TEXT_LIGHT -> colors.colorSet().text().light
                    COLOR_TEXT_PRIMARY -> colors.colorSet().text().primary
                    COLOR_TEXT_SECONDARY -> colors.colorSet().text().secondary
                    COLOR_TEXT_TERTIARY -> colors.colorSet().text().tertiary
                    // This line keeps the quaternary() method call from the first table, where the
                    // other text cases read properties. The two tables have to agree on the
                    // accessor as well as the field, so that a ColorToken and its string form do
                    // the same work and give the same colour.
                    COLOR_TEXT_QUATERNARY -> colors.colorSet().text().quaternary()
                    COLOR_TEXT_DISABLED -> colors.colorSet().text().disabled
                    COLOR_TEXT_INVERSE -> colors.colorSet().text().inverse
                    COLOR_TEXT_BRAND -> colors.colorSet().text().brand
                    COLOR_TEXT_BRAND_ONLY_LIGHT -> colors.colorSet().text().brandOnlyLight
                    COLOR_TEXT_OFFER -> colors.colorSet().text().offer
                    COLOR_TEXT_SUCCESS -> colors.colorSet().text().success
                    COLOR_TEXT_WARNING -> colors.colorSet().text().warning
                    COLOR_TEXT_ERROR -> colors.colorSet().text().error
                    COLOR_TEXT_ACCENT_RED_INTENSE -> colors.colorSet().text().accentRedIntense
                    COLOR_TEXT_ACCENT_GREEN -> colors.colorSet().text().accentGreen
                    COLOR_TEXT_ACCENT_RED -> colors.colorSet().text().accentRed
                    COLOR_TEXT_ACCENT_PURPLE -> colors.colorSet().text().accentPurple
                    COLOR_TEXT_ACCENT_PINK -> colors.colorSet().text().accentPink
                    COLOR_TEXT_ACCENT_ORANGE -> colors.colorSet().text().accentOrange
                    COLOR_TEXT_ACCENT_GREEN_INTENSE -> colors.colorSet().text().accentGreenIntense
                    COLOR_TEXT_ACCENT_BLUE -> colors.colorSet().text().accentBlue
                    COLOR_TEXT_ACCENT_BLUE_INTENSE -> colors.colorSet().text().accentBlueIntense
                    COLOR_TEXT_ACCENT_PURPLE_INTENSE -> colors.colorSet().text().accentPurpleIntense
                    COLOR_TEXT_ACCENT_YELLOW -> colors.colorSet().text().accentYellow
                    COLOR_TEXT_ACCENT_YELLOW_INTENSE -> colors.colorSet().text().accentYellowIntense
                    COLOR_TEXT_ACCENT_TEAL -> colors.colorSet().text().accentTeal
                    COLOR_TEXT_ACCENT_TEAL_INTENSE -> colors.colorSet().text().accentTealIntense
                    COLOR_TEXT_ACCENT_CIDER -> colors.colorSet().text().accentCider
                    COLOR_TEXT_ACCENT_CIDER_INTENSE -> colors.colorSet().text().accentCiderIntense
                    COLOR_TEXT_ACCENT_BROWN -> colors.colorSet().text().accentBrown
                    COLOR_TEXT_ACCENT_BROWN_INTENSE -> colors.colorSet().text().accentBrownIntense
                    COLOR_TEXT_DISCOVER -> colors.colorSet().text().discover
                    COLOR_CRYSTAL_ONTIME -> colors.colorSet().crystal().onTime
                    COLOR_CRYSTAL_DELAY -> colors.colorSet().crystal().delay
                    COLOR_CRYSTAL_RAIN -> colors.colorSet().crystal().rain
                    COLOR_CRYSTAL_POLYLINE_AERIAL_CURVED -> colors.colorSet().crystal().polylineAerialCurved
                    COLOR_RES_RATING_BACKGROUND_50 -> colors.colorSet().resRating().background50
                    COLOR_RES_RATING_BACKGROUND_45 -> colors.colorSet().resRating().background45
                    COLOR_RES_RATING_BACKGROUND_40 -> colors.colorSet().resRating().background40
                    COLOR_RES_RATING_BACKGROUND_35 -> colors.colorSet().resRating().background35
                    COLOR_RES_RATING_BACKGROUND_30 -> colors.colorSet().resRating().background30
                    COLOR_RES_RATING_BACKGROUND_25 -> colors.colorSet().resRating().background25
                    COLOR_RES_RATING_BACKGROUND_20 -> colors.colorSet().resRating().background20
                    COLOR_RES_RATING_BACKGROUND_15 -> colors.colorSet().resRating().background15
                    COLOR_RES_RATING_BACKGROUND_00 -> colors.colorSet().resRating().background00
                    COLOR_RES_RATING_BACKGROUND_NEW -> colors.colorSet().resRating().backgroundNew
                    COLOR_RES_RATING_LABEL -> colors.colorSet().resRating().label
                    COLOR_RES_RATING_LABEL_NEW -> colors.colorSet().resRating().labelNew
                    COLOR_RES_RATING_BORDER_NEW -> colors.colorSet().resRating().borderNew
                    COLOR_SHIMMER_START -> colors.colorSet().shimmer.start
                    COLOR_SHIMMER_END -> colors.colorSet().shimmer.end
                    COLOR_DISH_RATING_BACKGROUND -> colors.colorSet().dishRating().background
                    COLOR_DISH_RATING_BORDER -> colors.colorSet().dishRating().border
                    COLOR_DISH_RATING_ICON -> colors.colorSet().dishRating().icon
                    // The palette cases in this table make the same palette calls as the first
                    // table, with the same fully qualified names for blue, yellow, indigo, teal,
                    // orange and lime. The shade is again picked by name, so COLOR_BASE_SLATE_600
                    // reads shade600 from k_2.b(colors). Only the one matching case runs, so one
                    // resolve makes one palette call.
                    COLOR_BASE_RED_050 -> j_2.a(colors).shade050
                    COLOR_BASE_RED_100 -> j_2.a(colors).shade100
                    COLOR_BASE_RED_200 -> j_2.a(colors).shade200
                    COLOR_BASE_RED_300 -> j_2.a(colors).shade300
                    COLOR_BASE_RED_400 -> j_2.a(colors).shade400
                    COLOR_BASE_RED_500 -> j_2.a(colors).shade500
                    COLOR_BASE_RED_600 -> j_2.a(colors).shade600
                    COLOR_BASE_RED_700 -> j_2.a(colors).shade700
                    COLOR_BASE_RED_800 -> j_2.a(colors).shade800
                    COLOR_BASE_RED_900 -> j_2.a(colors).shade900
                    COLOR_BASE_GREY_050 -> l_2.a(colors).shade050
                    COLOR_BASE_GREY_100 -> l_2.a(colors).shade100
                    COLOR_BASE_GREY_200 -> l_2.a(colors).shade200
                    COLOR_BASE_GREY_300 -> l_2.a(colors).shade300
                    COLOR_BASE_GREY_400 -> l_2.a(colors).shade400
                    COLOR_BASE_GREY_500 -> l_2.a(colors).shade500
                    COLOR_BASE_GREY_600 -> l_2.a(colors).shade600
                    COLOR_BASE_GREY_700 -> l_2.a(colors).shade700
                    COLOR_BASE_GREY_800 -> l_2.a(colors).shade800
                    COLOR_BASE_GREY_900 -> l_2.a(colors).shade900
                    COLOR_BASE_SLATE_050 -> k_2.b(colors).shade050
                    COLOR_BASE_SLATE_100 -> k_2.b(colors).shade100
                    COLOR_BASE_SLATE_200 -> k_2.b(colors).shade200
                    COLOR_BASE_SLATE_300 -> k_2.b(colors).shade300
                    COLOR_BASE_SLATE_400 -> k_2.b(colors).shade400
                    COLOR_BASE_SLATE_500 -> k_2.b(colors).shade500
                    COLOR_BASE_SLATE_600 -> k_2.b(colors).shade600
                    COLOR_BASE_SLATE_700 -> k_2.b(colors).shade700
                    COLOR_BASE_SLATE_800 -> k_2.b(colors).shade800
                    COLOR_BASE_SLATE_900 -> k_2.b(colors).shade900
                    COLOR_BASE_GREEN_050 -> d0.a(colors).shade050
                    COLOR_BASE_GREEN_100 -> d0.a(colors).shade100
                    COLOR_BASE_GREEN_200 -> d0.a(colors).shade200
                    COLOR_BASE_GREEN_300 -> d0.a(colors).shade300
                    COLOR_BASE_GREEN_400 -> d0.a(colors).shade400
                    COLOR_BASE_GREEN_500 -> d0.a(colors).shade500
                    COLOR_BASE_GREEN_600 -> d0.a(colors).shade600
                    COLOR_BASE_GREEN_700 -> d0.a(colors).shade700
                    COLOR_BASE_GREEN_800 -> d0.a(colors).shade800
                    COLOR_BASE_GREEN_900 -> d0.a(colors).shade900
                    COLOR_BASE_BLUE_050 -> androidx.appcompat.widget.a_2.b(colors).shade050
                    COLOR_BASE_BLUE_100 -> androidx.appcompat.widget.a_2.b(colors).shade100
                    COLOR_BASE_BLUE_200 -> androidx.appcompat.widget.a_2.b(colors).shade200
                    COLOR_BASE_BLUE_300 -> androidx.appcompat.widget.a_2.b(colors).shade300
                    COLOR_BASE_BLUE_400 -> androidx.appcompat.widget.a_2.b(colors).shade400
                    COLOR_BASE_BLUE_500 -> androidx.appcompat.widget.a_2.b(colors).shade500
                    COLOR_BASE_BLUE_600 -> androidx.appcompat.widget.a_2.b(colors).shade600
                    COLOR_BASE_BLUE_700 -> androidx.appcompat.widget.a_2.b(colors).shade700
                    COLOR_BASE_BLUE_800 -> androidx.appcompat.widget.a_2.b(colors).shade800
                    COLOR_BASE_BLUE_900 -> androidx.appcompat.widget.a_2.b(colors).shade900
                    COLOR_BASE_YELLOW_050 -> androidx.compose.foundation.text.d_2.b(colors).shade050
                    COLOR_BASE_YELLOW_100 -> androidx.compose.foundation.text.d_2.b(colors).shade100
                    COLOR_BASE_YELLOW_200 -> androidx.compose.foundation.text.d_2.b(colors).shade200
                    COLOR_BASE_YELLOW_300 -> androidx.compose.foundation.text.d_2.b(colors).shade300
                    COLOR_BASE_YELLOW_400 -> androidx.compose.foundation.text.d_2.b(colors).shade400
                    COLOR_BASE_YELLOW_500 -> androidx.compose.foundation.text.d_2.b(colors).shade500
                    COLOR_BASE_YELLOW_600 -> androidx.compose.foundation.text.d_2.b(colors).shade600
                    COLOR_BASE_YELLOW_700 -> androidx.compose.foundation.text.d_2.b(colors).shade700
                    COLOR_BASE_YELLOW_800 -> androidx.compose.foundation.text.d_2.b(colors).shade800
                    COLOR_BASE_YELLOW_900 -> androidx.compose.foundation.text.d_2.b(colors).shade900
                    COLOR_BASE_PURPLE_050 -> i_2.a(colors).shade050
                    COLOR_BASE_PURPLE_100 -> i_2.a(colors).shade100
                    COLOR_BASE_PURPLE_200 -> i_2.a(colors).shade200
                    COLOR_BASE_PURPLE_300 -> i_2.a(colors).shade300
                    COLOR_BASE_PURPLE_400 -> i_2.a(colors).shade400
                    COLOR_BASE_PURPLE_500 -> i_2.a(colors).shade500
                    COLOR_BASE_PURPLE_600 -> i_2.a(colors).shade600
                    COLOR_BASE_PURPLE_700 -> i_2.a(colors).shade700
                    COLOR_BASE_PURPLE_800 -> i_2.a(colors).shade800
                    COLOR_BASE_PURPLE_900 -> i_2.a(colors).shade900
                    COLOR_BASE_INDIGO_050 -> androidx.appcompat.widget.d_2.b(colors).shade050
                    COLOR_BASE_INDIGO_100 -> androidx.appcompat.widget.d_2.b(colors).shade100
                    COLOR_BASE_INDIGO_200 -> androidx.appcompat.widget.d_2.b(colors).shade200
                    COLOR_BASE_INDIGO_300 -> androidx.appcompat.widget.d_2.b(colors).shade300
                    COLOR_BASE_INDIGO_400 -> androidx.appcompat.widget.d_2.b(colors).shade400
                    COLOR_BASE_INDIGO_500 -> androidx.appcompat.widget.d_2.b(colors).shade500
                    COLOR_BASE_INDIGO_600 -> androidx.appcompat.widget.d_2.b(colors).shade600
                    COLOR_BASE_INDIGO_700 -> androidx.appcompat.widget.d_2.b(colors).shade700
                    COLOR_BASE_INDIGO_800 -> androidx.appcompat.widget.d_2.b(colors).shade800
                    COLOR_BASE_INDIGO_900 -> androidx.appcompat.widget.d_2.b(colors).shade900
                    COLOR_BASE_BROWN_050 -> BrownColorPalette.getBrownColorScheme(colors).shade050
                    COLOR_BASE_BROWN_100 -> BrownColorPalette.getBrownColorScheme(colors).shade100
                    COLOR_BASE_BROWN_200 -> BrownColorPalette.getBrownColorScheme(colors).shade200
                    COLOR_BASE_BROWN_300 -> BrownColorPalette.getBrownColorScheme(colors).shade300
                    COLOR_BASE_BROWN_400 -> BrownColorPalette.getBrownColorScheme(colors).shade400
                    COLOR_BASE_BROWN_500 -> BrownColorPalette.getBrownColorScheme(colors).shade500
                    COLOR_BASE_BROWN_600 -> BrownColorPalette.getBrownColorScheme(colors).shade600
                    COLOR_BASE_BROWN_700 -> BrownColorPalette.getBrownColorScheme(colors).shade700
                    COLOR_BASE_BROWN_800 -> BrownColorPalette.getBrownColorScheme(colors).shade800
                    COLOR_BASE_BROWN_900 -> BrownColorPalette.getBrownColorScheme(colors).shade900
                    COLOR_BASE_CIDER_050 -> CiderColorPalette.getCiderColorScheme(colors).shade050
                    COLOR_BASE_CIDER_100 -> CiderColorPalette.getCiderColorScheme(colors).shade100
                    COLOR_BASE_CIDER_200 -> CiderColorPalette.getCiderColorScheme(colors).shade200
                    COLOR_BASE_CIDER_300 -> CiderColorPalette.getCiderColorScheme(colors).shade300
                    COLOR_BASE_CIDER_400 -> CiderColorPalette.getCiderColorScheme(colors).shade400
                    COLOR_BASE_CIDER_500 -> CiderColorPalette.getCiderColorScheme(colors).shade500
                    COLOR_BASE_CIDER_600 -> CiderColorPalette.getCiderColorScheme(colors).shade600
                    COLOR_BASE_CIDER_700 -> CiderColorPalette.getCiderColorScheme(colors).shade700
                    COLOR_BASE_CIDER_800 -> CiderColorPalette.getCiderColorScheme(colors).shade800
                    COLOR_BASE_CIDER_900 -> CiderColorPalette.getCiderColorScheme(colors).shade900
                    COLOR_BASE_TEAL_050 -> androidx.compose.runtime.l_2.b(colors).shade050
                    COLOR_BASE_TEAL_100 -> androidx.compose.runtime.l_2.b(colors).shade100
                    COLOR_BASE_TEAL_200 -> androidx.compose.runtime.l_2.b(colors).shade200
                    COLOR_BASE_TEAL_300 -> androidx.compose.runtime.l_2.b(colors).shade300
                    COLOR_BASE_TEAL_400 -> androidx.compose.runtime.l_2.b(colors).shade400
                    COLOR_BASE_TEAL_500 -> androidx.compose.runtime.l_2.b(colors).shade500
                    COLOR_BASE_TEAL_600 -> androidx.compose.runtime.l_2.b(colors).shade600
                    COLOR_BASE_TEAL_700 -> androidx.compose.runtime.l_2.b(colors).shade700
                    COLOR_BASE_TEAL_800 -> androidx.compose.runtime.l_2.b(colors).shade800
                    COLOR_BASE_TEAL_900 -> androidx.compose.runtime.l_2.b(colors).shade900
                    COLOR_BASE_ORANGE_050 -> androidx.compose.ui.unit.k_2.c(colors).shade050
                    COLOR_BASE_ORANGE_100 -> androidx.compose.ui.unit.k_2.c(colors).shade100
                    COLOR_BASE_ORANGE_200 -> androidx.compose.ui.unit.k_2.c(colors).shade200
                    COLOR_BASE_ORANGE_300 -> androidx.compose.ui.unit.k_2.c(colors).shade300
                    COLOR_BASE_ORANGE_400 -> androidx.compose.ui.unit.k_2.c(colors).shade400
                    COLOR_BASE_ORANGE_500 -> androidx.compose.ui.unit.k_2.c(colors).shade500
                    COLOR_BASE_ORANGE_600 -> androidx.compose.ui.unit.k_2.c(colors).shade600
                    COLOR_BASE_ORANGE_700 -> androidx.compose.ui.unit.k_2.c(colors).shade700
                    COLOR_BASE_ORANGE_800 -> androidx.compose.ui.unit.k_2.c(colors).shade800
                    COLOR_BASE_ORANGE_900 -> androidx.compose.ui.unit.k_2.c(colors).shade900
                    COLOR_BASE_PINK_050 -> PinkColorPalette.getPinkColorScheme(colors).shade050
                    COLOR_BASE_PINK_100 -> PinkColorPalette.getPinkColorScheme(colors).shade100
                    COLOR_BASE_PINK_200 -> PinkColorPalette.getPinkColorScheme(colors).shade200
                    COLOR_BASE_PINK_300 -> PinkColorPalette.getPinkColorScheme(colors).shade300
                    COLOR_BASE_PINK_400 -> PinkColorPalette.getPinkColorScheme(colors).shade400
                    COLOR_BASE_PINK_500 -> PinkColorPalette.getPinkColorScheme(colors).shade500
                    COLOR_BASE_PINK_600 -> PinkColorPalette.getPinkColorScheme(colors).shade600
                    COLOR_BASE_PINK_700 -> PinkColorPalette.getPinkColorScheme(colors).shade700
                    COLOR_BASE_PINK_800 -> PinkColorPalette.getPinkColorScheme(colors).shade800
                    COLOR_BASE_PINK_900 -> PinkColorPalette.getPinkColorScheme(colors).shade900
                    COLOR_BASE_LIME_050 -> androidx.compose.ui.unit.c_2.f(colors).shade050
                    COLOR_BASE_LIME_100 -> androidx.compose.ui.unit.c_2.f(colors).shade100
                    COLOR_BASE_LIME_200 -> androidx.compose.ui.unit.c_2.f(colors).shade200
                    COLOR_BASE_LIME_300 -> androidx.compose.ui.unit.c_2.f(colors).shade300
                    COLOR_BASE_LIME_400 -> androidx.compose.ui.unit.c_2.f(colors).shade400
                    COLOR_BASE_LIME_500 -> androidx.compose.ui.unit.c_2.f(colors).shade500
                    COLOR_BASE_LIME_600 -> androidx.compose.ui.unit.c_2.f(colors).shade600
                    COLOR_BASE_LIME_700 -> androidx.compose.ui.unit.c_2.f(colors).shade700
                    COLOR_BASE_LIME_800 -> androidx.compose.ui.unit.c_2.f(colors).shade800
                    COLOR_BASE_LIME_900 -> androidx.compose.ui.unit.c_2.f(colors).shade900
                    COLOR_BASE_ONION_050 -> OnionColorPalette.getOnionColorScheme(colors).shade050
                    COLOR_BASE_ONION_100 -> OnionColorPalette.getOnionColorScheme(colors).shade100
                    COLOR_BASE_ONION_200 -> OnionColorPalette.getOnionColorScheme(colors).shade200
                    COLOR_BASE_ONION_300 -> OnionColorPalette.getOnionColorScheme(colors).shade300
                    COLOR_BASE_ONION_400 -> OnionColorPalette.getOnionColorScheme(colors).shade400
                    COLOR_BASE_ONION_500 -> OnionColorPalette.getOnionColorScheme(colors).shade500
                    COLOR_BASE_ONION_600 -> OnionColorPalette.getOnionColorScheme(colors).shade600
                    COLOR_BASE_ONION_700 -> OnionColorPalette.getOnionColorScheme(colors).shade700
                    COLOR_BASE_ONION_800 -> OnionColorPalette.getOnionColorScheme(colors).shade800
                    COLOR_BASE_ONION_900 -> OnionColorPalette.getOnionColorScheme(colors).shade900
                    // The plain colours, slider and filter cases repeat the first table exactly.
                    // Here too white, black and transparent read properties of the colour set
                    // directly, so a theme with a different colour set gives different values for
                    // these tokens.
                    COLOR_BASE_WHITE -> colors.colorSet().white
                    COLOR_BASE_BLACK -> colors.colorSet().black
                    COLOR_BASE_TRANSPARENT -> colors.colorSet().transparent
                    COLOR_SLIDER_BACKGROUND -> colors.colorSet().slider().background
                    COLOR_SLIDER_BACKGROUND_PRESSED -> colors.colorSet().slider().backgroundPressed
                    COLOR_SLIDER_BACKGROUND_DISABLED -> colors.colorSet().slider().backgroundDisabled
                    COLOR_SLIDER_LABEL -> colors.colorSet().slider().label
                    COLOR_SLIDER_LABEL_PRESSED -> colors.colorSet().slider().labelPressed
                    COLOR_SLIDER_LABEL_DISABLED -> colors.colorSet().slider().labelDisabled
                    COLOR_SLIDER_LABEL_COMPLETE -> colors.colorSet().slider().labelComplete
                    COLOR_SLIDER_ICON -> colors.colorSet().slider().icon
                    COLOR_SLIDER_ICON_PRESSED -> colors.colorSet().slider().iconPressed
                    COLOR_SLIDER_ICON_DISABLED -> colors.colorSet().slider().iconDisabled
                    COLOR_FILTER_BACKGROUND_SUCCESS -> colors.colorSet().filter().backgroundSuccess
                    COLOR_FILTER_STROKE -> colors.colorSet().filter().stroke
                    COLOR_FILTER_STROKE_SUCCESS -> colors.colorSet().filter().strokeSuccess
                    COLOR_FILTER_STROKE_DISABLED -> colors.colorSet().filter().strokeDisabled
                    COLOR_FILTER_LABEL -> colors.colorSet().filter().label
                    COLOR_FILTER_LABEL_DISABLED -> colors.colorSet().filter().labelDisabled
                    COLOR_FILTER_ICON -> colors.colorSet().filter().icon
                    // This is the last case of the ColorToken table. Because the when is an
                    // expression with no else, the compiler checks that every ColorToken value has
                    // a case here as well as in the first table, so a new token must be added to
                    // both tables before the file compiles again.
                    COLOR_FILTER_ICON_DISABLED -> colors.colorSet().filter().iconDisabled
                }
            }
        }
    }
}
