package com.application.edition.commons.notification;

/**
 * Injector for NotificationBlockerFragment; it declares no members.
 */
public interface NotificationFragmentInjector {
}
