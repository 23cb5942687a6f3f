package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class PillRenderer {

    /** A pill of a horizontal pill row; [data] is what the pill stands for, such as a filter. */
    class PillData(var data: Serializable? = null) : UniversalRvData, Serializable
}
