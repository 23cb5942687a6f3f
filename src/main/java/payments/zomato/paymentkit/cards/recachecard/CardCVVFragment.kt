package payments.zomato.paymentkit.cards.recachecard

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader

class CardCVVFragment : Fragment() {

    class Binding(val submitButton: ZButtonWithLoader, val buttonText: TextView, val buttonIcon: TextView)

    lateinit var binding: Binding
}
