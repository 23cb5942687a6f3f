/*
 * Builds view models on demand for one scope that owns a SavedStateHandle. The constructor gives
 * each view model an integer id by wrapping that id in a SwitchingProvider, which keeps references
 * to this component and to the app-wide DistrictAppComponent. viewModelProviders then exposes
 * those providers keyed by fully qualified class name. When a provider's get runs, it switches on
 * its id, pulls the needed services from the app component, wraps them in a freshly built
 * repository and constructs the view model. Id 14 is a form handler, not a view model: it is
 * memoized and shared by every GenericFormViewModel this component builds.
 */
package com.application.zomato.gooutandroid;

import androidx.lifecycle.SavedStateHandle;

import com.application.edition.cart.base.GenericCartRepository;
import com.application.edition.cart.base.GenericCartViewmodel;
import com.application.edition.commons.aerobar.AerobarRepository;
import com.application.edition.commons.aerobar.AerobarViewModel;
import com.application.edition.commons.bottomsheet.BottomSheetRepository;
import com.application.edition.commons.bottomsheet.BottomSheetService;
import com.application.edition.commons.bottomsheet.GenericBottomSheetVM;
import com.application.edition.commons.bottomsheet.form.GenericFormBottomSheetVM;
import com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheetVM;
import com.application.edition.commons.bottomsheet.remindme.RemindMeRepository;
import com.application.edition.commons.details.repo.GenericDetailsRepository;
import com.application.edition.commons.details.ui.GenericDetailsViewModel;
import com.application.edition.commons.dialogs.generic_popup.GenericPopupViewModel;
import com.application.edition.commons.discovery.FilterManager;
import com.application.edition.commons.discovery.repo.DiscoveryRepository;
import com.application.edition.commons.discovery.vm.DiscoveryViewModel;
import com.application.edition.commons.filters.ModalFiltersViewModel;
import com.application.edition.commons.generic_form.GenericFormHandler;
import com.application.edition.commons.generic_form.GenericFormHandlerImpl;
import com.application.edition.commons.generic_form.GenericFormRepository;
import com.application.edition.commons.generic_form.GenericFormViewModel;
import com.application.edition.commons.notification.NotificationBlockerRepository;
import com.application.edition.commons.notification.NotificationBlockerViewModel;
import com.application.edition.crystal.repo.CrystalRepository;
import com.application.edition.crystal.vm.CrystalViewModel;
import com.application.edition.login.ui.viewmodel.LoginViewModel;
import com.application.edition.promo.base.GenericOfferWallViewmodel;
import com.application.edition.promo.base.OfferWallRepository;
import com.application.zomato.gooutandroid.accountSettings.AccountSettingsRepository;
import com.application.zomato.gooutandroid.accountSettings.AccountSettingsViewModel;
import com.application.zomato.gooutandroid.appstart.AppStartHelperVM;
import com.application.zomato.gooutandroid.appstart.AppStartRepository;
import com.application.zomato.gooutandroid.deeplink.DeeplinkRepository;
import com.application.zomato.gooutandroid.deeplink.DeeplinkViewModel;
import com.application.zomato.gooutandroid.edit_profile.EditProfileRepository;
import com.application.zomato.gooutandroid.edit_profile.EditProfileViewmodel;
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel;
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadRepository;
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsRepository;
import com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsViewModel;
import com.application.zomato.gooutandroid.genericListing.GenericListingRepository;
import com.application.zomato.gooutandroid.genericListing.GenericListingViewModel;
import com.application.zomato.gooutandroid.home.homelist.HomeListRepository;
import com.application.zomato.gooutandroid.home.homelist.HomeListViewModel;
import com.application.zomato.gooutandroid.home.repo.PreHomeRepository;
import com.application.zomato.gooutandroid.home.search.SearchListViewModel;
import com.application.zomato.gooutandroid.home.search.SearchRepository;
import com.application.zomato.gooutandroid.location.PreHomeViewModel;
import com.application.zomato.gooutandroid.notification.AppNotificationBlockerRepository;
import com.application.zomato.gooutandroid.onboarding.OnboardingRepository;
import com.application.zomato.gooutandroid.onboarding.OnboardingViewModel;
import com.application.zomato.gooutandroid.profile.ProfileRepository;
import com.application.zomato.gooutandroid.profile.ProfileViewModel;
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingRepository;
import com.application.zomato.gooutandroid.profile.notification.NotificationSettingViewModel;
import com.application.zomato.gooutandroid.profile.support.FnfViewModel;
import com.application.zomato.gooutandroid.profile.support.SupportServiceHolder;
import com.application.zomato.gooutandroid.zmoney.ZMoneyRepository;
import com.application.zomato.gooutandroid.zmoney.ZMoneyViewModel;
import com.application.edition.network.NetworkUtilsKt;
import com.quavaren.locationsearch.LocationSearchRepository;
import com.quavaren.locationsearch.SearchLocationViewModel;
import com.quavaren.webkit.webview.vm.WebViewViewModel;
import com.google.common.collect.ImmutableMap;

