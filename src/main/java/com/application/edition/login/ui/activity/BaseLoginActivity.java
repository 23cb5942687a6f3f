/*
 * Creates the activity's dependency component on first request and reuses it afterwards. It
 * triggers a one-time injection when the activity first gets a context. View models are served by
 * the component-aware factory wrapped around the default one.
 */
package com.application.edition.login.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base of LoginActivity: injects once, as soon as a context is available.
 */
public abstract class BaseLoginActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public BaseLoginActivity() {
    // The injected flag limits this to one run even if the context callback fires again. The cast
    // and non-null check only confirm the component has the injector type.
    addOnContextAvailableListener(context -> {
      if (!injected) {
        injected = true;
        java.util.Objects.requireNonNull((LoginActivityInjector) generatedComponent());
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation: the volatile field plus the lock make sure only one manager is
    // built, even when two threads ask at once.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
