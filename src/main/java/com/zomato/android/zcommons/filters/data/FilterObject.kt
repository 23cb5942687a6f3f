package com.zomato.android.zcommons.filters.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class FilterObject : Serializable {

    /** One filter of a section; [parentModelID] names the section it belongs to. */
    class FilterItem(
        @SerializedName("id")
        @Expose
        var filterID: String? = null,
        @SerializedName("parent_model_id")
        @Expose
        var parentModelID: String? = null,
        @SerializedName("title")
        @Expose
        var textData: TextData? = null,
        @SerializedName("is_applied")
        @Expose
        var isApplied: Boolean = false,
        @SerializedName("title_append_config")
        @Expose
        var filterTitleAppendConfig: FilterTitleAppendConfig? = null
    ) : Serializable

    /** Whether a pill's title carries the count of its section's applied filters, on [title]. */
    class FilterTitleAppendConfig(
        @SerializedName("should_append_count")
        @Expose
        var shouldAppendCountInTitle: Boolean? = null,
        @SerializedName("title")
        @Expose
        var title: TextData? = null
    ) : Serializable
}
