/*
 * Supplies the EditProfileViewmodel's fully qualified class name as a constant string key.
 */
package com.application.zomato.gooutandroid.edit_profile;

public final class EditProfileViewmodel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    return "com.application.zomato.gooutandroid.edit_profile.EditProfileViewmodel";
  }
}
