package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.content.Context
import com.zomato.district.jumbo.helpers.JumboHelper
import payments.zomato.paymentkit.models.WalletInvokeFlowData

object WalletInvokeUtils {

    /** The installed Paytm app's version name, or null when it is not installed. */
    @JvmStatic
    fun getPaytmVersion(context: Context): String? =
        runCatching { context.packageManager.getPackageInfo("net.one97.paytm", 0).versionName }.getOrNull()

    /** A wallet app that could not be opened is tracked with what went wrong. */
    @JvmStatic
    fun onWalletInvokeFailed(flowData: WalletInvokeFlowData, activity: Activity, error: String?) {
        JumboHelper.trackEvent("wallet_invoke_failed", flowData.walletType, flowData.orderId, error)
    }
}
