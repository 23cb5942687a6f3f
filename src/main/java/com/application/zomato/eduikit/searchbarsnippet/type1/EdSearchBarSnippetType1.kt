/*
 * A RecyclerView snippet view made of a DTSearchBar, a right button and a title. initViews looks
 * up the children once, routes right-button clicks to ContainerEditClickDispatcher, and routes the
 * keyboard's Done action to SearchBarEditorActionListener. setData stores the item and then
 * rebinds the placeholder, search listener, button, edit mode and input type on each call. Events
 * leave through the Interaction given at construction; when it is null, they are dropped.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo

import com.application.zomato.district.R
import com.application.zomato.eduikit.container.type1.ContainerEditClickDispatcher
import com.application.zomato.eduikit.searchbar.DTSearchBar
import com.application.zomato.eduikit.searchbar.DTSearchBarData
import com.application.zomato.eduikit.searchbar.SearchBarListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.BaseSnippetView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class EdSearchBarSnippetType1 @JvmOverloads constructor(
    val mContext: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : BaseSnippetView(
    mContext,
    attrs,
    defStyleAttr
), DataBindable<EdSearchBarSnippetDataType1> {

    /**
     * The child views are nullable because they exist only after initViews has run. The listener
     * and setData reach them through these fields.
     */
    var searchBar: DTSearchBar? = null
    var rightButton: ZButton? = null
    var titleView: StaticTextView? = null
    /**
     * Only setData writes this, so it always holds the last non-null item that was bound.
     */
    var data: EdSearchBarSnippetDataType1? = null
        private set

    override fun getLayoutId(): Int {
        return R.layout.searchbar_snippet_type_1
    }

    override fun initViews(view: View) {
        super.initViews(view)
        searchBar = findViewById(R.id.searchBar)
        rightButton = findViewById(R.id.right_button)
        titleView = findViewById(R.id.title)
        rightButton?.setOnClickListener(
            ContainerEditClickDispatcher(
                this,
                1
            )
        )
        // This makes the keyboard show a Done key, whose action SearchBarEditorActionListener
        // handles.
        searchBar?.getEditText()?.imeOptions = EditorInfo.IME_ACTION_DONE
        searchBar?.getEditText()?.setOnEditorActionListener(
            SearchBarEditorActionListener(this)
        )

    }

    override fun setData(item: EdSearchBarSnippetDataType1?) {
        // A null item returns early, so the view keeps showing whatever was bound before.
        if (item == null) return
        this.data = item
        val isSearchBarEnabled = item.isSearchBarEnabled

        // A missing placeholder is passed as an empty string rather than null.
        searchBar?.let {
            it.setSearchBarData(
                DTSearchBarData(
                    placeholder = data?.placeholder ?: ""
                )
            )
        }
        // A new listener replaces the old one on every bind. A tap clears the current text before
        // reporting a submit, and typed text is forwarded as it changes.
        searchBar?.setDtSearchBarListener(object : SearchBarListener {
            override fun onSearchBarTapped() {
                searchBar?.clearText()
                interaction?.onSearchSubmitted()
            }

            override fun onSearchDismissed() {
            }

            override fun onTextChanged(text: String) {
                interaction?.onSearchTextChanged(text)
            }
        })

        rightButton?.bindButtonData(data?.rightButtonData, R.dimen.dimen_0)
        // A disabled search bar only forwards taps to the click action
        if (data?.isSearchBarEnabled != true)
            // When editing is disabled, the tap sends the item's clickAction, which may be null,
            // to the interaction. Otherwise the edit text is made focusable.
            searchBar?.setOnClickListenerWithEditDisabled {
                interaction?.onClickAction(data?.clickAction)
            }
        else searchBar?.binding?.editText?.isFocusable = true
        // The input type is set on every bind, so a recycled view does not keep the caps flag from
        // an earlier item. A value of true adds TYPE_TEXT_FLAG_CAP_CHARACTERS; false or null gives
        // plain TYPE_CLASS_TEXT.
        if(data?.isCapsOn == true) {
            searchBar?.getEditText()?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }else {
            searchBar?.getEditText()?.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    /**
     * These are the callbacks the hosting screen implements to receive this snippet's search and
     * click events.
     */
    interface Interaction {
        fun onSearchTextChanged(text: String)
        fun onClickAction(action: ActionItemData?)
        fun onActionItemSelected(actionItem: ActionItemData?, buttonData: String?)
        fun onSearchSubmitted()
    }
}
