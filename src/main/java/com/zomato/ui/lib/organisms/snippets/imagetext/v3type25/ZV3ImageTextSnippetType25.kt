/*
 * A frame-layout snippet for a radio dropdown. Its data nests the options, the selected filter and
 * an open flag, and updateDropdownData shows the selected filter's title on a TextView anchor
 * added at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.dpToPx

class ZV3ImageTextSnippetType25(context: Context) : FrameLayout(context) {

    class Option(val title: TextData? = null, val id: String? = null)

    class SelectedFilter(var title: TextData? = null, var id: String? = null)

    class MetaData(val selectedFilter: SelectedFilter? = null, var isOpen: Boolean = false)

    class RadioDropdownObject(val options: List<Option>? = null, val metaData: MetaData? = null)

    class InteractiveSnippetData(val radioDropdownObject: RadioDropdownObject? = null)

    class Data(val interactiveSnippetData: InteractiveSnippetData? = null)

    var currentData: Data? = null
    /**
     * Converted from dp to pixels once, when the view is created.
     */
    val optionPadding = dpToPx(12)
    val defaultOptionWidth = dpToPx(160)
    val dropdownAnchorView: View? = TextView(context).also { addView(it) }

    /**
     * Any null link in the chain metaData, selectedFilter, title sets the anchor's text to null.
     */
    fun updateDropdownData(radioDropdownObject: RadioDropdownObject) {
        (dropdownAnchorView as? TextView)?.text = radioDropdownObject.metaData?.selectedFilter?.title?.text
    }
}
