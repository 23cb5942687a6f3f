package com.quavaren.locationsearch;

import com.application.edition.network.NetworkUtilsKt;
import com.google.android.gms.internal.measurement.q2;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationServiceFactory implements Provider {
  @Override
  public final Object get() {
    LocationSearchService service = NetworkUtilsKt.createService(LocationSearchService.class);
    // Each get() builds a new service; nothing is cached here.
    q2.b(service);
    return service;
  }
}
