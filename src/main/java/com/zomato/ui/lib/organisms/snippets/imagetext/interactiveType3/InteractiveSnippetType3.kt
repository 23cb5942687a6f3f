/*
 * Shows a TextView dropdown whose PopupMenu lists the options of a RadioDropdownObject. Choosing
 * an option writes its title and id into the object's selected filter and puts its title on the
 * dropdown. The view keeps its interaction and current data for the click listeners set in init,
 * each of which receives this view; data simply mirrors currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import com.application.edition.login.ui.fragment.ClickDispatcher
import com.application.edition.login.ui.fragment.ClickRouter
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25.RadioDropdownObject

/**
 * A snippet with a dropdown of radio options; tapping the dropdown lists them and the one chosen
 * becomes the selected filter.
 */
class InteractiveSnippetType3(context: Context) : FrameLayout(context) {

    class InteractiveSnippetDataType3(val radioDropdownObject: RadioDropdownObject? = null)

    interface Interaction {
        fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)
        fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)
    }

    var interaction: Interaction? = null
    var currentData: InteractiveSnippetDataType3? = null
    val data: InteractiveSnippetDataType3? get() = currentData
    val dropdownView = TextView(context).also { addView(it) }

    init {
        // Taps on the dropdown and taps on the whole snippet go to two different listeners, both
        // built around this view.
        dropdownView.setOnClickListener(ClickDispatcher(this, 4))
        setOnClickListener(ClickRouter(this, 7))
    }

    fun showRadioDropdown(radioDropdownObject: RadioDropdownObject?, anchor: View) {
        val options = radioDropdownObject?.options ?: return
        val popup = PopupMenu(context, anchor)
        // Each item's id and order are its list index, so the handler maps a choice straight back
        // into options: item id 2 picks options[2].
        options.forEachIndexed { index, option -> popup.menu.add(0, index, index, option.title?.text) }
        popup.setOnMenuItemClickListener { item ->
            val option = options[item.itemId]
            // With no metaData or selectedFilter nothing is stored, yet the dropdown text still
            // changes.
            radioDropdownObject.metaData?.selectedFilter?.apply {
                title = option.title
                id = option.id
            }
            dropdownView.text = option.title?.text
            true
        }
        popup.show()
    }
}
