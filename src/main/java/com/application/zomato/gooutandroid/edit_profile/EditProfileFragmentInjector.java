package com.application.zomato.gooutandroid.edit_profile;

/**
 * Injector for EditProfileFragment; it declares no members.
 */
public interface EditProfileFragmentInjector {
}
