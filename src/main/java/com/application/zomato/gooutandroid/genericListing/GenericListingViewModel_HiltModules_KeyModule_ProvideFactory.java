package com.application.zomato.gooutandroid.genericListing;

public final class GenericListingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    // This must match GenericListingViewModel's fully qualified name; update it if the class is
    // renamed or moved.
    return "com.application.zomato.gooutandroid.genericListing.GenericListingViewModel";
  }
}
