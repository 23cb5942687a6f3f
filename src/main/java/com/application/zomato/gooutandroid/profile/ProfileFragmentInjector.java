/*
 * Hilt_ProfileFragment casts its generated component to this type in inject.
 */
package com.application.zomato.gooutandroid.profile;

public interface ProfileFragmentInjector {
}