import javax.inject.Provider;

public final class GoOutViewModelComponent extends DistrictApp_HiltComponents$ViewModelC {

  /**
   * App-wide component whose service providers every SwitchingProvider reads when get is called;
   * it is also handed to each provider created in the constructor.
   */
  public final DistrictAppComponent appComponent;

  /**
   * Handle passed in at construction; the same instance goes to every GenericPopupViewModel and
   * HomeListViewModel built from this component, so they read and write one saved state.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * The view-model providers below are raw SwitchingProvider fields; each holds a fixed id
   * assigned in the constructor, and that id alone decides which class get returns.
   */
  public final SwitchingProvider accountSettingsViewModelProvider;

  public final SwitchingProvider aerobarViewModelProvider;

  public final SwitchingProvider appStartHelperVMProvider;

  public final SwitchingProvider crystalViewModelProvider;

  public final SwitchingProvider deeplinkViewModelProvider;

  public final SwitchingProvider discoveryViewModelProvider;

  public final SwitchingProvider editProfileViewmodelProvider;

  public final SwitchingProvider editShortcutsViewModelProvider;

  public final SwitchingProvider fnfViewModelProvider;

  public final SwitchingProvider genericBottomSheetVMProvider;

  public final SwitchingProvider genericCartViewmodelProvider;

  public final SwitchingProvider genericDetailsViewModelProvider;

  public final SwitchingProvider genericFormBottomSheetVMProvider;

  /**
   * Typed as Provider rather than SwitchingProvider because it is wrapped in DoubleCheck, which
   * returns the same GenericFormHandler for every call on this component instance.
   */
  public final Provider<GenericFormHandler> genericFormHandlerProvider;

  public final SwitchingProvider genericFormViewModelProvider;

  public final SwitchingProvider genericListingViewModelProvider;

  public final SwitchingProvider genericOfferWallViewmodelProvider;

  public final SwitchingProvider genericPopupViewModelProvider;

  public final SwitchingProvider homeListViewModelProvider;

  public final SwitchingProvider imageUploadHandlerViewmodelProvider;

  public final SwitchingProvider loginViewModelProvider;

  public final SwitchingProvider modalFiltersViewModelProvider;

  public final SwitchingProvider notificationBlockerViewModelProvider;

  /**
   * Serves the app-package NotificationBlockerViewModel, which shares its simple name with the
   * commons one held in notificationBlockerViewModelProvider.
   */
  public final SwitchingProvider appNotificationBlockerViewModelProvider;

  public final SwitchingProvider notificationSettingViewModelProvider;

  public final SwitchingProvider onboardingViewModelProvider;

  public final SwitchingProvider preHomeViewModelProvider;

  public final SwitchingProvider profileViewModelProvider;

  public final SwitchingProvider remindMeBottomSheetVMProvider;

  public final SwitchingProvider searchListViewModelProvider;

  public final SwitchingProvider searchLocationViewModelProvider;

  public final SwitchingProvider webViewViewModelProvider;

  public final SwitchingProvider zMoneyViewModelProvider;

