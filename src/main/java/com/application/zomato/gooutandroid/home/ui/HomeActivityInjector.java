/*
 * Hilt_HomeActivity casts its generated component to this type and calls inject once the context
 * exists.
 */
package com.application.zomato.gooutandroid.home.ui;

public interface HomeActivityInjector {
  void inject(HomeActivity homeActivity);
}
