/*
 * Starts wallet-kit screens from a caller's activity. It merges an optional source into the parsed
 * JSON params and passes this navigator's fixed service type along.
 */
package com.zomato.walletkit

import android.app.Activity
import android.content.Context
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.models.OpenGcClaimRequestData
import com.zomato.walletkit.models.OpenMoneySettingsData
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType

class WalletKitNavigator(private val context: Context, private val serviceType: String) {

    fun openMoneySettings(activity: Activity, data: OpenMoneySettingsData) {
        // If the activity is finishing or destroyed, nothing is started, and the caller is not
        // told.
        if (activity.isFinishing || activity.isDestroyed) return
        val params = postBodyParams(data.source, data.additionalParams)
        // The intent is built from the stored context, while the given activity only starts it.
        activity.startActivity(ZWalletActivity.createIntent(context, params, ZWalletPageType.MONEY_SETTINGS, serviceType))
    }

    fun openGiftCardClaim(activity: Activity, data: OpenGcClaimRequestData) {
        if (activity.isFinishing || activity.isDestroyed) return
        val initModel = GiftCardClaimFragment.InitModel(postBodyParams = postBodyParams(data.source, data.additionalParams))
        activity.startActivity(GiftCardBalanceActivity.createIntentWithModel(context, initModel, serviceType))
    }

    /**
     * Example: source "home" with additionalParams {"a":1} gives {a=1.0, source=home}. A non-empty
     * source overrides a source key in the JSON, while a null or empty source leaves that key as
     * parsed.
     */
    private fun postBodyParams(source: String?, additionalParams: String?): HashMap<String, Any?> =
        HashMap(PostBodyParser.parse(additionalParams)).apply {
            if (!source.isNullOrEmpty()) put("source", source)
        }
}
