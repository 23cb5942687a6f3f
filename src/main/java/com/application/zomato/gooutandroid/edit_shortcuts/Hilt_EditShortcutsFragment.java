/*
 * Base class that ties EditShortcutsFragment to a Hilt fragment component. Each onAttach overload
 * wraps the host context once, then runs member injection through the component's
 * EditShortcutsFragmentInjector. getContext and the layout inflater hand out the wrapper instead
 * of the raw context. generatedComponent creates its manager lazily under a lock.
 */
package com.application.zomato.gooutandroid.edit_shortcuts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_EditShortcutsFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;

  public android.content.ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      // The disable flag is read from the same host context, only when the wrapper is first built.
      this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check inside the lock, so only one manager is ever assigned to the volatile
        // field.
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return generatedComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // When the fragment is detached and the flag is off, this returns null instead of the wrapper.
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
    // Both onAttach overloads reach this point, and the injected flag keeps inject to a single
    // run.
    if (!injected) {
      injected = true;
      ((EditShortcutsFragmentInjector) generatedComponent()).inject((EditShortcutsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so that inflated views see the component-aware context.
    return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if an existing wrapper belongs to a different activity than the one now attaching.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((EditShortcutsFragmentInjector) generatedComponent()).inject((EditShortcutsFragment) this);
    }
  }
}
