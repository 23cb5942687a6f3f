package com.zomato.walletkit

/** What the wallet kit asks of the app. */
interface WalletKitCommunicator {
    companion object {
        /** The service type as the wallet pages' header carries it; none is sent for a missing one. */
        @JvmStatic
        fun mapServiceType(serviceType: String?): String? = serviceType?.lowercase()
    }
}
