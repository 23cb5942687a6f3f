package com.application.zomato.gooutandroid.edit_profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.application.edition.commons.base.BaseFragment;

public abstract class Hilt_EditProfileFragment extends BaseFragment implements dagger.hilt.internal.b_2 {
  public volatile dagger.hilt.android.internal.managers.f_2 generatedComponentManager;

  public dagger.hilt.android.internal.managers.g_2 componentManager;

  public boolean disableGetContextFix;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final void ensureComponentManager() {
    // The manager is created once; disableGetContextFix is read from the same context at that
    // moment and never refreshed.
    if (this.componentManager == null) {
      this.componentManager = new dagger.hilt.android.internal.managers.g_2(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object c4() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return generatedComponentManager.c4();
  }

  @Override
  public final Context getContext() {
    // Before attach there is no base context, so this returns null instead of wrapping a null
    // context, unless the flag turns that off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Both onAttach overloads can run for one attach, because the Context version reaches the
    // Activity one through super; the flag limits the injector lookup to the first.
    if (!injected) {
      injected = true;
      // The injector has no members for this fragment; only the types are checked.
      EditProfileFragmentInjector injector = (EditProfileFragmentInjector) c4();
      EditProfileFragment fragment = (EditProfileFragment) this;
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own wrapper around this fragment; unlike componentManager, this
    // wrapper is not cached.
    return localInflater.cloneInContext(new dagger.hilt.android.internal.managers.g_2(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cached componentManager is never rebuilt, so attaching to a different activity than the
    // first one fails this check.
    dagger.hilt.internal.c_2.a(
        componentManager == null || dagger.hilt.android.internal.managers.f_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      // The injector has no members for this fragment; only the types are checked.
      EditProfileFragmentInjector injector = (EditProfileFragmentInjector) c4();
      EditProfileFragment fragment = (EditProfileFragment) this;
    }
  }
}
