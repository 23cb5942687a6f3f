/*
 * Commons-kit fragment carrying one isReady flag, which stays false until something sets it.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment

class ReferralScratchCardFragment : BaseCommonsKitFragment() {
    var isReady: Boolean = false
}
