/*
 * Hilt base for OnBoardingActivity: its constructor registers a context-available listener that
 * casts the lazily built component to OnBoardingActivityInjector and injects the activity, and
 * default ViewModel creation goes through Hilt's activity factory.
 */
package com.application.zomato.gooutandroid.activity;

import androidx.lifecycle.ViewModelProvider;

import com.application.edition.commons.base.BaseDActivity;

/**
 * Injects once, as soon as the activity's context is available.
 */
public abstract class Hilt_OnBoardingActivity extends BaseDActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_OnBoardingActivity() {
    addOnContextAvailableListener(context -> {
      // The flag caps injection at one run even if the listener fires again.
      if (!injected) {
        injected = true;
        ((OnBoardingActivityInjector) generatedComponent()).inject((OnBoardingActivity) this);
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field keeps one ActivityComponentManager per
    // activity.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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
