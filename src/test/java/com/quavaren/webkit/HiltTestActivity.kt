/*
 * Gives Robolectric tests an activity and an application whose Hilt generated components are built
 * by hand instead of by Dagger. The activity's component hands out a fragment component builder.
 * Every fragment component it builds implements the listed fragment injector interfaces and
 * supplies a view model factory, whose keys and providers come from the shared viewModels map.
 * Because that map lives in a companion object, it is global to the test process: tests fill it
 * before a fragment asks for a view model and reset it afterwards.
 */
package com.quavaren.webkit

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.application.zomato.gooutandroid.edit_profile.EditProfileFragmentInjector
import com.application.edition.cart.base.CartFragmentInjector
import com.application.edition.commons.bottomsheet.BottomSheetFragmentInjector
import com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheetFragmentInjector
import com.application.edition.commons.details.ui.DetailsFragmentInjector
import com.application.edition.commons.notification.NotificationFragmentInjector
import com.application.edition.paybillcart.PayBillCartFragmentInjector
import com.application.edition.promo.base.PromoFragmentInjector
import com.application.zomato.gooutandroid.profile.ProfileFragmentInjector
import com.quavaren.locationsearch.LocationSearchFragmentInjector
import com.application.zomato.gooutandroid.home.search.SearchFragmentInjector
import com.application.zomato.gooutandroid.genericListing.GenericListingFragmentInjector
import com.quavaren.webkit.dtwebview.DTWebViewFragmentInjector
import com.quavaren.webkit.webview.ui.WebViewFragmentInjector
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider

/**
 * Hosts Hilt fragments in tests: its components hand the fragments their injectors and build the
 * view models named in [viewModels] the way the app's view model component does.
 */
class HiltTestActivity : FragmentActivity(), GeneratedComponentManager<Any> {

    companion object {
        /**
         * Maps a view model class name to a lambda that creates it. Each provider calls its lambda
         * on every get, so every request builds a new instance.
         */
        var viewModels: Map<String, () -> ViewModel> = emptyMap()
    }

    private class ViewModelC : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Rebuilt from viewModels on each call, so the map's contents at request time are the ones
         * that count.
         */
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.mapValues { (_, create) -> Provider { create() } }

        /**
         * Offers no assisted view model factories.
         */
        override fun getHiltViewModelAssistedMap(): Map<String, Any> = emptyMap()
    }

    /**
     * Hilt casts the fragment component to the hosted fragment's injector interface. A fragment
     * can be hosted here only if its injector interface is in this list.
     */
    private class FragmentC : FragmentComponent, GeneratedComponent, WebViewFragmentInjector, DTWebViewFragmentInjector, SearchFragmentInjector, GenericListingFragmentInjector,
        LocationSearchFragmentInjector, ProfileFragmentInjector, EditProfileFragmentInjector, CartFragmentInjector, DetailsFragmentInjector, PromoFragmentInjector,
        PayBillCartFragmentInjector, RemindMeBottomSheetFragmentInjector, NotificationFragmentInjector, BottomSheetFragmentInjector, com.application.edition.commons.bottomsheet.form.FormBottomSheetFragmentInjector, com.application.edition.crystal.ui.CrystalFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        /**
         * Takes the key set from viewModels at the moment a fragment asks for its default factory.
         * The providers are looked up later, through ViewModelC.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModels.keys, object : ViewModelComponentBuilder {
                // Saved state and lifecycle are ignored: each setter returns the builder, and
                // build always returns a fresh ViewModelC.
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = ViewModelC()
            })
    }

    /**
     * The entry point that Hilt finds through generatedComponent. The fragment passed to the
     * builder is ignored, so every fragment gets a new component of the same kind.
     */
    private val component = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = FragmentC()
        }
    }

    override fun generatedComponent(): Any = component
}

class HiltTestApplication : Application(), GeneratedComponentManager<Any> {
    private val component = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        // Supplies no flag values to this entry point.
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
    }

    override fun generatedComponent(): Any = component
}
