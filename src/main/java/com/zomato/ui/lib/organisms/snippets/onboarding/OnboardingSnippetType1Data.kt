/*
 * The Gson model for an onboarding snippet with a title, subtitle, click action, background colour
 * and a nested config_data object parsed as OnboardingSnippetType1BaseData.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Its own title and click action are separate from titleData and clickAction inside configData.
 * Nothing here merges the two sets, so each reader chooses which one to use.
 */
class OnboardingSnippetType1Data(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("config_data")
    @Expose
    val configData: OnboardingSnippetType1BaseData? = null
) : UniversalRvData, Serializable
