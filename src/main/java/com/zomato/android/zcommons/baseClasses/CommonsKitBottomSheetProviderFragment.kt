/*
 * Base class for the commons kit's bottom sheets. It caches a lazily created spacing provider and
 * calls initializeViewModel once the view exists. resolveAction turns an action item into either
 * an API call through ApiCallHelper or a handleClickAction call. The helpers change the sheet's
 * state through the BottomSheetDialog behavior. The companion stores a tag in the arguments that
 * names the caller for API calls and is passed to BaseGsonParser.getGson.
 */
package com.zomato.android.zcommons.baseClasses

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.compose.foundation.text.y
import com.google.gson.Gson
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

abstract class CommonsKitBottomSheetProviderFragment : BottomSheetDialogFragment() {

    private var spacingConfigurationProvider: BaseSpacingConfigurationProvider? = null

    /**
     * Hook called from onViewCreated; the host it returns is not used here.
     */
    open fun initializeViewModel(): ClickActionHost? = null

    /**
     * The default provider is built with a lambda that returns 0.
     */
    open fun createSpacingProvider(): BaseSpacingConfigurationProvider = BaseSpacingConfigurationProvider({ 0 })

    /**
     * Created on first call and cached, so createSpacingProvider runs once per fragment instance.
     */
    fun getSpacingConfigurationProvider(): BaseSpacingConfigurationProvider =
        spacingConfigurationProvider ?: createSpacingProvider().also { spacingConfigurationProvider = it }

    /**
     * The default does nothing and returns at once; subclasses that animate override it.
     */
    open suspend fun animateViews(
        context: RecyclerView,
        adapter: UniversalAdapter,
        onScrollListener: View?,
        onSuccess: Function1<*, *>,
        onFailure: Function1<*, *>,
        onCancel: Function1<*, *>,
        onComplete: Function1<*, *>?
    ) = Unit

    /**
     * The default returns 0 for every child.
     */
    open fun getAnimationValue(child: View): Float = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet's view model is created once its view exists.
        initializeViewModel()
    }

    /**
     * Resolves an action through the app's click action handler; an API call action is made here,
     * so that callback hears how it went.
     */
    fun resolveAction(data: ActionItemData?, flowType: FLOW_TYPE, callback: ActionCallback? = null, snippetConfig: Any? = null) {
        // Does nothing when the fragment is not attached to an activity.
        val activity = activity ?: return
        // Only an ApiCallActionData payload takes the API path; null data or any other payload
        // goes to handleClickAction.
        val apiCallActionData = data?.actionData as? ApiCallActionData
        if (apiCallActionData != null) {
            // The tag from the arguments names the caller, with TAG as the fallback. The activity
            // is held weakly, and context, which may be null, and callback are passed through as
            // they are.
            ApiCallHelper.call(arguments?.getString(COMMONS_KIT_TAG) ?: TAG, apiCallActionData, WeakReference(activity), context, callback)
        } else {
            // When y.a is null the call is skipped and the action is dropped.
            y.a?.handleClickAction(activity, data)
        }
    }

    /**
     * With no tag in the arguments, getGson receives null.
     */
    fun getGson(): Gson = BaseGsonParser.getGson(arguments?.getString(COMMONS_KIT_TAG))

    /**
     * requireView throws IllegalStateException before onCreateView and after onDestroyView.
     */
    fun getSheetRootView(): View = requireView()

    /** The sheet's frame inside the dialog, which carries the BottomSheetBehavior. */
    fun getBackgroundView(): View = requireView().parent as? View ?: requireView()

    fun setupRootView(view: View, height: Int) {
        // Does nothing for a height of 0 or below. Otherwise it sets the height on the existing
        // layout params, or gives a view without params new MATCH_PARENT by height params: 600
        // gives a full-width view 600 px tall.
        if (height > 0) view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).apply { this.height = height }
    }

    /**
     * Acts only when the dialog is a BottomSheetDialog; before the dialog exists the call does
     * nothing.
     */
    fun setBottomSheetState(state: Int) {
        (dialog as? BottomSheetDialog)?.behavior?.state = state
    }

    /** Collapses the sheet to its peek height, so the screen behind it shows. */
    fun showSheetAsBackground() = setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED)

    /**
     * Expands the sheet to full height, the reverse of showSheetAsBackground.
     */
    fun showSheetAsUsual() = setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)

    fun showSheet(manager: FragmentManager, tag: String?) {
        // After the manager has saved state, a show commit would throw IllegalStateException, so
        // the sheet is simply not shown then.
        if (!manager.isStateSaved) show(manager, tag)
    }

    /**
     * Allowing state loss lets the dismissal go through after state is saved, where dismiss would
     * throw.
     */
    fun dismissSheet() = dismissAllowingStateLoss()

    /** Run when the sheet is cancelled (back press, outside tap); null cancels with nothing else. */
    open fun getCancelCallback(): (() -> Unit)? = null

    /**
     * The default does nothing.
     */
    open fun onBottomSheetDismissed() = Unit

    companion object {
        /**
         * The argument key under which the tag is stored.
         */
        const val COMMONS_KIT_TAG = "commons_kit_tag"
        const val TAG = "CommonsKitBottomSheetProviderFragment"

        @JvmStatic
        fun putCommonsKitTag(bundle: Bundle?, tag: String?) {
            bundle?.putString(COMMONS_KIT_TAG, tag)
        }

        /**
         * addCommonsKitTag, setCommonsKitTag and addTag all delegate to putCommonsKitTag.
         */
        @JvmStatic
        fun addCommonsKitTag(bundle: Bundle?, tag: String?) = putCommonsKitTag(bundle, tag)

        @JvmStatic
        fun setCommonsKitTag(bundle: Bundle?, tag: String?) = putCommonsKitTag(bundle, tag)

        @JvmStatic
        fun addTag(bundle: Bundle?, tag: String?) = putCommonsKitTag(bundle, tag)
    }
}
