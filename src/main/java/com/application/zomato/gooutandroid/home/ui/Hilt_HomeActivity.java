/*
 * Sets up dependency injection for the home activity. A listener registered in the constructor
 * fetches the activity component and injects the activity into it, and view models come from a
 * factory layered over the default one.
 */
package com.application.zomato.gooutandroid.home.ui;

import androidx.lifecycle.ViewModelProvider;

import com.application.zomato.gooutandroid.location.BaseLocationActivity;

/**
 * Injects once, as soon as the activity's context is available.
 */
public abstract class Hilt_HomeActivity extends BaseLocationActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HomeActivity() {
    // Registered in the constructor, so injected fields are set by the time a subclass's onCreate
    // returns from super.onCreate.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        ((HomeActivityInjector) generatedComponent()).inject((HomeActivity) this);
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built at most once under the lock; the volatile field lets the unlocked first check
          // see the manager fully built.
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
