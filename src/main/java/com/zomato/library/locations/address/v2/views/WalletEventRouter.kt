/*
 * Dispatches each observed value by routeId: an address action, a search header, a cart action,
 * or, on the fallback route, a wallet invocation from PaymentsActivity. The fallback route picks a
 * branch by flowData.walletType, builds an Intent for that wallet and starts it for a result under
 * the activity's walletRequestCode. In the version-checked app branch, a missing app version or a
 * failed launch is reported through WalletInvokeUtils.onWalletInvokeFailed. Routes skip their work
 * when the target cannot act, such as a fragment not added or an activity that is finishing or
 * destroyed, and unmatched wallet types do nothing.
 */
package com.zomato.library.locations.address.v2.views

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.walletkit.WalletKitCommunicator
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.utils.WalletKitActionResolver
import payments.zomato.paymentkit.PaymentKitGlobals
import payments.zomato.paymentkit.models.WalletInvokeFlowData
import payments.zomato.paymentkit.paymentszomato.utils.WalletInvokeUtils
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.wallets.AmazonPayHelper

// Hands each observed value to the owner picked by routeId.
public class WalletEventRouter(val target : Any, val routeId : Int): LifecycleObserver {
    public override fun onChanged(data : Any?) {
        when (routeId) {
            0 -> {
                val input0 = data as ActionItemData?
                val fragment = target as SaveAddressFragment
                if (input0 != null) {
                    // Actions whose type is update_form_field are filtered out by an exact,
                    // case-sensitive match, since ignoreCase is false; every other action goes to
                    // handleActionItem.
                    val action = if (!input0.actionType.equals("update_form_field", false)) input0 else null
                    if (action != null) {
                        fragment.handleActionItem(action)
                    }
                }
            }
            1 -> {
                val input0 = data as TextData?
                val viewModel = (target as LocationSearchFragment).callbackRef?.get()?.getLocationSearchViewModel()
                if (viewModel != null) {
                    // A null TextData throws here only when a view model is reachable; otherwise
                    // the value is dropped.
                    viewModel.headerData.setValue(input0!!)
                }
            }
            2 -> {
                val input0 = data as ActionItemData?
                val fragment = target as ZWalletCartFragment
                if (input0 != null) {
                    // The fragment's activity is used only while the fragment is added. The action
                    // is resolved only while that activity is neither finishing nor destroyed, and
                    // serviceType must be non-null by then or the call throws.
                    val activity = (if (fragment.isAdded) fragment else null)?.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        WalletKitActionResolver.resolveAction(activity, input0, fragment.cartViewModel, fragment.serviceType!!)
                    }
                }
            }
            else -> {
                val input0 = data as WalletInvokeFlowData?
                val activity = target as PaymentsActivity
                // The non-short-circuit `and` evaluates both flags, and the activity is kept only
                // when it is neither finishing nor destroyed.
                val liveActivity = if (!activity.isFinishing and !activity.isDestroyed) activity else null
                if (liveActivity != null) {
                    val flowData = input0!!
                    // A missing wallet type ends the call without any failure report.
                    val walletType = flowData.walletType ?: return
                    val requestCode = activity.walletRequestCode
                    when (walletType) {
                        "ppi_wallet" -> {
                            // Without a wallet communicator the add-money screen is not opened and
                            // nothing is reported.
                            if (PaymentKitGlobals.walletCommunicator == null) {
                                return
                            }
                            val serviceType = PaymentKitGlobals.globalServiceType
                            if (!liveActivity.isFinishing and !liveActivity.isDestroyed) {
                                val minAmount = flowData.minAmount
                                val source = flowData.source
                                val trackId = flowData.trackId
                                // Opens ZWalletActivity on its ADD_MONEY page with the minimum
                                // amount, source, track id and the flow's service type as a query
                                // parameter. The global service type is mapped separately and sent
                                // as the x-service-type extra.
                                val queryParams = hashMapOf("service_type" to flowData.walletServiceType.toString())
                                val initModel = ZWalletActivity.InitModel(ZWalletPageType.ADD_MONEY, null, null,
                                        queryParams, minAmount, source, trackId)
                                val serviceTypeHeader = WalletKitCommunicator.mapServiceType(serviceType)
                                val intent = Intent(liveActivity, ZWalletActivity::class.java)
                                intent.putExtra("KEY_CONFIG", initModel)
                                intent.putExtra("x-service-type", serviceTypeHeader)
                                liveActivity.startActivityForResult(intent, requestCode)
                            }
                        }
                        "paytm" -> {
                            // A null version leaves intent null, which is reported below as a
                            // failed invoke with no stack trace.
                            val paytmVersion = WalletInvokeUtils.getPaytmVersion(liveActivity)
                            val intent: Intent?
                            if (paytmVersion == null) {
                                intent = null
                            } else {
                                // Compares the installed Paytm version with 8.6.0 part by part
                                var index = 0
                                val signum: Int
                                if (!TextUtils.isEmpty(paytmVersion) && !TextUtils.isEmpty("8.6.0")) {
                                    val versionParts = Regex("\\.").split(paytmVersion, 0)
                                    val minVersionParts = Regex("\\.").split("8.6.0", 0)
                                    while (index < versionParts.size && index < minVersionParts.size
                                            && versionParts[index].equals(minVersionParts[index], true)) {
                                        index++
                                    }
                                    signum = if (index < versionParts.size && index < minVersionParts.size) {
                                        val installedPart: Int = Integer.valueOf(versionParts[index])
                                        val minPart: Int = Integer.valueOf(minVersionParts[index])
                                        Integer.signum(installedPart.compareTo(minPart))
                                    } else {
                                        Integer.signum(versionParts.size - minVersionParts.size)
                                    }
                                } else {
                                    // An empty installed version counts as not older and takes the
                                    // second intent shape.
                                    signum = 1
                                }
                                // Versions older than 8.6.0 get the amount and order details
                                // nested in a "bill" Bundle aimed at the first named component.
                                // Version 8.6.0 and newer get flat extras plus the invoke flags,
                                // aimed at the second component; both set paymentmode 2.
                                if (signum < 0) {
                                    intent = Intent()
                                    val bundle = Bundle()
                                    val amount = flowData.amount
                                    if (amount != null) {
                                        // The amount is added only when present, converted to a
                                        // Double.
                                        bundle.putDouble("nativeSdkForMerchantAmount", amount.toDouble())
                                    }
                                    bundle.putString("orderid", flowData.orderId)
                                    bundle.putString("txnToken", flowData.txnToken)
                                    bundle.putString("mid", flowData.mid)
                                    intent.putExtra("paymentmode", 2)
                                    intent.putExtra("bill", bundle)
                                    intent.setComponent(ComponentName("net.one97.paytm",
                                            "net.one97.paytm.AJRJarvisSplash"))
                                } else {
                                    intent = Intent()
                                    intent.putExtra("paymentmode", 2)
                                    intent.putExtra("enable_paytm_invoke", true)
                                    intent.putExtra("paytm_invoke", true)
                                    intent.putExtra("price", flowData.price)
                                    intent.putExtra("nativeSdkEnabled", true)
                                    intent.putExtra("orderid", flowData.orderId)
                                    intent.putExtra("txnToken", flowData.txnToken)
                                    intent.putExtra("mid", flowData.mid)
                                    intent.setComponent(ComponentName("net.one97.paytm",
                                            "net.one97.paytm.AJRRechargePaymentActivity"))
                                }
                            }
                            if (intent != null) {
                                // Any exception from the launch, such as no installed activity
                                // matching the component, is reported as a failed invoke carrying
                                // its stack trace.
                                try {
                                    liveActivity.startActivityForResult(intent, requestCode)
                                } catch (e: Exception) {
                                    WalletInvokeUtils.onWalletInvokeFailed(flowData, liveActivity,
                                            Log.getStackTraceString(e))
                                }
                            } else {
                                WalletInvokeUtils.onWalletInvokeFailed(flowData, liveActivity, null)
                            }
                        }
                        "amazon_pay_later", "amazon_pay" -> {
                            // Both wallet types share one helper call, which passes the flow's own
                            // walletType through along with the fixed "insufficient_balance"
                            // argument, the pay URL, the package name and the order id.
                            AmazonPayHelper.openAmazonPay(liveActivity, requestCode, "insufficient_balance", flowData.payUrl,
                                    flowData.packageName, flowData.walletType, flowData.orderId)
                        }
                    }
                }
            }
        }
    }

}
