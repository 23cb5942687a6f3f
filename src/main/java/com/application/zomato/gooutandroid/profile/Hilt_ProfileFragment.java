/*
 * Gives ProfileFragment Hilt injection on top of ProfilePageFragment. On attach it builds, once, a
 * context wrapper tied to this fragment, reads the get-context-fix flag, and then injects once.
 * getContext hands out that wrapper, and layout inflation uses a clone of the inflater inside its
 * own wrapper. The component comes from a FragmentComponentManager created lazily under
 * double-checked locking. The view model factory is Hilt's fragment factory wrapped around the
 * default one.
 */
package com.application.zomato.gooutandroid.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ProfileFragment extends ProfilePageFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public android.content.ContextWrapper componentManager;

  public boolean contextFixDisabled;

  /**
   * Volatile, so the unlocked first read in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is read only when the wrapper is first built, and it stays fixed for the rest of
      // the fragment's life.
      this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ProfileFragmentInjector injector = (ProfileFragmentInjector) this.generatedComponent();
      ProfileFragment fragment = (ProfileFragment) this;
    }
  }

  @Override
  public final Object generatedComponent() {
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.fragmentComponentManager == null) {
          this.fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return this.fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Before the first attach the flag is still false, so this returns null. After detach it also
    // returns null, unless the flag was set, in which case the old wrapper is returned.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    }
    this.ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    this.ensureComponentManager();
    this.inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when the wrapper's activity is this one; attaching to a
    // different activity throws.
    dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
