/*
 * Supplies the DeeplinkViewModel's fully qualified class name as a constant string key.
 */
package com.application.zomato.gooutandroid.deeplink;

public final class DeeplinkViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    return "com.application.zomato.gooutandroid.deeplink.DeeplinkViewModel";
  }
}
