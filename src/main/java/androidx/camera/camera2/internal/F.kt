/*
 * One class serves three callback interfaces, and target's type depends on which one is called. As
 * an OnCompleteListener it cancels a scheduled future. As a future resolver it hands a completer
 * to work on a Camera2CameraImpl. As a Function it turns network state or a touch-points resource
 * into a Boolean. Only apply looks at kind.
 */
package androidx.camera.camera2.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.Task
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModel
import java.util.concurrent.ScheduledFuture
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils
import payments.zomato.paymentkit.tracking.PaymentsTracker

class F(val target: Any, val kind: Int)
    : CallbackToFutureAdapter.Resolver<Any?>, com.google.android.gms.tasks.OnCompleteListener<Any?>, androidx.arch.core.util.Function<Any?, Any?> {

    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val target = target as Camera2CameraImpl
        // The completer goes to the x task run on c_4, and this method only returns a label.
        target.c_4.execute(x(target, completer))
        // The label uses p's value from before the increment, so each call is numbered one higher
        // than the previous one.
        return "Release[request=" + target.p.getAndIncrement() + "]"
    }

    override fun apply(input: Any?): Any? {
        return when (kind) {
            2 -> {
                input as Boolean?
                target as SaveAddressViewModel
                // The input is ignored. The result is true exactly when no network is available.
                NetworkUtils.isNetworkAvailable().not()
            }

            else -> {
                input as Resource<TouchPointData?>
                val viewModel = target as ADCBTouchPointsViewModel
                // Returns false after a success has been posted, and true while loading or after
                // an error.
                when (input.status) {
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS resource must carry data. Each optional text field is posted
                        // only when present.
                        val data = input.data!!
                        viewModel.touchPointPageData = data
                        data.title?.run { viewModel.titleLiveData.postValue(this) }
                        data.subtitle?.run { viewModel.subtitleLiveData.postValue(this) }
                        data.displayBalance?.run { viewModel.displayBalanceLiveData.postValue(this) }
                        data.touchPointsSectionMessage?.run { viewModel.touchPointsSectionMessageLiveData.postValue(this) }
                        data.cardSectionMessage?.run { viewModel.cardSectionMessageLiveData.postValue(this) }
                        data.minLimitMessage?.run { viewModel.minLimitMessageLiveData.postValue(this) }
                        data.termsMessage?.run { viewModel.termsMessageLiveData.postValue(this) }
                        data.balance?.let { touchPointBalance ->
                            val balance = PaymentUtils.parseFloat(touchPointBalance)
                            val paymentRequest = viewModel.paymentRequest
                            // Payable is amount minus credits. Example: amount 120 and credits 20
                            // give 100, so a balance of 73 is the smaller value and posts 73 / 5 =
                            // 14.
                            val payable = PaymentUtils.parseFloat(paymentRequest.amount) -
                                    PaymentUtils.parseFloat(paymentRequest.credits)
                            // The smaller of payable amount and balance, in steps of 5.
                            viewModel.maxTouchPointsLiveData.postValue((if (!(payable >= balance)) payable else balance).toInt() / 5)
                            // A missing or non-numeric initial charge is posted as 0.
                            viewModel.initialChargeLiveData.postValue(data.initialChargeToTouchPoints?.toIntOrNull() ?: 0)
                        }
                        false
                    }

                    Resource.Status.LOADING -> true
                    Resource.Status.ERROR, Resource.Status.FAILURE -> {
                        PaymentsTracker.trackEvent(30, "SDKADCBErrorInTouchPointsAPI", null, null, null, null)
                        // A recache request posts a refresh event, and any other request sets the
                        // charge amount to 0.
                        if (viewModel.requestData.isRecache) {
                            viewModel.refreshEventLiveData.postValue(Event(Unit))
                        } else {
                            viewModel.chargeAmountLiveData.postValue(0f)
                        }
                        true
                    }
                }
            }

        }
    }
}
