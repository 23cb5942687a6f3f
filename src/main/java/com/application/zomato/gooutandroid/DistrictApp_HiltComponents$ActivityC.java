/*
 * Abstract activity-level Hilt component type that gathers the injector interfaces of eleven
 * activities with Hilt's entry points for default view model factories and fragment component
 * builders. It declares no members of its own; its reach comes entirely from the interfaces it
 * implements.
 */
package com.application.zomato.gooutandroid;

/**
 * An activity must have its injector listed here for this component to inject it.
 */
public abstract class DistrictApp_HiltComponents$ActivityC implements com.application.edition.login.ui.activity.LoginActivityInjector,
        com.application.zomato.gooutandroid.activity.MainActivityInjector,
        com.application.zomato.gooutandroid.activity.SplashActivityInjector,
        com.application.zomato.gooutandroid.deeplink.DeeplinkActivityInjector,
        com.application.zomato.gooutandroid.home.ui.HomeActivityInjector,
        com.jalmevel.dining.cart.DiningCartActivityInjector, com.jalmevel.dining.gallery.view.GalleryActivityInjector,
        com.jalmevel.dining.respage.ResPageActivityInjector,
        com.jalmevel.dining.tableBooking.TableBookingActivityInjector,
        com.zomato.appupdate.activities.AppUpdateActivityInjector,
        com.zomato.library.locations.address.activity.AddressActivityInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {}
