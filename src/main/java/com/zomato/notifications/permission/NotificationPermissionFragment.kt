package com.zomato.notifications.permission

import androidx.fragment.app.DialogFragment

// The notification permission prompt; only the close its refuse button runs.
class NotificationPermissionFragment : DialogFragment()
