/*
 * Provider that calls createService for EditProfileService on each get, and throws if the result
 * is null.
 */
package com.application.zomato.gooutandroid.edit_profile;

import com.application.edition.network.NetworkUtilsKt;

public final class EditProfileModule_ProvidesEditProfileServiceFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    EditProfileService service = NetworkUtilsKt.createService(EditProfileService.class);
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
