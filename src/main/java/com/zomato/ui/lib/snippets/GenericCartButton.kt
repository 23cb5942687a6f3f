/*
 * Builds a vertical cart footer in code. An optional sticky-footer row with a checkbox sits on
 * top. Below it, a row splits its width between a payment section (title and subtitle) and a
 * loader button. setData, or its alias setCartData, binds a GenericCartButtonData and keeps it in
 * data. The button's click handler reads that stored data at tap time, so its action always comes
 * from the latest bind. Taps go to the single listener set through setInteraction or
 * setCartButtonListener.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericformbottomsheet.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.action.NativeActionData
import java.io.Serializable

open class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onRightButtonClicked()
        fun onChangePaymentClicked()
        fun onActionItemClicked(actionData: ActionItemData?)
        fun onNativeActionClicked(actionData: ActionItemData?, tag: NativeActionData?)
        /**
         * By default a footer tap goes to onActionItemClicked with only the action, dropping the
         * tag.
         */
        fun onStickyFooterClicked(actionData: ActionItemData?, tag: NativeActionData?) = onActionItemClicked(actionData)
    }

    /**
     * Adds nothing, so callers can implement the listener under this name.
     */
    interface Listener : Interaction

    var listener: Interaction? = null

    /**
     * Every field is optional, and setData below supplies the fallback for each missing one.
     */
    data class GenericCartButtonData(
        @SerializedName("payment_title")
        @Expose
        var paymentTitle: TextData? = null,
        @SerializedName("payment_subtitle")
        @Expose
        var paymentSubtitle: TextData? = null,
        @SerializedName("button")
        @Expose
        var rightButton: ButtonData? = null,
        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,
        @SerializedName("should_hide_payment_section")
        @Expose
        var shouldHidePaymentSection: Boolean? = null,
        @SerializedName("top_radius")
        @Expose
        var topRadius: Float? = null,
        @SerializedName("sticky_footer")
        @Expose
        var stickyFooter: CartButtonNetworkData.StickyFooterDataItem? = null
    ) : Serializable

    var data: GenericCartButtonData? = null
        private set

    val paymentSection = LinearLayout(context).apply { orientation = VERTICAL }
    val paymentTitle = ZTextView(context, textViewType = 22)
    val paymentSubtitle = ZTextView(context, textViewType = 33)
    val rightButton = ZButtonWithLoader(context)

    // The sticky footer's checkbox above the row: taps on the footer go through its listener.
    val stickyFooter = LinearLayout(context).apply { visibility = GONE }
    val stickyFooterCheckBox = ZCheckBox(context).apply { isClickable = false }

    init {
        orientation = VERTICAL
        // 12dp in pixels; for example, density 2.0 gives 24px on every side.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        stickyFooter.addView(stickyFooterCheckBox)
        addView(stickyFooter)
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        paymentSection.addView(paymentTitle)
        paymentSection.addView(paymentSubtitle)
        // Zero widths with weights 1 and 1.5 split the row 40% to 60%, so 500px gives 200px and
        // 300px.
        row.addView(paymentSection, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(rightButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f))
        addView(row)
        paymentSection.setOnClickListener { listener?.onChangePaymentClicked() }
        // Both callbacks fire on every tap, onRightButtonClicked first. The action is read from
        // data when tapped, so rebinding changes it without a new listener.
        rightButton.setOnClickListener {
            listener?.onRightButtonClicked()
            listener?.onActionItemClicked(data?.rightButton?.clickAction)
        }
    }

    fun setInteraction(interaction: Interaction?) {
        listener = interaction
    }

    fun setCartButtonListener(interaction: Interaction?) = setInteraction(interaction)

    fun setData(data: GenericCartButtonData?) {
        this.data = data
        // Null data hides the whole view and leaves the children as last bound.
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // Falls back to white when bgColor is absent or does not resolve.
        setBackgroundColor(context.getColorFromData(data.bgColor) ?: Color.WHITE)
        paymentSection.visibility = if (data.shouldHidePaymentSection == true) GONE else VISIBLE
        paymentTitle.setTextData(ZTextData.create(22, data.paymentTitle))
        paymentSubtitle.setTextData(ZTextData.create(33, data.paymentSubtitle))
        rightButton.setLoaderButtonData(data.rightButton)
        val footer = data.stickyFooter
        // The row shows only when a checkbox is configured. A footer without one stays hidden but
        // still receives the listener below.
        stickyFooter.visibility = if (footer?.checkBoxData == null) GONE else VISIBLE
        stickyFooterCheckBox.setCheckBoxData(ZCheckboxData.from(footer?.checkBoxData))
        // A null footer sets a null listener, which clears the one from the previous bind.
        stickyFooter.setOnClickListener(footer?.let { ActionClickListener(this, stickyFooterCheckBox, it, 1) })
    }

    fun setCartData(data: GenericCartButtonData?) = setData(data)

    /**
     * Only the right button's loading state changes.
     */
    fun setLoading(loading: Boolean) = rightButton.setLoading(loading)
}
