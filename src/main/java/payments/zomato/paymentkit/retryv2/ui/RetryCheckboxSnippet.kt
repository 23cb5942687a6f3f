/*
 * Builds a horizontal row in code: a checkbox, then a vertical column with the title above the
 * subtitle. setData binds a CheckboxContainer. Each later change of the checkbox is written back
 * into that container's isChecked and reported to the interaction with the container's id. toggle
 * flips the box and goes through the same listener.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/** The retry sheet's consent row: a checkbox beside a title and a subtitle. */
class RetryCheckboxSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onCheckboxToggled(id: String?, isChecked: Boolean)
    }

    private var interaction: Interaction? = null
    private var data: RetrySheetBottomContainer.CheckboxContainer? = null
    /**
     * The ids let the platform save and restore the views' state, such as the checked state, with
     * the hierarchy.
     */
    private val checkbox = ZCheckBox(context).apply { id = R.id.checkbox }
    private val title = ZTextView(context).apply { id = R.id.title }
    private val subtitle = ZTextView(context).apply { id = R.id.subtitle }

    init {
        orientation = HORIZONTAL
        addView(checkbox)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        })
        // The listener fires on every change of state, whether it comes from a tap, from toggle()
        // or from setting isChecked in code.
        checkbox.setOnCheckedChangeListener { _, checked ->
            data?.isChecked = checked
            interaction?.onCheckboxToggled(data?.id, checked)
        }
    }

    fun setSnippetInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setData(data: RetrySheetBottomContainer.CheckboxContainer?) {
        // Clearing data first means the change made on the next line writes into no container. Any
        // report it triggers carries a null id.
        this.data = null
        // A null container or a null isChecked leaves the box unchecked.
        checkbox.isChecked = data?.isChecked == true
        this.data = data
        title.setTextData(ZTextData.create(23, data?.title))
        subtitle.setTextData(ZTextData.create(12, data?.subtitle))
        data?.layoutConfigData?.let {
            // Resource id 0 is not a valid resource, so a side given 0 gets no padding instead of
            // a lookup that would throw. Without layoutConfigData the earlier padding stays.
            fun px(id: Int) = if (id == 0) 0 else resources.getDimensionPixelSize(id)
            setPadding(px(it.paddingStartResId), px(it.paddingTopResId), px(it.paddingEndResId), px(it.paddingBottomResId))
        }
    }

    /**
     * This passes through the checked-change listener, so the container and the interaction update
     * just as they do for a tap.
     */
    fun toggle() = checkbox.toggle()
}
