/*
 * Provider that calls NetworkUtilsKt.createService for LocationSearchService on every get and
 * throws NullPointerException if the result is null.
 */
package com.quavaren.locationsearch;

import com.application.edition.network.NetworkUtilsKt;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationServiceFactory implements Provider {
  @Override
  public final Object get() {
    LocationSearchService service = NetworkUtilsKt.createService(LocationSearchService.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
