/*
 * Payment options screen that reaches its page view model, list adapter and popup host only
 * through the interfaces declared here. Any implementation can therefore be plugged in through the
 * nullable fields.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.models.Response.Popup

class PaymentOptionsFragment : Fragment() {

    interface PageViewModel {
        fun handleClickAction(clickAction: ActionItemData?, source: Any?)
        fun fetchPageData(refresh: Boolean)
    }

    interface PageAdapter {
        val items: List<UniversalRvData>
        fun setData(list: List<*>)
        fun updateItem(item: UniversalRvData)
    }

    interface InteractionListener {
        fun showPopup(popup: Popup?)
    }

    /**
     * Every collaborator starts null until the host sets it.
     */
    var viewModel: PageViewModel? = null
    var adapter: PageAdapter? = null
    var backButton: View? = null
    var titleView: TextView? = null
    var checkBox: CheckBox? = null
    var interactionListener: InteractionListener? = null
}
