package com.application.zomato.gooutandroid.edit_shortcuts;

import com.application.edition.network.NetworkUtilsKt;
import com.google.android.gms.internal.measurement.q2;

public final class EditShortcutsModule_ProvidesEditShortcutsServiceFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    // Every call creates a new EditShortcutsService instance; nothing here keeps or reuses it.
    EditShortcutsService service = NetworkUtilsKt.createService(EditShortcutsService.class);
    q2.b(service);
    return service;
  }
}
