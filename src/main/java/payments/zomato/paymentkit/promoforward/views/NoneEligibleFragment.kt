/*
 * A fragment that carries only a title text view, assigned later.
 */
package payments.zomato.paymentkit.promoforward.views

import android.widget.TextView
import androidx.fragment.app.Fragment

class NoneEligibleFragment : Fragment() {

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var title: TextView
}
