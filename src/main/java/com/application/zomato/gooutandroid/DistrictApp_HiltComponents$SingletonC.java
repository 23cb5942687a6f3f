/*
 * Abstract application-wide component type joining DistrictApp_GeneratedInjector, which
 * Hilt_DistrictApp casts to when injecting the app. It adds dependency entry points for offline
 * data, the login repository and user details fetching, plus Hilt's fragment context fix and
 * retained component builder hooks.
 */
package com.application.zomato.gooutandroid;

import com.application.edition.login.ui.repo.LoginRepository;
import com.application.zomato.gooutandroid.user_details.UserDetailsFetcherHelper;

public abstract class DistrictApp_HiltComponents$SingletonC
        implements com.application.edition.commons.offline.OfflineDataManager.Companion.DependenciesEntryPoint,
        LoginRepository.Companion.DependenciesEntryPoint, DistrictApp_GeneratedInjector,
        UserDetailsFetcherHelper.Companion.DependenciesEntryPoint, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {}
