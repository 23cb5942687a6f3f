package com.application.zomato.gooutandroid;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.application.zomato.gooutandroid.debug.DebugDrawerHelper;
import com.application.zomato.gooutandroid.debug.DebugDrawerHelper_Factory;
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity;
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivityInjector;
import com.application.zomato.gooutandroid.deeplink.DeeplinkRepository;
import com.application.zomato.gooutandroid.deeplink.DeeplinkService;
import com.application.zomato.gooutandroid.deeplink.DeeplinkViewModel;
import com.application.zomato.gooutandroid.deeplink.DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory;
import com.application.zomato.gooutandroid.deeplink.ResolveLinksModule_ProvidesResolveLinksServiceFactory;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.quavaren.locationsearch.LocationModule_ProvidesLocationServiceFactory;
import com.quavaren.locationsearch.LocationSearchRepository;
import com.quavaren.locationsearch.LocationSearchService;
import com.quavaren.locationsearch.SearchLocationViewModel;
import com.quavaren.locationsearch.SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory;

import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The application's component, with the activity-retained, activity, fragment and view-model components below it.
 * It takes the place of DistrictApp_HiltComponents$SingletonC, $ActivityC and $FragmentC and of GoOutViewModelComponent
 * while those name classes that are not written yet.
 */
public final class DistrictAppComponent implements DistrictApp_GeneratedInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  public final Application application;

  public final Provider<DeeplinkService> deeplinkServiceProvider;

  public final Provider<LocationSearchService> locationSearchServiceProvider;

  @SuppressWarnings("unchecked")
  public DistrictAppComponent(Application application) {
    this.application = application;
    this.deeplinkServiceProvider = DoubleCheck.provider(new ResolveLinksModule_ProvidesResolveLinksServiceFactory());
    this.locationSearchServiceProvider = DoubleCheck.provider(new LocationModule_ProvidesLocationServiceFactory());
  }

  @Override
  public void injectDistrictApp(DistrictApp districtApp) {
    districtApp.debugDrawerHelper = (DebugDrawerHelper) new DebugDrawerHelper_Factory().get();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(this);
  }

  static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    final DistrictAppComponent appComponent;

    SavedStateHandleHolder savedStateHandleHolder;

    ActivityRetainedCBuilder(DistrictAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(appComponent);
    }
  }

  static final class ActivityRetainedCImpl implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    final DistrictAppComponent appComponent;

    final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    ActivityRetainedCImpl(DistrictAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(appComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }
  }

  static final class ActivityCBuilder implements ActivityComponentBuilder {
    final DistrictAppComponent appComponent;

    Activity activity;

    ActivityCBuilder(DistrictAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent);
    }
  }

  static final class ActivityCImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, DeeplinkActivityInjector {
    final DistrictAppComponent appComponent;

    ActivityCImpl(DistrictAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DeeplinkActivity deeplinkActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent));
    }

    public Set<String> getViewModelKeys() {
      return ImmutableSet.of((String) new DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory().get(),
          (String) new SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory().get());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(this);
    }
  }

  static final class FragmentCBuilder implements FragmentComponentBuilder {
    final ActivityCImpl activityComponent;

    Fragment fragment;

    FragmentCBuilder(ActivityCImpl activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(activityComponent);
    }
  }

  static final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent, com.application.edition.cart.base.CartFragmentInjector,
      com.application.edition.commons.bottomsheet.BottomSheetFragmentInjector,
      com.application.edition.commons.bottomsheet.form.FormBottomSheetFragmentInjector,
      com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheetFragmentInjector,
      com.application.edition.commons.details.ui.DetailsFragmentInjector,
      com.application.edition.commons.generic_form.GenericFormFragmentInjector,
      com.application.edition.commons.notification.NotificationFragmentInjector,
      com.application.edition.paybillcart.PayBillCartFragmentInjector,
      com.application.zomato.gooutandroid.edit_profile.EditProfileFragmentInjector,
      com.quavaren.locationsearch.LocationSearchFragmentInjector,
      com.quavaren.webkit.dtwebview.DTWebViewFragmentInjector,
      com.quavaren.webkit.webview.ui.WebViewFragmentInjector {
    final ActivityCImpl activityComponent;

    FragmentCImpl(ActivityCImpl activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityComponent.getHiltInternalFactoryFactory();
    }
  }

  static final class ViewModelCImpl extends DistrictApp_HiltComponents$ViewModelC {
    final DistrictAppComponent appComponent;

    final SavedStateHandle savedStateHandle;

    ViewModelCImpl(DistrictAppComponent appComponent, SavedStateHandle savedStateHandle) {
      this.appComponent = appComponent;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public ImmutableMap viewModelProviders() {
      Provider<DeeplinkViewModel> deeplinkViewModelProvider =
          () -> new DeeplinkViewModel(new DeeplinkRepository(appComponent.deeplinkServiceProvider.get()));
      Provider<SearchLocationViewModel> searchLocationViewModelProvider =
          () -> new SearchLocationViewModel(new LocationSearchRepository(appComponent.locationSearchServiceProvider.get()));
      return ImmutableMap.of(new DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory().get(), deeplinkViewModelProvider,
          new SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory().get(), searchLocationViewModelProvider);
    }
  }
}
