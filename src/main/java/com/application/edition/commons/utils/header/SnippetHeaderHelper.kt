package com.application.edition.commons.utils.header

import android.view.View
import androidx.fragment.app.Fragment
import com.application.edition.commons.base.BaseSnippetInteraction
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.application.zomato.eduikit.utils.createViewRenderers
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

/**
 * A page's header snippet: drawn by the app's snippet renderers, its actions handled for the page.
 */
object SnippetHeaderHelper {

    fun setupHeader(fragment: Fragment, appBarLayout: AppBarLayout?, snippetLayout: SingleSnippetLayout?, backView: View?, titleView: View?) {
        snippetLayout?.setViewRendererList(createViewRenderers(BaseSnippetInteraction(WeakReference(fragment)), lifecycleOwner = fragment))
        backView?.setOnClickListener { fragment.activity?.onBackPressedDispatcher?.onBackPressed() }
        appBarLayout?.setExpanded(true, false)
    }

    fun setHeader(fragment: Fragment, data: UniversalRvData?, container: View?, snippetLayout: SingleSnippetLayout?) {
        if (snippetLayout != null && snippetLayout.currentData == null) setupHeader(fragment, null, snippetLayout, null, null)
        snippetLayout?.setData(data)
        container?.visibility = if (data == null) View.GONE else View.VISIBLE
    }
}
