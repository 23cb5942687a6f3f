/*
 * Vertical layout of two ZButtons bound from ContainerSnippetDataType1. Each button is hidden with
 * GONE when its data is null, so null data hides both. @JvmOverloads generates the shorter
 * constructors, including the (Context, AttributeSet) one that XML inflation uses.
 */
package com.application.zomato.eduikit.container.type1

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ContainerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ContainerSnippetDataType1> {

    var currentData: ContainerSnippetDataType1? = null
    val rightButton = ZButton(context)
    val rightBottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(rightButton)
        addView(rightBottomButton)
        // Click dispatchers are attached once here with this view and index 0; setData never
        // replaces them.
        rightButton.setOnClickListener(ContainerClickDispatcher(this, 0))
        rightBottomButton.setOnClickListener(ContainerEditClickDispatcher(this, 0))
    }

    override fun setData(data: ContainerSnippetDataType1?) {
        currentData = data
        rightButton.bindButtonData(data?.rightButtonData)
        rightButton.visibility = if (data?.rightButtonData == null) View.GONE else View.VISIBLE
        rightBottomButton.bindButtonData(data?.rightBottomButtonData)
        rightBottomButton.visibility = if (data?.rightBottomButtonData == null) View.GONE else View.VISIBLE
    }

    interface Interaction {
        fun onRightButtonClicked(action: ActionItemData?)
        fun onRightBottomButtonClicked(action: ActionItemData?)
    }
}
