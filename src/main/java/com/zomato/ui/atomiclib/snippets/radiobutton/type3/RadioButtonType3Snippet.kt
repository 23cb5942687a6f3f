package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.widget.LinearLayout
import android.widget.RadioButton
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RadioButtonType3Snippet(context: Context) : LinearLayout(context) {

    var currentData: UniversalRvData? = null
    val radioButton = RadioButton(context).also { addView(it) }

    init {
        setOnClickListener(ContainerClickDispatcher(this, 4))
        radioButton.setOnClickListener(ContainerEditClickDispatcher(this, 5))
    }
}
