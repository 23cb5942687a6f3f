package com.zomato.library.mediakit.reviews.writereview

import android.view.View
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * Fills the review page's popup from its AlertData; the positive button confirms its action and
 * the negative one cancels with its own. A button without an action is not shown.
 */
class WriteReviewPopupViewHolder(view: View, private val listener: ActionItemListener) {

    private val title: ZTextView = view.requireViewById(R.id.popup_title)
    private val message: ZTextView = view.requireViewById(R.id.popup_message)
    private val positiveButton: ZButton = view.requireViewById(R.id.popup_positive_button)
    private val negativeButton: ZButton = view.requireViewById(R.id.popup_negative_button)

    fun setData(data: AlertData) {
        title.text = data.title?.text
        message.text = data.message?.text
        bindButton(positiveButton, data.positiveAction) { listener.onActionConfirmed(it) }
        bindButton(negativeButton, data.negativeAction) { listener.onActionCancelled(it) }
    }

    private fun bindButton(button: ZButton, data: ButtonData?, onClick: (com.zomato.ui.atomiclib.data.action.ActionItemData) -> Unit) {
        val action = data?.clickAction
        if (action == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.text = data.text
        button.setOnClickListener { onClick(action) }
    }
}
