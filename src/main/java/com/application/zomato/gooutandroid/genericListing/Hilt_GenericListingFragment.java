package com.application.zomato.gooutandroid.genericListing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.application.edition.commons.generic_listing.BaseGenericListingFragment;

import dagger.hilt.android.internal.managers.f_2;
import dagger.hilt.android.internal.managers.g_2;

public abstract class Hilt_GenericListingFragment extends BaseGenericListingFragment {
  public g_2 componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public final void ensureComponentManager() {
    // The manager is created once; disableGetContextFix is read from the same context then and
    // never refreshed.
    if (this.componentManager == null) {
      this.componentManager = new g_2(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null instead of wrapping a missing context, unless the flag turns
    // that off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new g_2(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The cached componentManager is never rebuilt, so attaching to a different activity fails
    // this check.
    dagger.hilt.internal.c_2.a(
        componentManager == null || f_2.b(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  /**
   * Both onAttach overloads route here; the flag turns later calls into no-ops, even if the first
   * one throws.
   */
  @Override
  public final void inject() {
    if (injected) {
      return;
    }
    injected = true;
    // The injector has no members for this fragment; only the types are checked.
    GenericListingFragmentInjector injector = (GenericListingFragmentInjector) c4();
    GenericListingFragment fragment = (GenericListingFragment) this;
  }
}
