package com.application.zomato.gooutandroid.location

import com.application.zomato.gooutandroid.deeplink.BaseDeeplinkActivity

/**
 * Stands between the deeplink activity and its base, which turns each link into its screen.
 */
abstract class BaseLocationActivity : BaseDeeplinkActivity()
