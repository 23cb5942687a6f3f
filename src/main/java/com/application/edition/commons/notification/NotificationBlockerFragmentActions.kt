/*
 * Extends the notification blocker fragment. Inflation applies AppTheme over the given inflater's
 * context, and a preferences update dismisses the fragment. A granted permission runs
 * EnableSmsAction, and a denied one runs DisableAllAction.
 */
package com.application.edition.commons.notification

import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.application.zomato.district.R

fun NotificationBlockerFragment.wrapInflater(inflater: LayoutInflater): LayoutInflater =
    inflater.cloneInContext(ContextThemeWrapper(inflater.context, R.style.AppTheme))

fun NotificationBlockerFragment.onPreferencesUpdated() = dismiss()

fun NotificationBlockerFragment.onNotificationPermissionGranted() =
    NotificationBlockerFragment.EnableSmsAction(this).invoke()

fun NotificationBlockerFragment.onNotificationPermissionDenied() =
    NotificationBlockerFragment.DisableAllAction(this).invoke()
