/*
 * Provider that calls createService for DeeplinkService on each get, and throws if the result is
 * null.
 */
package com.application.zomato.gooutandroid.deeplink;

import com.application.edition.network.NetworkUtilsKt;

public final class ResolveLinksModule_ProvidesResolveLinksServiceFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    DeeplinkService service = NetworkUtilsKt.createService(DeeplinkService.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
