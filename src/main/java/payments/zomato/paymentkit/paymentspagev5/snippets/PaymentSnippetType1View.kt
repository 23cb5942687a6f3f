/*
 * A framed payment option view that holds one radio button, added as its child at construction. A
 * click listener is set on the whole view.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import com.zomato.chatsdk.activities.ViewClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A payment option; with a radio button the container's tap selects it, otherwise the tap is reported. */
class PaymentSnippetType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class RadioButtonData(val isSelected: Boolean? = null) : Serializable

    class Data(val radioButtonData: RadioButtonData? = null, val clickAction: ActionItemData? = null) : UniversalRvData, Serializable

    interface Interaction {
        fun onPaymentSnippetType1ContainerClicked(data: Data?)
    }

    var interaction: Interaction? = null
    var currentData: Data? = null
    val radioButton = RadioButton(context).also { addView(it) }

    init {
        // Because RadioButton handles its own taps, only taps outside the radio button reach this
        // listener.
        setOnClickListener(ViewClickListener(this, 10))
    }
}
