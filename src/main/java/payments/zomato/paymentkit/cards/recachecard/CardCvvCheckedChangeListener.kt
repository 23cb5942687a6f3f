package payments.zomato.paymentkit.cards.recachecard

import android.widget.CompoundButton
import com.zomato.district.jumbo.helpers.JumboHelper
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer

/** Tracks each change of the bottom section's consent; the saved choice is read from the box itself. */
class CardCvvCheckedChangeListener(val fragment: CardCVVFragment, val container: BottomContainer) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        JumboHelper.trackEvent("card_cvv_consent_changed", container.checkboxData?.id, isChecked.toString())
    }
}
