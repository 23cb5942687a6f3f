/*
 * Builds fixed lists of view renderers for different screens. Each factory constructs new renderer
 * instances from one ActivityReference on every call and passes them, together with that
 * reference, to createViewRenderers.
 */
package com.application.zomato.eduikit.utils

import com.application.edition.commons.utils.EmptySnippetRenderer
import com.application.edition.commons.base.ActivityReference
import com.application.zomato.eduikit.checkbox.type2.CheckBoxType2VR
import com.application.zomato.eduikit.imagesnippet.type_profile.EdImageSnippetTypeProfileVR
import com.application.zomato.eduikit.imagetext.type6.EdImageTextSnippetType6VR
import com.application.zomato.eduikit.pillsnippet.shortcut_pill.ShortcutsPillVR
import com.application.zomato.eduikit.textsnippet.type4.EdTextSnippetType4VR
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetType2VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

object EdAdapterFactory {
    @JvmStatic
    fun createAdapter(listener: ActivityReference): List<ViewRenderer> =
        createViewRenderers(listener, listOf(EdTextFieldSnippetType2VR(listener), CheckBoxType2VR(listener), EdImageSnippetTypeProfileVR(listener)))
}

/**
 * Unlike the other lists, this one adds EmptySnippetRenderer as a shared object rather than a
 * newly built instance.
 */
object CartRendererFactory {
    @JvmStatic
    fun getRendererList(listener: ActivityReference): List<ViewRenderer> =
        createViewRenderers(listener, listOf(EdImageTextSnippetType6VR(listener), EdTextSnippetType4VR(listener), EdTextFieldSnippetType2VR(listener), EmptySnippetRenderer))
}

object EdListFactory {
    @JvmStatic
    fun createItems(baseInteractionListener: ActivityReference): List<ViewRenderer> =
        createViewRenderers(baseInteractionListener, listOf(EdImageTextSnippetType6VR(baseInteractionListener), CheckBoxType2VR(baseInteractionListener)))
}

object ViewRendererUtils {
    /**
     * JvmOverloads gives Java callers a one-argument form that uses a spanCount of 1.
     */
    @JvmStatic
    @JvmOverloads
    fun getPillViewRenderers(listener: ActivityReference, spanCount: Int = 1): List<ViewRenderer> =
        listOf(ShortcutsPillVR(listener, spanCount))

    /**
     * Feeds the pill list from getPillViewRenderers through createViewRenderers.
     */
    @JvmStatic
    fun getViewRenderers(listener: ActivityReference): List<ViewRenderer> =
        createViewRenderers(listener, getPillViewRenderers(listener))
}
