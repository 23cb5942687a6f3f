/*
 * FrameLayout for the scratch card game that holds two settable references: an Interaction whose
 * onLockClicked takes a click action and a view, and a touchView.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ScratchCardGameSnippet(context: Context) : FrameLayout(context) {

    interface Interaction {
        fun onLockClicked(clickAction: ActionItemData?, lockView: View?)
    }

    var interaction: Interaction? = null

    var touchView: View? = null
}
