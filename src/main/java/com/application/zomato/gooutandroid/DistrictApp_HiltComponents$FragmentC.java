/*
 * Abstract fragment-level Hilt component type that gathers one injector interface per fragment it
 * can inject, together with Hilt's default view model factory entry point for fragments. It has no
 * members of its own, so adding or removing a fragment from injection means editing the implements
 * list.
 */
package com.application.zomato.gooutandroid;

import com.application.edition.login.ui.fragment.LoginVerifyFragmentInjector;

/**
 * LoginVerifyFragmentInjector is the one injector named through the import above rather than fully
 * qualified; both forms refer to the same interface. GenericListingFragmentInjector and
 * DistrictGenericListingFragmentInjector sit in the same package but are separate interfaces, so
 * both fragments are injectable. Injectors come from the edition, gooutandroid, eduikit and webkit
 * packages, so fragments from all of them share this one component.
 */
public abstract class DistrictApp_HiltComponents$FragmentC implements com.application.edition.cart.base.CartFragmentInjector,
        com.application.edition.commons.bottomsheet.BottomSheetFragmentInjector,
        com.application.edition.commons.bottomsheet.form.FormBottomSheetFragmentInjector,
        com.application.edition.commons.bottomsheet.offers.OffersBottomSheetFragmentInjector,
        com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheetFragmentInjector,
        com.application.edition.commons.details.ui.DetailsFragmentInjector,
        com.application.edition.commons.discovery.ui.DiscoveryFragmentInjector,
        com.application.edition.commons.generic_form.GenericFormFragmentInjector,
        com.application.zomato.gooutandroid.genericListing.GenericListingFragmentInjector,
        com.application.edition.commons.notification.NotificationFragmentInjector,
        com.application.edition.crystal.ui.CrystalFragmentInjector,
        com.application.edition.login.ui.fragment.LoginFragmentInjector,
        com.application.edition.login.ui.fragment.LoginDetailsFragmentInjector, LoginVerifyFragmentInjector,
        com.application.edition.paybillcart.PayBillCartFragmentInjector,
        com.application.edition.promo.base.PromoFragmentInjector,
        com.application.zomato.eduikit.custom.youtube.YouTubePlayerFragmentInjector,
        com.application.zomato.gooutandroid.accountSettings.AccountSettingsFragmentInjector,
        com.application.zomato.gooutandroid.edit_profile.EditProfileFragmentInjector,
        com.application.zomato.gooutandroid.edit_shortcuts.EditShortcutsFragmentInjector,
        com.application.zomato.gooutandroid.genericListing.DistrictGenericListingFragmentInjector,
        com.application.zomato.gooutandroid.home.homelist.HomeListFragmentInjector,
        com.application.zomato.gooutandroid.home.search.SearchFragmentInjector,
        com.application.zomato.gooutandroid.onboarding.OnboardingFragmentInjector,
        com.application.zomato.gooutandroid.profile.ProfileFragmentInjector,
        com.application.zomato.gooutandroid.profile.notification.NotificationSettingsFragmentInjector,
        com.application.zomato.gooutandroid.profile.support.SupportFragmentInjector,
        com.application.zomato.gooutandroid.zmoney.ZMoneyFragmentInjector,
        com.quavaren.locationsearch.LocationSearchFragmentInjector,
        com.quavaren.webkit.dtwebview.DTWebViewFragmentInjector,
        com.quavaren.webkit.webview.ui.WebViewFragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {}
