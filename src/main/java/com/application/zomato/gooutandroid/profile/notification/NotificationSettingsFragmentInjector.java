/*
 * Empty interface that Hilt_NotificationSettingFragment casts its generated component to in
 * inject.
 */
package com.application.zomato.gooutandroid.profile.notification;

public interface NotificationSettingsFragmentInjector {
}
