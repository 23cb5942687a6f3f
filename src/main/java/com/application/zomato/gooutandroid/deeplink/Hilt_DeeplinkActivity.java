package com.application.zomato.gooutandroid.deeplink;

import androidx.lifecycle.ViewModelProvider;

import com.application.zomato.gooutandroid.location.BaseLocationActivity;

/**
 * The injected flag stays false until DeeplinkActivityContextListener sets it and injects, once
 * per activity.
 */
public abstract class Hilt_DeeplinkActivity extends BaseLocationActivity implements dagger.hilt.internal.b_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_DeeplinkActivity() {
    x4(new DeeplinkActivityContextListener(this));
  }

  @Override
  public final Object c4() {
    // The volatile field plus the lock give one component manager per activity, even if several
    // threads ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.c4();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
