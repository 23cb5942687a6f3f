/*
 * Adapts a Kotlin lambda to a Play services success listener and forwards each result unchanged.
 */
package com.application.edition.crystal.wallet

import com.google.android.gms.tasks.OnSuccessListener

class WalletSuccessListener(private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
