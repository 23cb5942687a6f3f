/*
 * Injectable holder bundling the Android context with both network preference implementations.
 */
package com.application.edition.network

import android.content.Context
import javax.inject.Inject

class NetworkDependencies @Inject constructor(
    val context: Context,
    val protoNetworkPreferencesImpl: ProtoNetworkPreferencesImpl,
    val gsonNetworkPreferencesImpl: GsonNetworkPreferencesImpl
)
