package com.application.zomato.gooutandroid.deeplink;

import com.application.edition.network.NetworkUtilsKt;
import com.google.android.gms.internal.measurement.q2;

public final class ResolveLinksModule_ProvidesResolveLinksServiceFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    // Every call creates a new DeeplinkService; nothing here keeps or reuses it.
    DeeplinkService service = NetworkUtilsKt.createService(DeeplinkService.class);
    q2.b(service);
    return service;
  }
}
