/*
 * Dagger/Hilt component tree for the application. The top component holds one lazily created,
 * cached instance of each network service and repository, and builds the activity-retained,
 * activity and fragment components beneath it. Every lower component keeps a path back to this top
 * one and fills activity and fragment fields from it, mostly with a new EdClickActionHandler per
 * injection. Providers wrapped in DoubleCheck create their object on the first get() and return
 * that same object afterwards. The one NotificationBlockerHelper Lazy is the state shared across
 * handlers and fragments.
 */
package com.application.zomato.gooutandroid;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import com.application.edition.cart.base.CartApiService;
import com.application.edition.cart.base.PaymentService;
import com.application.edition.commons.bottomsheet.remindme.RemindMeService;
import com.application.edition.commons.details.repo.GenericDetailsService;
import com.application.edition.commons.generic_form.GenericFormService;
import com.application.edition.commons.notification.NotificationBlockerHelper;
import com.application.edition.commons.notification.NotificationBlockerService;
import com.application.edition.commons.utils.SingleActivityHandler;
import com.application.edition.promo.base.OfferWallService;
import com.application.zomato.gooutandroid.activity.OnBoardingActivity;
import com.application.zomato.gooutandroid.activity.OnBoardingActivityInjector;
import com.application.zomato.gooutandroid.appstart.AppStartService;
import com.application.zomato.gooutandroid.clickaction.EdClickActionHandler;
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsFragment;
import com.application.zomato.gooutandroid.home.homelist.HomeListFragment;
import com.application.zomato.gooutandroid.home.ui.HomeActivity;
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsModule_ProvidesEditShortcutsServiceFactory;
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsService;
import payments.zomato.paymentkit.PaymentKitStandIn;
import com.application.edition.commons.aerobar.AerobarService;
import com.application.edition.commons.discovery.repo.DiscoveryService;
import com.application.edition.crystal.repo.OfflineStore;
import com.application.edition.crystal.service.CrystalService;
import com.application.edition.login.ui.repo.LoginRepository;
import com.application.edition.login.ui.service.AuthApi;
import com.application.edition.network.NetworkUtilsKt;
import com.application.zomato.gooutandroid.accountSettings.AccountSettingsService;
import com.application.zomato.gooutandroid.edit_profile.EditProfileModule_ProvidesEditProfileServiceFactory;
import com.application.zomato.gooutandroid.edit_profile.EditProfileService;
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadModule_ProvidesImageUploadServiceFactory;
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadService;
import com.application.zomato.gooutandroid.genericListing.GenericListingService;
import com.application.zomato.gooutandroid.home.search.SearchApi;
import com.application.zomato.gooutandroid.home.service.HomeApiService;
import com.application.zomato.gooutandroid.notification.AppNotificationBlockerService;
import com.application.zomato.gooutandroid.onboarding.OnboardingService;
import com.application.zomato.gooutandroid.profile.ProfileService;
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingService;
import com.application.zomato.gooutandroid.profile.support.SupportApiService;
import com.application.zomato.gooutandroid.profile.support.SupportServiceHolder;
import com.application.zomato.gooutandroid.zmoney.ZMoneyService;

import com.application.zomato.gooutandroid.debug.DebugDrawerHelper;
import com.application.zomato.gooutandroid.debug.DebugDrawerHelper_Factory;
import com.application.zomato.gooutandroid.deeplink.DeeplinkActivity;
import com.application.zomato.gooutandroid.user_details.UserDetailsApi;
import com.application.zomato.gooutandroid.user_details.UserDetailsFetcherHelper;
import com.application.zomato.gooutandroid.user_details.UserDetailsRepository;
import com.application.zomato.gooutandroid.deeplink.DeeplinkService;
import com.application.zomato.gooutandroid.deeplink.ResolveLinksModule_ProvidesResolveLinksServiceFactory;
import com.google.common.collect.ImmutableSet;
import com.quavaren.locationsearch.LocationModule_ProvidesLocationServiceFactory;
import com.quavaren.locationsearch.LocationSearchService;

import java.util.Set;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The application's component (DistrictApp_HiltComponents$SingletonC), with the activity-retained, activity, fragment
 * and view-model components below it.
 */
public final class DistrictAppComponent extends DistrictApp_HiltComponents$SingletonC implements AppInjector {
  /**
   * The application passed at construction, kept for the component's lifetime.
   */
  public final Application application;

