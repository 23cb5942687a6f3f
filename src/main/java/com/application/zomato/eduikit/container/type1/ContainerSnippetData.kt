/*
 * Gson-mapped pair of optional buttons under right_button and right_bottom_button;
 * ContainerSnippetDataType1.fromContainerSnippetData copies them into the list-item model.
 */
package com.application.zomato.eduikit.container.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class ContainerSnippetData(
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("right_bottom_button")
    @Expose
    val rightBottomButton: ButtonData? = null
) : Serializable
