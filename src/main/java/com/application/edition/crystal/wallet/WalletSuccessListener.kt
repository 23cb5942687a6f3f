package com.application.edition.crystal.wallet

import com.google.android.gms.tasks.e_2

/**
 * Adapts a lambda to the task success-listener type and passes the result on unchanged.
 */
class WalletSuccessListener(private val callback: (Any?) -> Unit) : e_2 {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
