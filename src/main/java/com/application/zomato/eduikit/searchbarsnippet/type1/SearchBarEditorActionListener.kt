/*
 * Handles editor actions from the snippet's edit text. On Done it clears the search bar's focus,
 * hides the keyboard and returns true to mark the action as handled. Any other action returns
 * false.
 */
package com.application.zomato.eduikit.searchbarsnippet.type1

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.zomato.commons.helpers.ActionHelper

class SearchBarEditorActionListener(private val snippet: EdSearchBarSnippetType1) : TextView.OnEditorActionListener{
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var isUsed = false
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                run {
                    snippet.searchBar?.setInputFocus(false)
                    ActionHelper.hideKeyboard(v, snippet.context)
                    isUsed = true
                }
            }
        }
        return isUsed
    }
}
