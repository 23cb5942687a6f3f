/*
 * The model for a type 80 snippet that carries only an id and a stepper, which Gson reads from the
 * keys id and stepper. It offers the stepper through SnippetStepperDataProvider.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type80

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetStepperData
import com.zomato.ui.atomiclib.utils.SnippetStepperDataProvider
import java.io.Serializable

data class ZV3ImageTextSnippetDataType80(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("stepper")
    @Expose
    val stepper: SnippetStepperData? = null
) : InteractiveBaseSnippetData, IdentifiableData, SnippetStepperDataProvider, Serializable {
    /**
     * Returns the parsed stepper object itself rather than a copy. Any code that reaches it
     * through the interface sees, and can change, that same instance.
     */
    override val snippetStepperData: SnippetStepperData?
        get() = stepper
}
