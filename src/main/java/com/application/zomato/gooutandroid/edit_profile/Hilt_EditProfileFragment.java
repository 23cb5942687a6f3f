/*
 * Base class that ties EditProfileFragment to a Hilt fragment component. On either onAttach
 * overload it wraps the host context once in a component-aware ContextWrapper, then marks the
 * fragment as injected. Its injector declares no members, so only the casts run. getContext and
 * the layout inflater hand out that wrapper instead of the raw context. generatedComponent builds
 * the component manager lazily under a lock.
 */
package com.application.zomato.gooutandroid.edit_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.application.edition.commons.base.BaseFragment;

public abstract class Hilt_EditProfileFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  /**
   * Wrapper around the host context. It stays null until ensureComponentManager first runs, and
   * getContext returns it from then on.
   */
  public android.content.ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Creates the wrapper only on the first call, so later calls reuse it and the flag read here
   * stays fixed.
   */
  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      // The lock and the second null test keep concurrent callers from building two component
      // managers.
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // When the fragment has no host context and the flag is off, this returns null rather than a
    // wrapper. With the flag on, it falls through and returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // The injector has no members for this fragment; only the types are checked.
      EditProfileFragmentInjector injector = (EditProfileFragmentInjector) generatedComponent();
      EditProfileFragment fragment = (EditProfileFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapper context so that views this fragment inflates can reach
    // its component.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity. Once a wrapper exists, it must belong to the
    // activity now attaching, or checkState throws.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // The injector has no members for this fragment; only the types are checked.
      EditProfileFragmentInjector injector = (EditProfileFragmentInjector) generatedComponent();
      EditProfileFragment fragment = (EditProfileFragment) this;
    }
  }
}
