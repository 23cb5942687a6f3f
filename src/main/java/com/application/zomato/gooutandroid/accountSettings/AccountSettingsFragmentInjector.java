/*
 * Empty interface; Hilt_AccountSettingsFragment casts its generated component to this type during
 * injection.
 */
package com.application.zomato.gooutandroid.accountSettings;

public interface AccountSettingsFragmentInjector {
}
