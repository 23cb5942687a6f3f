/*
 * Both button callbacks pass the action, which may be null, and the weak activity reference to the
 * handler unchanged, so null actions and an activity that has since been collected are left
 * entirely to the handler to deal with.
 */
package com.application.zomato.gooutandroid.clickaction

import androidx.fragment.app.FragmentActivity
import com.application.zomato.eduikit.popup.type1.PopupType1View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/**
 * Runs the tapped button's action through the click action handler; dismissing runs nothing.
 */
open class PopupType1ActionListener(
    val clickActionHandler: EdClickActionHandler,
    val activity: WeakReference<FragmentActivity>
) : PopupType1View.Interaction {

    override fun onButton1Clicked(clickAction: ActionItemData?) = clickActionHandler.handleClickAction(activity, clickAction)

    override fun onButton2Clicked(clickAction: ActionItemData?) = clickActionHandler.handleClickAction(activity, clickAction)

    override fun onDismissed() {}
}
