/*
 * Works with a client object built from a weakly held activity. One call checks whether the wallet
 * can be used and stores the answer as a preference flag. Another call fetches a pass from the
 * server and hands it to the client to save. fetchCanUseGoogleWalletApi creates and stores the
 * client, so it must run first: until then addPassToWallet does nothing. After the activity is
 * collected, no request is issued.
 */
package com.application.edition.crystal.wallet

import android.app.Activity
import androidx.media3.exoplayer.analytics.o
import com.application.edition.network.ServiceFactory
import com.application.zomato.eduikit.pass.type1.PassSnippetDataType1
import com.quavaren.snippetregistrykt.protos.GenerateApplePassRequest
import com.quavaren.snippetregistrykt.protos.GenerateApplePassResponse
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.internal.pay.i_2
import com.google.android.gms.internal.pay.j_2
import com.google.android.gms.internal.pay.k_2
import com.google.android.gms.internal.pay.m_2
import com.google.android.gms.internal.pay.n
import com.google.android.gms.pay.d_2
import com.google.android.gms.pay.zzcb
import com.google.android.gms.pay.zzw
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.common.api.Api
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.TextHelper
import java.lang.ref.WeakReference

class GoogleWalletHandler(private val activityRef: WeakReference<Activity>? = null) {
    private var walletClient: m_2? = null
    /**
     * lazy defers building the service until the first pass request, so a handler that only checks
     * availability never creates it.
     */
    private val walletService = lazy { ServiceFactory.createService(WalletApiService::class.java) }

    fun fetchCanUseGoogleWalletApi() {
        walletClient = activityRef?.get()?.let {
            m_2(it)
        }

        // The listeners attach to the task that client.e returns. With no client, no request is
        // sent and the preference stays unchanged.
        walletClient?.let { client ->
            // Availability request, issued as a read call on the pay client.
            val request = zzw().a
            request.a = 2
            val builder = TaskApiCall.builder<Api.AnyClient, Any?>()
            builder.run(k_2(request))
            builder.setFeatures(d_2.g)
            builder.setAutoResolveMissingFeatures(false)
            builder.setMethodKey(7289)
            client.e(0, builder.build())
        }?.apply {
            addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                WalletSuccessListener { status ->
                    if ((status as Int?) != 0) {
                        BasePreferencesManager.putBoolean("should_show_google_wallet", false)
                    } else {
                        BasePreferencesManager.putBoolean("should_show_google_wallet", true)
                    }
                }
            )
            addOnFailureListener(o())
        }
    }

    fun addPassToWallet(passResponse: GenerateApplePassResponse?) {
        val passData = passResponse?.pass_data ?: return
        // The first element of pass_data is used. If that lookup yields null, the call ends.
        val passDataEncoded = TextHelper.getOrNull(0, passData) as String? ?: return

        activityRef?.get()?.let { activity ->
            walletClient?.let { client ->
                // Save-pass request; the result is delivered to the activity with request code 7001.
                val request = zzcb().a
                request.b = passDataEncoded
                val resultHandler = n(activity, 7001)
                val builder = TaskApiCall.builder<Api.AnyClient, Any?>()
                builder.run(i_2(request, resultHandler))
                builder.setFeatures(d_2.C)
                builder.setAutoResolveMissingFeatures(false)
                builder.setMethodKey(7295)
                // A failure of the save task is routed to the same result handler built for the
                // activity.
                client.e(0, builder.build()).addOnFailureListener(j_2(resultHandler))
            }
        }
    }

    suspend fun onPassSnippetClicked(passSnippetType: PassSnippetDataType1?) {
        val apiData = passSnippetType?.apiData ?: return

        // Any failure is ignored; the pass is then simply not added.
        runCatching {
            val response = walletService.value.generatePass(
                apiData.url,
                GenerateApplePassRequest(apiData.post_body)
            )
            // The pass is added only when the response is successful. Otherwise nothing happens.
            if (response.isSuccessful) {
                addPassToWallet(response.body())
            }
        }
    }

    companion object
}
