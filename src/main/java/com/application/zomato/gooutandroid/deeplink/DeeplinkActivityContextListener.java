/*
 * Injects a DeeplinkActivity's members the first time its context becomes available, taking the
 * injector from the activity's lazily built component.
 */
package com.application.zomato.gooutandroid.deeplink;

import android.content.Context;

/**
 * Listener needed to be able to inject as soon as context is available
 */
public final class DeeplinkActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
  public final Hilt_DeeplinkActivity activity;

  public DeeplinkActivityContextListener(Hilt_DeeplinkActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The shared injected flag turns repeat context callbacks into no-ops, so inject runs at most
    // once per activity.
    if (activity.injected) {
      return;
    }

    activity.injected = true;
    DeeplinkActivityInjector injector = (DeeplinkActivityInjector) activity.generatedComponent();

    DeeplinkActivity deeplinkActivity = (DeeplinkActivity) activity;

    injector.inject(deeplinkActivity);
  }
}
