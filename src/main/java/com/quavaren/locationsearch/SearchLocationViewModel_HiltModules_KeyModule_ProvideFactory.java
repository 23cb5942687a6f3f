/*
 * Provider whose get always returns the fixed string naming the SearchLocationViewModel class.
 */
package com.quavaren.locationsearch;

import javax.inject.Provider;

public final class SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return "com.quavaren.locationsearch.SearchLocationViewModel";
  }
}
