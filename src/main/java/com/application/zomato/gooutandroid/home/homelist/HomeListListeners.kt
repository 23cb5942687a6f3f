package com.application.zomato.gooutandroid.home.homelist

import android.animation.AnimatorSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.application.edition.commons.utils.sticky.StickyHelper
import com.application.zomato.eduikit.searchbarsnippet.type1.EdSearchBarSnippetDataType1
import com.application.zomato.eduikit.tabsnippet.base.TabItemData
import com.application.zomato.eduikit.tabsnippet.base.TabSnippetListener
import com.application.zomato.gooutandroid.location.PreHomeViewModel
import com.google.android.material.appbar.AppBarLayout
import com.quavaren.snippetregistrykt.protos.SwitchTabActionData
import com.zomato.commons.events.BusEvent
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.util.WeakHashMap

/** Lets the renderers of one adapter share a running animation and its offset. */
interface AnimationDataInterface {
    fun getTranslation(): Float

    fun getAnimatorSet(): AnimatorSet?

    fun setTranslation(newTranslation: Float)

    fun setAnimatorSet(newAnimatorSet: AnimatorSet?)
}

private val animationProviders = WeakHashMap<UniversalAdapter, AnimationDataInterface>()

fun UniversalAdapter.setAnimationDataProvider(provider: AnimationDataInterface?) {
    if (provider == null) animationProviders.remove(this) else animationProviders[this] = provider
}

val UniversalAdapter.animationDataProvider: AnimationDataInterface?
    get() = animationProviders[this]

/**
 * A tapped tab asks for the switch; once the fragment has faded the old tab out and the view model
 * has selected the new one, [HomeListDeferredTask] loads it.
 */
class HomeTabInteraction(private val fragment: HomeListFragment) : TabSnippetListener {

    init {
        fragment.viewModel.tabSwitchedEvent.observe(fragment.viewLifecycleOwner) { data ->
            fragment.view?.post(HomeListDeferredTask(fragment, data, 0))
        }
    }

    override fun onTabsShown() {}

    override fun onTabsHidden() {}

    override fun onTabSelected(item: TabItemData?) {
        val id = item?.id ?: return
        fragment.viewModel.onSwitchTabAction(SwitchTabActionData(tab_id = id, post_body = mapOf("tab_id" to id)))
    }
}

/** The overlay over the header fades in as the header collapses. */
class HomeAppBarOffsetListener(private val fragment: HomeListFragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val fraction = if (range == 0) 0f else -verticalOffset / range.toFloat()
        fragment.binding?.overlay?.alpha = fraction
        if ((fraction > 0f) != (fragment.viewModel.overlayVisibility.value == true)) {
            fragment.viewModel.overlayVisibility.value = fraction > 0f
        }
    }
}

/** A location change elsewhere resolves the location again, which then reloads home. */
class EDRefreshLocationEventObserver(private val fragment: HomeListFragment) : Observer<BusEvent> {
    override fun onChanged(value: BusEvent) {
        val activity = fragment.activity ?: return
        ViewModelProvider(activity)[PreHomeViewModel::class.java].fetchLocation()
    }
}

/** A search bar snippet in the list pins under the header once scrolled past; pull-to-refresh waits until it unpins. */
class HomeStickyHeaderListener(private val fragment: HomeListFragment) : StickyHelper.StickyListener {
    override fun isSticky(item: UniversalRvData) = item is EdSearchBarSnippetDataType1

    override fun onStickyChanged(item: UniversalRvData?) {
        fragment.setPullToRefreshEnabled(item == null && fragment.viewModel.pullToRefreshEnabled.value)
    }
}

/** A refresh_pages tab refresh reloads home as pull-to-refresh does. */
class HomeTabRefreshObserver(private val fragment: HomeListFragment) : Observer<BusEvent> {
    override fun onChanged(value: BusEvent) = fragment.retryLoad()
}
