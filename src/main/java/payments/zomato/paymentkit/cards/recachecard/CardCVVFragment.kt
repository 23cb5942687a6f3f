package payments.zomato.paymentkit.cards.recachecard

import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

class CardCVVFragment : Fragment() {

    class Binding(val submitButton: ZButtonWithLoader)

    lateinit var binding: Binding
}
