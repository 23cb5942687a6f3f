/*
 * Gson-mapped data for the crystal type-2 snippet: title, tag, subtitles, a rating, four images,
 * an icon and four buttons, plus flags that shape the button row and an action for a tap on the
 * whole snippet. The left and middle buttons are CrystalButtonData, which holds a selected and an
 * unselected ButtonData, while the right and bottom buttons are plain ButtonData.
 * CrystalButtonData extends ButtonData, so it can go wherever a ButtonData is expected.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Every field is a nullable val defaulting to null, so a missing JSON key leaves it null and
 * nothing can be changed after parsing. The four Boolean flags therefore have three states, and
 * readers must decide what null means for each rather than assuming false.
 */
class CrystalSnippetDataType2(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("title_tag") @Expose val titleTag: TagData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("rating_snippet") @Expose val ratingSnippet: RatingSnippetItemData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImage: ImageData? = null,
    @SerializedName("bottom_right_image") @Expose val bottomRightImage: ImageData? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("left_button") @Expose val leftButton: CrystalButtonData? = null,
    @SerializedName("middle_button") @Expose val middleButton: CrystalButtonData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("selected_button_id") @Expose val selectedButtonId: String? = null,
    @SerializedName("button_alignment") @Expose val buttonAlignment: ButtonAlignment? = null,
    @SerializedName("show_button_separator") @Expose val showButtonSeparator: Boolean? = null,
    @SerializedName("should_round_buttons") @Expose val shouldRoundButtons: Boolean? = null,
    @SerializedName("add_button_padding") @Expose val addButtonPadding: Boolean? = null,
    @SerializedName("should_use_text_container_button") @Expose val shouldUseTextContainerButton: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : UniversalRvData, Serializable

/** A toggling crystal button: its look when selected and when not. */
class CrystalButtonData(
    @SerializedName("selected_state") @Expose val selectedState: ButtonData? = null,
    @SerializedName("unselected_state") @Expose val unselectedState: ButtonData? = null
) : ButtonData()
