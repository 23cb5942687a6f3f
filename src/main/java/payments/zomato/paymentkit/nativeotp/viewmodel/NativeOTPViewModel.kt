/*
 * Exposes the repository's loading flag and resend count. Both getters read the repository on
 * every access, so retryCount is never stale.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.nativeotp.models.NativeOTPInitModel
import payments.zomato.paymentkit.nativeotp.repository.NativeOTPRepository

class NativeOTPViewModel(val nativeOTPInitModel: NativeOTPInitModel, val repository: NativeOTPRepository) : ViewModel() {
    val loadingState get() = repository.loadingState
    val retryCount get() = repository.retryCount
}
