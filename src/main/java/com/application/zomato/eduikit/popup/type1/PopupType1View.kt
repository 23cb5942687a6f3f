/*
 * Builds a vertical popup card in code: a close icon at the end edge, an image, a centred title
 * and subtitle, and two full-width buttons. setData stores the data and fills every child from it.
 * Button 1 reports its click action through interaction, while button 2 and the close icon get
 * listeners that receive this view itself.
 */
package com.application.zomato.eduikit.popup.type1

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.edition.commons.bottomsheet.alert.PrimaryActionClickListener
import com.application.edition.commons.bottomsheet.alert.SecondaryActionClickListener
import com.application.zomato.district.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData

class PopupType1View(context: Context, var interaction: Interaction? = null) : LinearLayout(context), DataBindable<DTPopupDataType1> {

    /**
     * Read at click time by button 1; null until setData runs.
     */
    var popupData: DTPopupDataType1? = null
        private set

    val crossIcon = ImageView(context)
    val image = ZRoundedImageView(context)
    val title = ZTextView(context, textViewType = 45)
    val subtitle = ZTextView(context, textViewType = 23)
    val button1 = ZButton(context)
    val button2 = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16))
        crossIcon.id = R.id.cross_icon
        crossIcon.contentDescription = context.getString(R.string.ed_close)
        crossIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        addView(crossIcon, LayoutParams(dpToPx(24), dpToPx(24)).apply { gravity = Gravity.END })
        addView(image, LayoutParams(dpToPx(80), dpToPx(80)))
        listOf(title, subtitle).forEach { it.gravity = Gravity.CENTER; addView(it) }
        listOf(button1, button2).forEach { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        // A later setData changes which action a click sends.
        button1.setOnClickListener { interaction?.onButton1Clicked(popupData?.button1Data?.clickAction) }
        // Button 2 does not call interaction here; PrimaryActionClickListener receives this view
        // and 2.
        button2.setOnClickListener(PrimaryActionClickListener(this, 2))
        // The close icon likewise goes to SecondaryActionClickListener with this view and 2.
        crossIcon.setOnClickListener(SecondaryActionClickListener(this, 2))
    }

    /**
     * Null data passes null to every child setter and clears popupData.
     */
    override fun setData(data: DTPopupDataType1?) {
        popupData = data
        loadImage(image, data?.imageData)
        title.setTextData(data?.titleData)
        subtitle.setTextData(data?.subtitleData)
        button1.setButtonData(data?.button1Data)
        button2.setButtonData(data?.button2Data)
    }

    /**
     * PopupHelper implements this to dismiss its dialog before forwarding each button click.
     */
    interface Interaction {
        fun onButton1Clicked(clickAction: ActionItemData?)

        fun onButton2Clicked(clickAction: ActionItemData?)

        fun onDismissed()
    }
}
