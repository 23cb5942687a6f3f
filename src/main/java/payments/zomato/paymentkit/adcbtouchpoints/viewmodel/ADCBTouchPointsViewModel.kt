/*
 * Holds the touch points screen's inputs and the live values its views observe. The payment and
 * request data come in through the constructor. Each piece of page text, the touch point limits
 * and the charge amount get their own LiveData.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.common.Event
import java.io.Serializable

class ADCBTouchPointsViewModel(val paymentRequest: PaymentRequest, val requestData: RequestData) : ViewModel() {

    /** The payment the touch points go towards: its amount and the credits already applied. */
    class PaymentRequest(val amount: String?, val credits: String?) : Serializable

    /**
     * Serializable so it can travel with the payment request, for example as an Intent extra.
     */
    class RequestData(val isRecache: Boolean) : Serializable

    var touchPointPageData: TouchPointData? = null

    val titleLiveData = MutableLiveData<String>()
    val subtitleLiveData = MutableLiveData<String>()
    val displayBalanceLiveData = MutableLiveData<String>()
    val touchPointsSectionMessageLiveData = MutableLiveData<String>()
    val cardSectionMessageLiveData = MutableLiveData<String>()
    val minLimitMessageLiveData = MutableLiveData<String>()
    val termsMessageLiveData = MutableLiveData<String>()
    val maxTouchPointsLiveData = MutableLiveData<Int>()
    val initialChargeLiveData = MutableLiveData<Int>()
    val chargeAmountLiveData = MutableLiveData<Float>()
    /**
     * Wrapped in Event so each posted refresh is acted on once, even when an observer re-attaches
     * and receives the last value again.
     */
    val refreshEventLiveData = MutableLiveData<Event<Unit>>()
}
