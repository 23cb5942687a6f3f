/*
 * View-model component type whose two map getters feed Hilt's view model factory from the abstract
 * viewModelProviders map.
 */
package com.application.zomato.gooutandroid;

public abstract class DistrictApp_HiltComponents$ViewModelC implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    public abstract com.google.common.collect.ImmutableMap viewModelProviders();

    @Override
    public java.util.Map getHiltViewModelMap() {
        return viewModelProviders();
    }

    @Override
    public java.util.Map getHiltViewModelAssistedMap() {
        // With no arguments, ImmutableMap.of() is empty, so no assisted entries are offered.
        return com.google.common.collect.ImmutableMap.of();
    }
}
