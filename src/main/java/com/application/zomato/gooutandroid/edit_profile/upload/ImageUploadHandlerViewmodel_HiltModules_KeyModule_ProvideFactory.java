/*
 * Supplies the ImageUploadHandlerViewmodel's fully qualified class name as a constant string key.
 */
package com.application.zomato.gooutandroid.edit_profile.upload;

import javax.inject.Provider;

public final class ImageUploadHandlerViewmodel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public final Object get() {
    return "com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel";
  }
}