  /**
   * Each service provider here is wrapped in DoubleCheck, so createService runs on the first get()
   * only. Every later get() returns that same instance, so the app shares one object per service
   * interface.
   */
  public final Provider<AccountSettingsService> accountSettingsServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(AccountSettingsService.class));

  public final Provider<AppStartService> appStartServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(AppStartService.class));

  public final Provider<CartApiService> cartApiServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(CartApiService.class));

  /**
   * PaymentService is made with a no-argument constructor rather than createService; DoubleCheck
   * keeps that single instance.
   */
  public final Provider<PaymentService> paymentServiceProvider = DoubleCheck.provider(PaymentKitStandIn::new);

  /**
   * Assigned in the constructor from its module factory, as are the four other providers declared
   * without an initializer below.
   */
  public final Provider<EditShortcutsService> editShortcutsServiceProvider;

  public final Provider<GenericDetailsService> genericDetailsServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(GenericDetailsService.class));

  public final Provider<GenericFormService> genericFormServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(GenericFormService.class));

  public final Provider<NotificationBlockerService> notificationBlockerServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(NotificationBlockerService.class));

  public final Provider<OfferWallService> offerWallServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(OfferWallService.class));

  public final Provider<RemindMeService> remindMeServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(RemindMeService.class));

  public final Provider<AerobarService> aerobarServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(AerobarService.class));

  public final Provider<CrystalService> crystalServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(CrystalService.class));

  /**
   * Built with its no-argument constructor and shared as one instance through getOfflineStore.
   */
  public final Provider<OfflineStore> offlineStoreProvider = DoubleCheck.provider(OfflineStore::new);

  public final Provider<DiscoveryService> discoveryServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(DiscoveryService.class));

  public final Provider<OnboardingService> onboardingServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(OnboardingService.class));

  public final Provider<SupportApiService> supportApiServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(SupportApiService.class));

  /**
   * Not wrapped in DoubleCheck, so each get() makes a new SupportServiceHolder. All of those
   * holders wrap the one shared SupportApiService.
   */
  public final Provider<SupportServiceHolder> fnfDependencyProvider = () -> new SupportServiceHolder(supportApiServiceProvider.get());

  public final Provider<GenericListingService> genericListingServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(GenericListingService.class));

  public final Provider<HomeApiService> homeApiServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(HomeApiService.class));

  /**
   * The repository and the AuthApi it wraps are created together, once, on the first get().
   */
  public final Provider<LoginRepository> loginRepositoryProvider =
      DoubleCheck.provider(() -> new LoginRepository(NetworkUtilsKt.createService(AuthApi.class)));

  public final Provider<AppNotificationBlockerService> appNotificationBlockerServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(AppNotificationBlockerService.class));

  public final Provider<NotificationSettingService> notificationSettingServiceProvider =
      DoubleCheck.provider(() -> NetworkUtilsKt.createService(NotificationSettingService.class));

  public final Provider<ProfileService> profileServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(ProfileService.class));

  public final Provider<SearchApi> searchApiProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(SearchApi.class));

  public final Provider<ZMoneyService> zMoneyServiceProvider = DoubleCheck.provider(() -> NetworkUtilsKt.createService(ZMoneyService.class));

  public final Provider<DeeplinkService> deeplinkServiceProvider;

  public final Provider<EditProfileService> editProfileServiceProvider;

  public final Provider<ImageUploadService> imageUploadServiceProvider;

  public final Provider<LocationSearchService> locationSearchServiceProvider;

  /**
   * This is a Kotlin Lazy, not a Dagger provider, so the helper is built on the first value read.
   * This one Lazy object is handed to every EdClickActionHandler and to HomeListFragment, so they
   * all share one helper.
   */
  public final Lazy<NotificationBlockerHelper> notificationBlockerHelper = LazyKt.lazy(() -> new NotificationBlockerHelper());

  /**
   * Field initializers, including the one declared after this constructor, run before this body.
   * That leaves the five module-based providers as the only ones null until the body finishes.
   * DoubleCheck makes each module factory's get() run at most once.
   */
  @SuppressWarnings("unchecked")
  public DistrictAppComponent(Application application) {
    this.application = application;
    this.deeplinkServiceProvider = DoubleCheck.provider(new ResolveLinksModule_ProvidesResolveLinksServiceFactory());
    this.editShortcutsServiceProvider = DoubleCheck.provider(new EditShortcutsModule_ProvidesEditShortcutsServiceFactory());
    this.editProfileServiceProvider = DoubleCheck.provider(new EditProfileModule_ProvidesEditProfileServiceFactory());
    this.imageUploadServiceProvider = DoubleCheck.provider(new ImageUploadModule_ProvidesImageUploadServiceFactory());
    this.locationSearchServiceProvider = DoubleCheck.provider(new LocationModule_ProvidesLocationServiceFactory());
  }

  @Override
  public void injectDistrictApp(DistrictApp districtApp) {
    // Both injection entry points do the same work.
    inject(districtApp);
  }

  @Override
  public void inject(DistrictApp districtApp) {
    // A new DebugDrawerHelper comes from its factory on each inject call; nothing here caches it.
    districtApp.debugDrawerHelper = (DebugDrawerHelper) new DebugDrawerHelper_Factory().get();
  }

  /**
   * Shares one UserDetailsFetcherHelper, built over one repository and one UserDetailsApi, created
   * on the first get().
   */
  public final Provider<UserDetailsFetcherHelper> userDetailsFetcherHelperProvider = DoubleCheck.provider(
      () -> new UserDetailsFetcherHelper(new UserDetailsRepository(NetworkUtilsKt.createService(UserDetailsApi.class))));

  @Override
  public OfflineStore getOfflineStore() {
    // Always the same cached OfflineStore.
    return offlineStoreProvider.get();
  }

  @Override
  public LoginRepository getLoginRepository() {
    // Always the same cached LoginRepository.
    return loginRepositoryProvider.get();
  }

  @Override
  public UserDetailsFetcherHelper get() {
    return userDetailsFetcherHelperProvider.get();
  }

  /**
   * Builds a new handler, with a new SingleActivityHandler, on every call, yet all of them share
   * the component's one notificationBlockerHelper Lazy. The application, each injected activity
   * and each injected fragment therefore hold separate handlers over common blocker state.
   */
  public EdClickActionHandler edClickActionHandler() {
    EdClickActionHandler edClickActionHandler = new EdClickActionHandler(new SingleActivityHandler());
    edClickActionHandler.notificationBlockerHelper = notificationBlockerHelper;
    return edClickActionHandler;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty immutable set, made on each call.
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // A new builder on each call, bound to this app component.
    return new ActivityRetainedCBuilder(this);
  }

  /**
   * Collects the SavedStateHandleHolder that Hilt supplies before build(). checkNotNull rejects a
   * null holder at once, and build() throws if no holder was ever set.
   */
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

  /**
   * One component per retained activity scope. It caches its ActivityRetainedLifecycle and hands
   * out activity builders bound to the app component.
   */
  static final class ActivityRetainedCImpl implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    final DistrictAppComponent appComponent;

    /**
     * DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object for as long
     * as this component lives.
     */
    final Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider =
        DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());

    ActivityRetainedCImpl(DistrictAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components are built from the app component, not from this retained component.
      return new ActivityCBuilder(appComponent);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }
  }

  /**
   * Requires an Activity before build(): a null argument throws at once, and a missing one throws
   * in build().
   */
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

  /**
   * Activity-level injector. It sets the deeplink and home activities' click handlers to new
   * EdClickActionHandlers from the app component and supplies the view-model factory setup.
   */
  static final class ActivityCImpl extends DistrictApp_HiltComponents$ActivityC implements OnBoardingActivityInjector {
    final DistrictAppComponent appComponent;

    ActivityCImpl(DistrictAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(DeeplinkActivity deeplinkActivity) {
      deeplinkActivity.clickActionHandler = appComponent.edClickActionHandler();
    }

    @Override
    public void inject(HomeActivity homeActivity) {
      homeActivity.clickActionHandler = appComponent.edClickActionHandler();
    }

    @Override
    public void inject(OnBoardingActivity onBoardingActivity) {
    }

    @Override
    public void injectAppUpdateActivity(com.zomato.appupdate.activities.AppUpdateActivity appUpdateActivity) {
    }

    @Override
    public void injectAddressActivity(com.zomato.library.locations.address.activity.AddressActivity addressActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs this activity's view-model keys with a ViewModelComponentBuilder over the app
      // component, which Hilt's default view-model factories use to create view models.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appComponent));
    }

    public Set<String> getViewModelKeys() {
      // Builds a new GoOutViewModelComponent with two null arguments on every call and returns
      // only the key set of its view-model provider map.
      return new GoOutViewModelComponent(appComponent, null, null).viewModelProviders().keySet();
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment builders keep this activity component, and fragments reach the app component
      // through it.
      return new FragmentCBuilder(this);
    }
  }

  /**
   * Requires a Fragment before build(), checked the same way as the activity builder.
   */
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

  /**
   * Fragment-level injector that reuses its activity's view-model setup and fills fragment fields
   * from the app component.
   */
  static final class FragmentCImpl extends DistrictApp_HiltComponents$FragmentC {
    final ActivityCImpl activityComponent;

    FragmentCImpl(ActivityCImpl activityComponent) {
      this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so a fragment uses the same view-model keys as its
      // activity.
      return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(EditShortcutsFragment editShortcutsFragment) {
      // Each injection gets its own new handler.
      editShortcutsFragment.clickActionHandler = activityComponent.appComponent.edClickActionHandler();
    }

    @Override
    public void inject(HomeListFragment homeListFragment) {
      homeListFragment.edClickActionHandler = activityComponent.appComponent.edClickActionHandler();
      // The fragment gets the same Lazy the handlers share, so both see one
      // NotificationBlockerHelper.
      homeListFragment.notificationBlockerHelper = activityComponent.appComponent.notificationBlockerHelper;
    }
  }
}
