/*
 * The model for a set of instructions: an id, a string of post parameters and a list of items, all
 * read by Gson. Apart from id, every field can be reassigned after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * deliveryInstructionPostParams and items are vars, so reassigning either changes this data
 * class's equals and hashCode. An instance stored in a hashed collection should not have them
 * changed.
 */
data class InstructionsV4Data(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("delivery_instruction_post_params")
    @Expose
    var deliveryInstructionPostParams: String? = null,
    @SerializedName("items")
    @Expose
    var items: List<Item>? = null
) : UniversalRvData, IdentifiableData, Serializable {

    /** One instruction: a checkbox row or a recorded note. */
    class Item(var data: UniversalRvData? = null) : Serializable
}
