/*
 * Sets up dependency injection for the home list fragment. On attach, it wraps the host context in
 * a fragment component context, builds the fragment's component once and injects the fragment.
 * getContext and the layout inflater both hand out that wrapping context, so lookups and inflated
 * views reach the component. View models come from a factory that wraps the default one, so
 * getViewModel and the viewModels delegate share an instance kept in the fragment's
 * ViewModelStore. An attach to a different activity fails the state check in onAttach(Activity).
 */
package com.application.zomato.gooutandroid.home.homelist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.application.edition.commons.base.BaseFragment;


public abstract class Hilt_HomeListFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Wrapper around the host context, built on first need; nothing here clears it, so later calls
   * reuse it.
   */
  public android.content.ContextWrapper componentManager;

  /**
   * Read once, when the wrapper is built; while it is false, getContext returns null for a
   * fragment with no host.
   */
  public boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked locking in generatedComponent never hands out a partly built manager.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Keeps injection to one run, although both onAttach overloads and a re-attach call inject.
   */
  public boolean injected = false;

  public final void ensureComponentManager() {
    // Only the first call builds the wrapper, so the repeat calls from onAttach and getContext do
    // nothing.
    if (this.componentManager == null) {
      Context context = super.getContext();
      this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
      this.contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      ((HomeListFragmentInjector) this.generatedComponent()).inject((HomeListFragment) this);
    }

  }

  /**
   * The fragment's view model, the same instance its viewModels() delegate gives.
   */
  public final HomeListViewModel getViewModel() {
    // A new provider is made on each call, but it reads the fragment's ViewModelStore, so the view
    // model is created once and then reused.
    return new ViewModelProvider(this).get(HomeListViewModel.class);
  }

  @Override
  public final Object generatedComponent() {
    // Lazily create the component manager once, guarded by double-checked locking.
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.fragmentComponentManager == null) {
          this.fragmentComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return this.fragmentComponentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With the fix on, a fragment without a host reports no context rather than the wrapper built
    // during an earlier attach.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    }
    this.ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so view models with injected constructors can be built;
    // the default factory is the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // Called first so the host is attached before the wrapper reads super.getContext().
    super.onAttach(context);
    this.ensureComponentManager();
    this.inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    android.content.ContextWrapper manager = this.componentManager;
    boolean sameActivity;
    // A wrapper tied to another activity means the fragment outlived its host; no wrapper yet
    // counts as the first attach.
    if (manager != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(manager) != activity) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }

    dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives inflated views a context that wraps both the inflater and this
    // fragment, so they can reach the fragment's component.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
