package com.application.zomato.gooutandroid;

import com.application.edition.login.ui.repo.LoginRepository;
import com.application.zomato.gooutandroid.user_details.UserDetailsFetcherHelper;

/**
 * App-wide component. Besides the application injector, it implements entry points through which
 * the listed companion objects pull dependencies without being injected themselves.
 */
public abstract class DistrictApp_HiltComponents$SingletonC
        implements com.application.edition.commons.offline.OfflineDataManager.Companion.DependenciesEntryPoint,
        LoginRepository.Companion.DependenciesEntryPoint, DistrictApp_GeneratedInjector,
        UserDetailsFetcherHelper.Companion.DependenciesEntryPoint, dagger.hilt.android.flags.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.internal.a_2 {}
