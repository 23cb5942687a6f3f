/*
 * Builds the ViewModel-scoped Hilt component from the app component. Callers set the saved-state
 * handle and the ViewModel lifecycle, in either order, then call build, which hands the app
 * component, the builder itself and the handle to GoOutViewModelComponent.
 */
package com.application.zomato.gooutandroid;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final DistrictAppComponent appComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilder(DistrictAppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public ViewModelComponent build() {
    // Both setters must have run first: checkBuilderRequirement throws IllegalStateException
    // naming the missing type while a field is still null.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    // The lifecycle is not passed on its own; it reaches the component only as a field of the
    // builder.
    return new GoOutViewModelComponent(appComponent, this, savedStateHandle);
  }
}
