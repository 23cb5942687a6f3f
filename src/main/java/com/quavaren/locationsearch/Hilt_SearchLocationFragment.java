package com.quavaren.locationsearch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.application.edition.commons.base.BaseFragment;

import java.util.Objects;

public abstract class Hilt_SearchLocationFragment extends BaseFragment implements dagger.hilt.internal.b_2 {
  public dagger.hilt.android.internal.managers.g_2 componentManager;

  public boolean contextFixDisabled;

  /**
   * Volatile so that the double-checked locking in c4 never hands out a partly built manager.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 fragmentComponentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  /**
   * Builds the wrapping manager at most once, and reads the flag from the base context at that
   * moment.
   */
  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      Context context = super.getContext();
      this.componentManager = new dagger.hilt.android.internal.managers.g_2(context, this);
      this.contextFixDisabled = dagger.hilt.android.flags.a_2.a(super.getContext());
    }

  }

  /**
   * Runs once per instance; the injected flag turns later onAttach calls into no-ops.
   */
  protected void inject() {
    if (!this.injected) {
      this.injected = true;
      LocationSearchFragmentInjector entryPoint = (LocationSearchFragmentInjector) this.c4();
      SearchLocationFragment fragment = (SearchLocationFragment) this;
      // Fails with NullPointerException if c4 returned null.
      Objects.requireNonNull(entryPoint);
    }

  }

  @Override
  public final Object c4() {
    // Lazily create the component manager once, guarded by double-checked locking.
    if (this.fragmentComponentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.fragmentComponentManager == null) {
          this.fragmentComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return this.fragmentComponentManager.c4();
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null unless the flag read in ensureComponentManager is set.
    // Otherwise callers get the wrapping manager, never the raw base context.
    if (super.getContext() == null && !this.contextFixDisabled) {
      return null;
    }
    this.ensureComponentManager();
    return this.componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    dagger.hilt.android.internal.managers.g_2 manager = this.componentManager;
    boolean sameActivity;
    // Treated as the same activity when no manager exists yet. If a manager exists for another
    // activity, false goes to the check with the retention message.
    if (manager != null && dagger.hilt.android.internal.managers.f_2.b(manager) != activity) {
      sameActivity = false;
    } else {
      sameActivity = true;
    }

    dagger.hilt.internal.c_2.a(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.ensureComponentManager();
    this.inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped by a manager tied to this fragment.
    return inflater.cloneInContext(new dagger.hilt.android.internal.managers.g_2(inflater, this));
  }
}