  /**
   * Only assigns fields; no view model is built until a provider's get is called. Providers
   * receive this before the constructor finishes, which works because get reads the component's
   * fields lazily; calling get from inside the constructor would see unassigned fields.
   */
  public GoOutViewModelComponent(DistrictAppComponent appComponent,
      ViewModelComponentBuilder viewModelComponentBuilder, SavedStateHandle savedStateHandleParam) {
    this.appComponent = appComponent;
    this.savedStateHandle = savedStateHandleParam;
    // Ids must match the case numbers in SwitchingProvider.get. Passing the wrong number yields a
    // different class, and the unchecked cast there only fails later, with a ClassCastException at
    // the caller.
    this.accountSettingsViewModelProvider = new SwitchingProvider<>(appComponent, this, 0);
    this.aerobarViewModelProvider = new SwitchingProvider<>(appComponent, this, 1);
    this.appStartHelperVMProvider = new SwitchingProvider<>(appComponent, this, 2);
    this.crystalViewModelProvider = new SwitchingProvider<>(appComponent, this, 3);
    this.deeplinkViewModelProvider = new SwitchingProvider<>(appComponent, this, 4);
    this.discoveryViewModelProvider = new SwitchingProvider<>(appComponent, this, 5);
    this.editProfileViewmodelProvider = new SwitchingProvider<>(appComponent, this, 6);
    this.editShortcutsViewModelProvider = new SwitchingProvider<>(appComponent, this, 7);
    this.fnfViewModelProvider = new SwitchingProvider<>(appComponent, this, 8);
    this.genericBottomSheetVMProvider = new SwitchingProvider<>(appComponent, this, 9);
    this.genericCartViewmodelProvider = new SwitchingProvider<>(appComponent, this, 10);
    this.genericDetailsViewModelProvider = new SwitchingProvider<>(appComponent, this, 11);
    this.genericFormBottomSheetVMProvider = new SwitchingProvider<>(appComponent, this, 12);
    // DoubleCheck.provider caches the first GenericFormHandlerImpl made by case 14 and returns it
    // afterwards, so all GenericFormViewModel instances from this component share one handler;
    // without the wrapper each would get its own.
    this.genericFormHandlerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<GenericFormHandler>(appComponent, this, 14));
    // Id 13 is assigned after id 14 in source order, but it does not depend on that order, because
    // case 13 fetches genericFormHandlerProvider only when get runs.
    this.genericFormViewModelProvider = new SwitchingProvider<>(appComponent, this, 13);
    this.genericListingViewModelProvider = new SwitchingProvider<>(appComponent, this, 15);
    this.genericOfferWallViewmodelProvider = new SwitchingProvider<>(appComponent, this, 16);
    this.genericPopupViewModelProvider = new SwitchingProvider<>(appComponent, this, 17);
    this.homeListViewModelProvider = new SwitchingProvider<>(appComponent, this, 18);
    this.imageUploadHandlerViewmodelProvider = new SwitchingProvider<>(appComponent, this, 19);
    this.loginViewModelProvider = new SwitchingProvider<>(appComponent, this, 20);
    this.modalFiltersViewModelProvider = new SwitchingProvider<>(appComponent, this, 21);
    this.notificationBlockerViewModelProvider = new SwitchingProvider<>(appComponent, this, 22);
    // Id 23 builds the app-package NotificationBlockerViewModel, not the commons one behind id 22.
    this.appNotificationBlockerViewModelProvider = new SwitchingProvider<>(appComponent, this, 23);
    this.notificationSettingViewModelProvider = new SwitchingProvider<>(appComponent, this, 24);
    this.onboardingViewModelProvider = new SwitchingProvider<>(appComponent, this, 25);
    this.preHomeViewModelProvider = new SwitchingProvider<>(appComponent, this, 26);
    this.profileViewModelProvider = new SwitchingProvider<>(appComponent, this, 27);
    this.remindMeBottomSheetVMProvider = new SwitchingProvider<>(appComponent, this, 28);
    this.searchListViewModelProvider = new SwitchingProvider<>(appComponent, this, 29);
    this.searchLocationViewModelProvider = new SwitchingProvider<>(appComponent, this, 30);
    this.webViewViewModelProvider = new SwitchingProvider<>(appComponent, this, 31);
    this.zMoneyViewModelProvider = new SwitchingProvider<>(appComponent, this, 32);
  }

  /**
   * Maps each view model's fully qualified class name to the provider that builds it. Keys are
   * plain strings, so moving or renaming a view model class means changing its key here, or
   * lookups by class name find nothing. The form handler provider is left out because it is not a
   * view model, leaving 32 entries to match the expected size.
   */
  @Override
  public final ImmutableMap viewModelProviders() {
    // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key; the two
    // NotificationBlockerViewModel entries avoid this only because their package prefixes differ.
    return ImmutableMap.builderWithExpectedSize(32)
        .put("com.application.zomato.gooutandroid.accountSettings.AccountSettingsViewModel", accountSettingsViewModelProvider)
        .put("com.application.edition.commons.aerobar.AerobarViewModel", aerobarViewModelProvider)
        .put("com.application.zomato.gooutandroid.appstart.AppStartHelperVM", appStartHelperVMProvider)
        .put("com.application.edition.crystal.vm.CrystalViewModel", crystalViewModelProvider)
        .put("com.application.zomato.gooutandroid.deeplink.DeeplinkViewModel", deeplinkViewModelProvider)
        .put("com.application.edition.commons.discovery.vm.DiscoveryViewModel", discoveryViewModelProvider)
        .put("com.application.zomato.gooutandroid.edit_profile.EditProfileViewmodel", editProfileViewmodelProvider)
        .put("com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsViewModel", editShortcutsViewModelProvider)
        .put("com.application.zomato.gooutandroid.profile.support.FnfViewModel", fnfViewModelProvider)
        .put("com.application.edition.commons.bottomsheet.GenericBottomSheetVM", genericBottomSheetVMProvider)
        .put("com.application.edition.cart.base.GenericCartViewmodel", genericCartViewmodelProvider)
        .put("com.application.edition.commons.details.ui.GenericDetailsViewModel", genericDetailsViewModelProvider)
        .put("com.application.edition.commons.bottomsheet.form.GenericFormBottomSheetVM", genericFormBottomSheetVMProvider)
        .put("com.application.edition.commons.generic_form.GenericFormViewModel", genericFormViewModelProvider)
        .put("com.application.zomato.gooutandroid.genericListing.GenericListingViewModel", genericListingViewModelProvider)
        .put("com.application.edition.promo.base.GenericOfferWallViewmodel", genericOfferWallViewmodelProvider)
        .put("com.application.edition.commons.dialogs.generic_popup.GenericPopupViewModel", genericPopupViewModelProvider)
        .put("com.application.zomato.gooutandroid.home.homelist.HomeListViewModel", homeListViewModelProvider)
        .put("com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel", imageUploadHandlerViewmodelProvider)
        .put("com.application.edition.login.ui.viewmodel.LoginViewModel", loginViewModelProvider)
        .put("com.application.edition.commons.filters.ModalFiltersViewModel", modalFiltersViewModelProvider)
        .put("com.application.edition.commons.notification.NotificationBlockerViewModel", notificationBlockerViewModelProvider)
        .put("com.application.zomato.gooutandroid.notification.NotificationBlockerViewModel", appNotificationBlockerViewModelProvider)
        .put("com.application.zomato.gooutandroid.profile.notification.NotificationSettingViewModel", notificationSettingViewModelProvider)
        .put("com.application.zomato.gooutandroid.onboarding.OnboardingViewModel", onboardingViewModelProvider)
        .put("com.application.zomato.gooutandroid.location.PreHomeViewModel", preHomeViewModelProvider)
        .put("com.application.zomato.gooutandroid.profile.ProfileViewModel", profileViewModelProvider)
        .put("com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheetVM", remindMeBottomSheetVMProvider)
        .put("com.application.zomato.gooutandroid.home.search.SearchListViewModel", searchListViewModelProvider)
        .put("com.quavaren.locationsearch.SearchLocationViewModel", searchLocationViewModelProvider)
        .put("com.quavaren.webkit.webview.vm.WebViewViewModel", webViewViewModelProvider)
        .put("com.application.zomato.gooutandroid.zmoney.ZMoneyViewModel", zMoneyViewModelProvider).build();
  }

  /**
   * A single Provider class stands in for 33 separate factories: the id chooses what get
   * constructs, and T is only a declared type that the unchecked cast trusts.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {

    /**
     * Source of every service provider read in get.
     */
    public final DistrictAppComponent appComponent;

    /**
     * Back-reference used by cases 13, 17 and 18 to reach the memoized form handler and the
     * SavedStateHandle.
     */
    public final GoOutViewModelComponent viewModelComponent;

    /**
     * Fixed at construction; valid values are 0 to 32, each matching one case in get.
     */
    public final int id;

    public SwitchingProvider(DistrictAppComponent appComponent,
        GoOutViewModelComponent viewModelComponent, int id) {
      this.appComponent = appComponent;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    /**
     * Builds a new object on every call unless a caller wraps the provider, as with id 14.
     * Repositories and FilterManager instances are never shared between two view models. Service
     * instances come from app component providers, which decide their own caching.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Example: the provider built with id 5 returns a DiscoveryViewModel holding a new
      // DiscoveryRepository over the discovery service, plus its own new FilterManager.
      switch (id) {
        case 0: // com.application.zomato.gooutandroid.accountSettings.AccountSettingsViewModel 
        return (T) new AccountSettingsViewModel(new AccountSettingsRepository(appComponent.accountSettingsServiceProvider.get()));

        case 1: // com.application.edition.commons.aerobar.AerobarViewModel 
        return (T) new AerobarViewModel(new AerobarRepository(appComponent.aerobarServiceProvider.get()));

        case 2: // com.application.zomato.gooutandroid.appstart.AppStartHelperVM 
        return (T) new AppStartHelperVM(new AppStartRepository(appComponent.appStartServiceProvider.get()));

        case 3: // com.application.edition.crystal.vm.CrystalViewModel 
        // CrystalRepository needs two app-level dependencies, the crystal service and the offline
        // store, each fetched in argument order.
        return (T) new CrystalViewModel(new CrystalRepository(appComponent.crystalServiceProvider.get(), appComponent.offlineStoreProvider.get()));

        case 4: // com.application.zomato.gooutandroid.deeplink.DeeplinkViewModel 
        return (T) new DeeplinkViewModel(new DeeplinkRepository(appComponent.deeplinkServiceProvider.get()));

        case 5: // com.application.edition.commons.discovery.vm.DiscoveryViewModel 
        return (T) new DiscoveryViewModel(new DiscoveryRepository(appComponent.discoveryServiceProvider.get()), new FilterManager());

        case 6: // com.application.zomato.gooutandroid.edit_profile.EditProfileViewmodel 
        return (T) new EditProfileViewmodel(new EditProfileRepository(appComponent.editProfileServiceProvider.get()));

        case 7: // com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsViewModel 
        // The onboarding service is also used by case 25, so both repositories draw it from the
        // same app-level provider.
        return (T) new EditShortcutsViewModel(new EditShortcutsRepository(appComponent.editShortcutsServiceProvider.get(), appComponent.onboardingServiceProvider.get()));

        case 8: { // com.application.zomato.gooutandroid.profile.support.FnfViewModel 
        // The constructor runs before injectedDependency is set, so code in the FnfViewModel
        // constructor sees the field at its default value.
        FnfViewModel model = new FnfViewModel(new SupportServiceHolder(appComponent.supportApiServiceProvider.get()));
        // field injection after construction
        model.injectedDependency = appComponent.fnfDependencyProvider.get();
        return (T) model;
        }

        case 9: { // com.application.edition.commons.bottomsheet.GenericBottomSheetVM 
        // This service is created directly through NetworkUtilsKt.createService on each call,
        // rather than taken from an app component provider.
        BottomSheetService bottomSheetService = NetworkUtilsKt.createService(BottomSheetService.class);
        // Throws NullPointerException if createService returns null, so a null service fails here
        // instead of later inside the repository.
        dagger.internal.Preconditions.checkNotNullFromProvides(bottomSheetService);
        return (T) new GenericBottomSheetVM(new BottomSheetRepository(bottomSheetService));
        }

        case 10: // com.application.edition.cart.base.GenericCartViewmodel 
        // The payment service here comes from the same app-level provider as in case 16.
        return (T) new GenericCartViewmodel(new GenericCartRepository(appComponent.cartApiServiceProvider.get()), appComponent.paymentServiceProvider.get());

        case 11: // com.application.edition.commons.details.ui.GenericDetailsViewModel 
        return (T) new GenericDetailsViewModel(new GenericDetailsRepository(appComponent.genericDetailsServiceProvider.get()));

        case 12: // com.application.edition.commons.bottomsheet.form.GenericFormBottomSheetVM 
        // Takes no dependencies, as do cases 21 and 31.
        return (T) new GenericFormBottomSheetVM();

        case 13: // com.application.edition.commons.generic_form.GenericFormViewModel 
        // Reads the handler through the component's memoized provider, never by constructing
        // GenericFormHandlerImpl directly, so the sharing set up in the constructor holds.
        return (T) new GenericFormViewModel(new GenericFormRepository(appComponent.genericFormServiceProvider.get()), viewModelComponent.genericFormHandlerProvider.get());

        case 14: // com.application.edition.commons.generic_form.GenericFormHandlerImpl 
        // Reached only through genericFormHandlerProvider, which caches this result; it is not in
        // the map returned by viewModelProviders.
        return (T) new GenericFormHandlerImpl();

        case 15: // com.application.zomato.gooutandroid.genericListing.GenericListingViewModel 
        // Like cases 5 and 32, gets a FilterManager of its own.
        return (T) new GenericListingViewModel(new GenericListingRepository(appComponent.genericListingServiceProvider.get()), new FilterManager());

        case 16: // com.application.edition.promo.base.GenericOfferWallViewmodel 
        return (T) new GenericOfferWallViewmodel(new OfferWallRepository(appComponent.offerWallServiceProvider.get()), appComponent.paymentServiceProvider.get());

        case 17: // com.application.edition.commons.dialogs.generic_popup.GenericPopupViewModel 
        // Takes the component's SavedStateHandle directly, with no repository.
        return (T) new GenericPopupViewModel(viewModelComponent.savedStateHandle);

        case 18: // com.application.zomato.gooutandroid.home.homelist.HomeListViewModel 
        // Uses the same home API provider as case 26 and the same SavedStateHandle as case 17.
        return (T) new HomeListViewModel(new HomeListRepository(appComponent.homeApiServiceProvider.get()), new FilterManager(), viewModelComponent.savedStateHandle);

        case 19: // com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel 
        return (T) new ImageUploadHandlerViewmodel(new ImageUploadRepository(appComponent.imageUploadServiceProvider.get()));

        case 20: // com.application.edition.login.ui.viewmodel.LoginViewModel 
        // The login repository comes ready-made from the app component instead of being built here
        // around a service.
        return (T) new LoginViewModel(appComponent.loginRepositoryProvider.get());

        case 21: // com.application.edition.commons.filters.ModalFiltersViewModel 
        return (T) new ModalFiltersViewModel();

        case 22: // com.application.edition.commons.notification.NotificationBlockerViewModel 
        return (T) new NotificationBlockerViewModel(new NotificationBlockerRepository(appComponent.notificationBlockerServiceProvider.get()));

        case 23: // com.application.zomato.gooutandroid.notification.NotificationBlockerViewModel 
        // Fully qualified because the simple name NotificationBlockerViewModel is already imported
        // for the commons class used in case 22.
        return (T) new com.application.zomato.gooutandroid.notification.NotificationBlockerViewModel(new AppNotificationBlockerRepository(appComponent.appNotificationBlockerServiceProvider.get()));

        case 24: // com.application.zomato.gooutandroid.profile.notification.NotificationSettingViewModel 
        return (T) new NotificationSettingViewModel(new NotificationSettingRepository(appComponent.notificationSettingServiceProvider.get()));

        case 25: // com.application.zomato.gooutandroid.onboarding.OnboardingViewModel 
        return (T) new OnboardingViewModel(new OnboardingRepository(appComponent.onboardingServiceProvider.get()));

        case 26: // com.application.zomato.gooutandroid.location.PreHomeViewModel 
        return (T) new PreHomeViewModel(new PreHomeRepository(appComponent.homeApiServiceProvider.get()));

        case 27: // com.application.zomato.gooutandroid.profile.ProfileViewModel 
        return (T) new ProfileViewModel(new ProfileRepository(appComponent.profileServiceProvider.get()));

        case 28: // com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheetVM 
        return (T) new RemindMeBottomSheetVM(new RemindMeRepository(appComponent.remindMeServiceProvider.get()));

        case 29: // com.application.zomato.gooutandroid.home.search.SearchListViewModel 
        return (T) new SearchListViewModel(new SearchRepository(appComponent.searchApiProvider.get()));

        case 30: // com.quavaren.locationsearch.SearchLocationViewModel 
        return (T) new SearchLocationViewModel(new LocationSearchRepository(appComponent.locationSearchServiceProvider.get()));

        case 31: // com.quavaren.webkit.webview.vm.WebViewViewModel 
        return (T) new WebViewViewModel();

        case 32: // com.application.zomato.gooutandroid.zmoney.ZMoneyViewModel 
        return (T) new ZMoneyViewModel(new ZMoneyRepository(appComponent.zMoneyServiceProvider.get()), new FilterManager());

        // Reached only for an id outside 0 to 32; the error carries the bad id.
        default: throw new AssertionError(id);
      }
    }
  }
}
