package com.application.zomato.gooutandroid.edit_profile;

import com.application.edition.network.NetworkUtilsKt;
import com.google.android.gms.internal.measurement.q2;

public final class EditProfileModule_ProvidesEditProfileServiceFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    // Every call builds a new EditProfileService; nothing here keeps the instance.
    EditProfileService service = NetworkUtilsKt.createService(EditProfileService.class);
    q2.b(service);
    return service;
  }
}
