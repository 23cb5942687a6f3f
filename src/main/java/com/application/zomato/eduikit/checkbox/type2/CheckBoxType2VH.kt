/*
 * View holder for a checkbox bound to a registry CheckBox message, with a callback that is asked
 * whether to toggle and is told of clicks.
 */
package com.application.zomato.eduikit.checkbox.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavaren.snippetregistrykt.protos.CheckBox
import java.io.Serializable

class CheckBoxType2VH(itemView: View, val listener: Interaction?) : RecyclerView.ViewHolder(itemView) {

    class Data(val checkBox: CheckBox? = null) : Serializable {
        /**
         * A null checkBox counts as unselected.
         */
        fun isSelected(): Boolean = checkBox?.is_selected == true
    }

    interface Interaction {
        fun shouldToggle(isSelected: Boolean): Boolean
        fun onCheckBoxClicked(data: Data?)
    }

    var data: Data? = null
}
