package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.MutableLiveData
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer

/** What the CVV screen's observers read: its bottom section and the card being re-cached. */
class CardCVVViewModel {

    class CardCvvDetails(val shouldSendConsent: Boolean? = null)

    class ZCard(val cardCvvDetails: CardCvvDetails? = null)

    class CardRecacheModel(val zCard: ZCard = ZCard())

    val bottomContainerData = MutableLiveData<BottomContainer?>()
    var cardRecacheModel = CardRecacheModel()
}
