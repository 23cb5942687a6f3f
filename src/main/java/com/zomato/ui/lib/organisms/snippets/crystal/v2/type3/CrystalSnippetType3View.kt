/*
 * A frame layout with one bottom ZButton filled from CrystalSnippetDataType3. setData binds the
 * button data and attaches a BlockClickListener built with a fixed number, the data and this view.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.dining.resPageV2.BlockClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * bottomButton defaults to an empty ButtonData, so a data object always has a button to bind.
 */
class CrystalSnippetDataType3(val bottomButton: ButtonData = ButtonData()) : UniversalRvData, Serializable

/**
 * A crystal snippet whose bottom button is tracked when tapped.
 */
class CrystalSnippetType3View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val bottomButton = ZButton(context).also { addView(it) }

    fun setData(data: CrystalSnippetDataType3?) {
        bottomButton.bindButtonData(data?.bottomButton)
        // With null data the listener is set to null, which removes any listener left over from
        // earlier data.
        bottomButton.setOnClickListener(data?.let { BlockClickListener(1, it, this) })
    }
}
