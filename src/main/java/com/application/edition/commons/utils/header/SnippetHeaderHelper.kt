package com.application.edition.commons.utils.header

import android.view.View
import androidx.fragment.app.Fragment
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.application.zomato.eduikit.utils.EdListFactory
import com.application.zomato.eduikit.utils.GenericHeaderData
import java.lang.ref.WeakReference

object SnippetHeaderHelper {

    fun setUpHeader(fragment: Fragment, data: GenericHeaderData?, container: SingleSnippetLayout?, headerPayload: Any?, toolbarPayload: Any?) {
        container ?: return
        container.setViewRendererList(EdListFactory.createItems(ActivityReference(WeakReference(fragment))))
        container.initView(data?.toolbarSnippetData, headerPayload ?: toolbarPayload)
    }

    fun setHeader(fragment: Fragment, data: GenericHeaderData?, headerContainer: View?, snippetLayout: SingleSnippetLayout?) {
        headerContainer?.visibility = if (data?.toolbarSnippetData == null) View.GONE else View.VISIBLE
        setUpHeader(fragment, data, snippetLayout, null, null)
    }
}
