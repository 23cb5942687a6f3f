/*
 * Shows a single tooltip next to an anchor view, with an optional action text that dismisses it.
 * showTooltip first dismisses any tooltip the helper still holds. It then sets the arrow side from
 * the anchor's position on screen, builds the NitroTooltip, widens its root view, wires the action
 * view, and posts the show call to the anchor. The tooltip field is the shared state: showTooltip
 * replaces it, and both the posted show and TooltipClickListener read it when they run. The click
 * listener dereferences that field with !!, so showTooltip must have built a tooltip first.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.graphics.drawable.b_2
import androidx.compose.foundation.lazy.layout.I
import com.application.zomato.district.R
import com.zomato.android.zcommons.utils.ViewUtils2
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ActivityResolver
import java.lang.ref.WeakReference

class NitroTooltipHelper {
    /**
     * This stays null until the first showTooltip that gets past the early return. The shown code
     * never resets it to null.
     */
    private var tooltip: NitroTooltip? = null

    init {
        Handler(Looper.getMainLooper())
    }

    fun showTooltip(
        context: Context,
        anchorView: View?,
        message: String?,
        ctaText: String?
    ) {
        val drawablePadding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
        // The padding has already been read at this point. A null anchor or a null or empty
        // message returns here and leaves the current tooltip untouched.
        if (anchorView == null || TextUtils.isEmpty(message)) {
            return
        }
        if (tooltip != null) {
            tooltip?.dismiss()
        }
        val shouldHideCta = TextUtils.isEmpty(ctaText)
        val tooltipPos: Int
        val anchorViewRectF: RectF = ViewUtils2.getViewRectF(anchorView)
        // On a 2000 px screen, an anchor bottom of 1200 gives TOP, because 1000 <= 1200. A bottom
        // of 600 gives BOTTOM.
        if (ActivityResolver.getScreenHeight() / 2 <= anchorViewRectF.bottom) {
            tooltipPos = Gravity.TOP
        } else {
            tooltipPos = Gravity.BOTTOM
        }
        // The tooltip does not dismiss on tap and closes itself after a 500 ms timeout. The text
        // goes into the view with id message inside the inflated nitro_tooltip layout.
        tooltip = NitroTooltip.Builder(context)
            .margin(context.resources.getDimension(R.dimen.sushi_spacing_micro))
            .anchor(anchorView)
            .text(message)
            .dismissOnTap(false)
            .arrowPosition(tooltipPos)
            .hideActionText(shouldHideCta)
            .hideActionButton(shouldHideCta)
            .showShadow(false)
            .autoDismiss(true)
            .animated(false)
            .textColor(ThemeUtils.getColor(context, R.color.z_text_color))
            .autoDismissTimeout(500L)
            .enterAnimation(I())
            .backgroundDrawable(b_2())
            .customView(LayoutInflater.from(context).inflate(R.layout.nitro_tooltip, null, false))
            .messageResourceId(R.id.message)
            .showArrow(true)
            .build()

        // Stretch the tooltip to the screen width minus the side padding
        val rootViewParams = tooltip?.rootView?.layoutParams
        // For example, a screen width of 1080 px with 4 px padding gives 1072 px.
        rootViewParams?.width = ((ActivityResolver.getScreenWidth() - drawablePadding * 2) * 1.0f).toInt()
        tooltip?.rootView?.layoutParams = rootViewParams

        // The !! on container throws if the built tooltip has no container.
        val actionTxt =
            if (tooltip != null) tooltip!!.container!!.findViewById<View?>(R.id.action) as ZTextView? else null
        if (!shouldHideCta) {
            actionTxt?.setText(ctaText)
        } else {
            // The click listener below is attached even when the action view is hidden.
            actionTxt?.visibility = View.GONE
        }
        actionTxt?.setOnClickListener(TooltipClickListener(this))

        // A zero delay defers show until the anchor's queue reaches it. show is skipped if the
        // context or helper reference is empty by then.
        anchorView.postDelayed(
            {
                val weakRef = WeakReference<Context?>(context)
                val helper = WeakReference<NitroTooltipHelper>(this@NitroTooltipHelper)
                val c = weakRef.get()
                if (c == null || helper.get() == null) {
                    return@postDelayed
                }
                // The field is read when this runs, so a later showTooltip call before then makes
                // this show the newer tooltip.
                helper.get()!!.tooltip!!.show()
            }, 0
        )
    }

    /**
     * The listener holds the helper only through a WeakReference. A click does nothing once the
     * helper is gone.
     */
    internal class TooltipClickListener(helper: NitroTooltipHelper) : View.OnClickListener {
        private var helper: WeakReference<NitroTooltipHelper?>? = null

        init {
            this.helper = WeakReference<NitroTooltipHelper?>(helper)
        }

        override fun onClick(v: View?) {
            if (helper!!.get() != null) {
                // This dismisses whichever tooltip the helper holds at click time.
                helper!!.get()!!.tooltip!!.dismiss()
            }
        }
    }
}
