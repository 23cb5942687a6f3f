/*
 * A view holder that lists a capped number of text items and shows a view-all button only when
 * some items are hidden. bind stores the data, computes the cap, rebuilds the rows through
 * showItems and toggles the button. The button's click listener is a ContainerClickDispatcher
 * given this holder and the value 5.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.eduikit.container.type1.ContainerClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The item view is a new vertical LinearLayout that wraps both given views, so neither may already
 * have a parent, or addView throws.
 */
class AddRatingSnippetType3Holder(val itemsContainer: LinearLayout, val viewAllButton: View) :
    RecyclerView.ViewHolder(LinearLayout(itemsContainer.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(itemsContainer)
        addView(viewAllButton)
    }) {

    var snippetData: AddRatingSnippetType3Data? = null

    init {
        viewAllButton.setOnClickListener(ContainerClickDispatcher(this, 5))
    }

    fun bind(data: AddRatingSnippetType3Data?) {
        snippetData = data
        // Example: with 5 items, visibleCount 3 shows 3 rows and the button; null shows all 5 and
        // hides it; 10 shows 5 and hides it. A negative visibleCount makes take throw.
        val count = data?.viewAllConfig?.visibleCount ?: data?.items?.size ?: 0
        showItems(data, count)
        viewAllButton.visibility = if (count < (data?.items?.size ?: 0)) View.VISIBLE else View.GONE
    }

    fun showItems(data: AddRatingSnippetType3Data?, count: Int) {
        // Clears the earlier rows first, so rebinding replaces them instead of appending
        // duplicates.
        itemsContainer.removeAllViews()
        data?.items?.take(count)?.forEach { item ->
            itemsContainer.addView(TextView(itemsContainer.context).apply { text = item.text })
        }
    }
}

class AddRatingSnippetType3Data(
    val items: List<TextData>? = null,
    val viewAllConfig: ViewAllConfig? = null
) : UniversalRvData

class ViewAllConfig(val visibleCount: Int? = null, val bottomButton: ButtonData? = null)
