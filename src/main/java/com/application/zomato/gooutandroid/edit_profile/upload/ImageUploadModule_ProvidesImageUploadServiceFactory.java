/*
 * Provider that calls RetrofitHelper.createService for ImageUploadService with a fixed tag string
 * on each get, and throws if the result is null.
 */
package com.application.zomato.gooutandroid.edit_profile.upload;

import com.zomato.commons.network.retrofit.RetrofitHelper;

import javax.inject.Provider;

public final class ImageUploadModule_ProvidesImageUploadServiceFactory implements Provider {
  @Override
  public final Object get() {
    ImageUploadService service = RetrofitHelper.createService(ImageUploadService.class, "Edition");
    dagger.internal.Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
