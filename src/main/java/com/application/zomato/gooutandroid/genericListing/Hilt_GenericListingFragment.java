/*
 * Ties the generic listing fragment, typed on the listings request and response protos, to a Hilt
 * context. Both onAttach overloads wrap the host context once, then call inject. inject sets the
 * injected flag, and since its injector declares no members, only casts run. getContext and the
 * inflater hand out the wrapper.
 */
package com.application.zomato.gooutandroid.genericListing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.application.edition.commons.generic_listing.BaseGenericListingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_GenericListingFragment extends BaseGenericListingFragment<com.quavaren.snippetregistrykt.protos.GenericListingsRequest, com.quavaren.snippetregistrykt.protos.GenericListingsResponse> {
  public android.content.ContextWrapper componentManager;

  public boolean disableGetContextFix;

  public boolean injected = false;

  public final void ensureComponentManager() {
    if (this.componentManager == null) {
      this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag off, this returns null instead of the wrapper.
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
    // Clones the inflater into a wrapper context so that inflated views see this fragment's
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails fast if an existing wrapper belongs to a different activity than the one now
    // attaching.
    dagger.hilt.internal.Preconditions.checkState(
        componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @Override
  public final void inject() {
    // Both onAttach overloads call inject, so this guard keeps it to one run per fragment
    // instance.
    if (injected) {
      return;
    }
    injected = true;
    // The injector has no members for this fragment; only the types are checked.
    GenericListingFragmentInjector injector = (GenericListingFragmentInjector) generatedComponent();
    GenericListingFragment fragment = (GenericListingFragment) this;
  }
}
