/*
 * Provider that calls createService for EditShortcutsService on each get, and throws if the result
 * is null.
 */
package com.application.zomato.gooutandroid.edit_shortcuts;

import com.application.edition.network.NetworkUtilsKt;

public final class EditShortcutsModule_ProvidesEditShortcutsServiceFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    EditShortcutsService service = NetworkUtilsKt.createService(EditShortcutsService.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
