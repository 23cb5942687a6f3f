/*
 * Gives the snippet layouts in a fragment's header the renderer list built for that fragment, then
 * binds header data and shows or hides the header from whether there is data. setHeader sets the
 * container's visibility first, then hands the layout to setUpHeader, which sets renderers before
 * calling initView.
 */
package com.application.edition.commons.utils.header

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.custom.SingleSnippetLayout
import com.application.zomato.eduikit.utils.EdListFactory
import com.application.zomato.eduikit.utils.GenericHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.lang.ref.WeakReference

object SnippetHeaderHelper {

    /**
     * Gives every snippet layout under [root], and [toolbar], the renderers of the page's snippets, with the
     * fragment as their action listener.
     */
    @JvmStatic
    @JvmOverloads
    fun setupHeader(
        fragment: Fragment,
        root: View?,
        toolbar: SingleSnippetLayout?,
        headerPayload: Any? = null,
        toolbarPayload: Any? = null
    ) {
        // One renderer list is made per call and shared by every layout found and the toolbar; the
        // fragment is held through a WeakReference.
        val renderers = EdListFactory.createItems(ActivityReference(WeakReference(fragment)))
        // This is a depth-first walk. A SingleSnippetLayout takes the renderers and its children
        // are not visited, other ViewGroups recurse, and plain views or null are ignored.
        fun visit(view: View?) {
            when (view) {
                is SingleSnippetLayout -> view.setViewRendererList(renderers)
                is ViewGroup -> for (i in 0 until view.childCount) visit(view.getChildAt(i))
            }
        }
        visit(root)
        toolbar?.setViewRendererList(renderers)
    }

    /**
     * Shows [data] in [container]; without data the header layout is hidden.
     */
    @JvmStatic
    fun bindHeader(fragment: Fragment, data: UniversalRvData?, container: SingleSnippetLayout?, headerLayout: View?) {
        container?.setData(data)
        headerLayout?.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    fun setUpHeader(fragment: Fragment, data: GenericHeaderData?, container: SingleSnippetLayout?, headerPayload: Any?, toolbarPayload: Any?) {
        // Nothing happens without a container. When both payloads are non-null, the header payload
        // wins over the toolbar payload.
        container ?: return
        container.setViewRendererList(EdListFactory.createItems(ActivityReference(WeakReference(fragment))))
        container.initView(data?.toolbarSnippetData, headerPayload ?: toolbarPayload)
    }

    fun setHeader(fragment: Fragment, data: GenericHeaderData?, headerContainer: View?, snippetLayout: SingleSnippetLayout?) {
        // Visibility depends only on toolbarSnippetData, so non-null data with no toolbar snippet
        // still hides the container.
        headerContainer?.visibility = if (data?.toolbarSnippetData == null) View.GONE else View.VISIBLE
        setUpHeader(fragment, data, snippetLayout, null, null)
    }
}
