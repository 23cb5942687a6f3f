package com.zomato.ui.lib.snippets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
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
        fun onStickyFooterClicked(actionData: ActionItemData?, tag: NativeActionData?) = onActionItemClicked(actionData)
    }

    interface Listener : Interaction

    var listener: Interaction? = null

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
        var topRadius: Float? = null
    ) : Serializable

    private var interaction: Interaction? = null
    var data: GenericCartButtonData? = null
        private set

    val paymentSection = LinearLayout(context).apply { orientation = VERTICAL }
    val paymentTitle = ZTextView(context, textViewType = 22)
    val paymentSubtitle = ZTextView(context, textViewType = 33)
    val rightButton = ZButtonWithLoader(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        paymentSection.addView(paymentTitle)
        paymentSection.addView(paymentSubtitle)
        addView(paymentSection, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.5f))
        paymentSection.setOnClickListener { interaction?.onChangePaymentClicked() }
        rightButton.setOnClickListener {
            interaction?.onRightButtonClicked()
            interaction?.onActionItemClicked(data?.rightButton?.clickAction)
        }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setCartButtonListener(interaction: Interaction?) = setInteraction(interaction)

    fun setData(data: GenericCartButtonData?) {
        this.data = data
        if (data == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        setBackgroundColor(context.getColorFromData(data.bgColor) ?: Color.WHITE)
        paymentSection.visibility = if (data.shouldHidePaymentSection == true) GONE else VISIBLE
        paymentTitle.setTextData(ZTextData.create(22, data.paymentTitle))
        paymentSubtitle.setTextData(ZTextData.create(33, data.paymentSubtitle))
        rightButton.setLoaderButtonData(data.rightButton)
    }

    fun setCartData(data: GenericCartButtonData?) = setData(data)

    fun setLoading(loading: Boolean) = rightButton.setLoading(loading)
}
