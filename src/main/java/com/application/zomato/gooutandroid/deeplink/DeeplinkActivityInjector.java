package com.application.zomato.gooutandroid.deeplink;

/**
 * Injects dependencies into a DeeplinkActivity.
 */
public interface DeeplinkActivityInjector {
  /**
   * DeeplinkActivityContextListener calls this at most once per activity, guarded by the
   * activity's injected flag.
   */
  void inject(DeeplinkActivity deeplinkActivity);
}
