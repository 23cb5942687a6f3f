package com.application.zomato.gooutandroid.edit_shortcuts

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.edition.commons.base.ActivityReference
import java.lang.ref.WeakReference

/** The toolbar snippet's clicks run as click actions on the page's activity. */
class ToolbarInteractionListener(reference: WeakReference<FragmentActivity>) : ActivityReference(reference)

/** Typing narrows the shortcuts that are not chosen yet to those whose title holds the text. */
class SearchBarListener(val fragment: EditShortcutsFragment) : com.application.zomato.eduikit.searchbar.SearchBarListener {

    override fun onTextChanged(text: String) {
        fragment.viewModel.searchText = text
        fragment.viewModel.updateUnselectedShortcuts(fragment.viewModel.selectedShortcuts)
    }

    override fun onTextChanged(text: String, isEdit: Boolean) = onTextChanged(text)

    override fun onSearchBarTapped() {}

    override fun onSearchDismissed() {
        fragment.binding.searchBar.clearText()
    }
}

/** Saves the choice; the page closes once the server has it. */
class ButtonClickListener(val fragment: EditShortcutsFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.saveShortcuts()
}

/** Once the toolbar's container is laid out, the header starts below it; the listener then removes itself. */
class LayoutChangeListener(val fragment: EditShortcutsFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        v.removeOnLayoutChangeListener(this)
        val header = fragment.binding.header
        header.setPadding(header.paddingLeft, v.height, header.paddingRight, header.paddingBottom)
    }
}
