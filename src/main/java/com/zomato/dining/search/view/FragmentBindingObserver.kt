/*
 * One observer class serves four fragment types, and its integer kind decides which one. The kind
 * picks the type that the value from onChanged is cast to and the views it updates. Kind 0 shows
 * or hides the aero bar for a DiningSearchV14Fragment, and 1 rebuilds a ZomatoPayV3CartFragment
 * header. Kind 2 sets up a GiftCardOrderSummaryFragment CTA button, and any other kind feeds a
 * list into a ZMoneyBottomSheet adapter. The kind must match both the fragment given to the
 * constructor and the value type that arrives, or a cast throws ClassCastException.
 */
package com.zomato.dining.search.view

import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.search.data.AeroBarVisibilityState
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dimenPixelSize
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setButtonProperties
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet

// Each kind binds the observed value into a different fragment's views.
class FragmentBindingObserver(val fragment: Fragment,val kind: Int) : LifecycleObserver
{
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // The cast is nullable, so a null state does nothing for kind 0.
                val it = t as AeroBarVisibilityState?
                val searchFragment = fragment as DiningSearchV14Fragment
                it?.let {
                    // If the host activity is not a BaseAppCompactActivity, this skips all work,
                    // including the flag and the spacer view.
                    val as_base_act = searchFragment.activity as? BaseAppCompactActivity
                    as_base_act?.let { activity ->
                        if (it.show) {
                            // The hide branch below leaves isAeroBarShown as it is.
                            searchFragment.isAeroBarShown = true
                            (searchFragment.activity as? DiningSearchV14Activity)?.aeroBarVisible?.set(true)
                            // The spacer view is shown with the bar and removed with it.
                            searchFragment.aeroBarSpaceView?.visibility = View.VISIBLE
                            AeroBarHelper.showAeroBar(activity, it.data, false)
                        } else {
                            (searchFragment.activity as? DiningSearchV14Activity)?.aeroBarVisible?.set(false)
                            searchFragment.aeroBarSpaceView?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(activity)
                        }
                    }
                }
            }
            1 -> {
                val it = t as kotlin.Pair<ZomatoPayV3HeaderData?, Boolean>
                val frag = fragment as ZomatoPayV3CartFragment
                // Rebuilds the header each time the pair arrives; a null header leaves the current
                // views untouched.
                fun setTitle(headerData: ZomatoPayV3HeaderData?, isScrolledHeader: Boolean) {
                    headerData?.let { header ->
                        val titleData = if (isScrolledHeader) {
                            if (header.scrolledTitleData?.text.isNullOrEmpty()) {
                                header.titleData
                            } else {
                                header.scrolledTitleData
                            }
                        } else {
                            header.titleData
                        }
                        frag.binding.title.setTextData(ZTextData.Companion.create(25, titleData))
                        frag.binding.subtitle.setTextData(ZTextData.Companion.create(22, header.subtitleData))
                        // Icons are cleared before re-adding, so repeated updates don't stack
                        // duplicate icons.
                        frag.binding.iconsContainer.removeAllViews()
                        header.icons?.forEach { iconData ->
                            val ctx = frag.binding.iconsContainer.context
                            // An icon is added only when the container has a context.
                            ctx?.let {
                                val iconView = ZIconFontTextView(it)
                                val padding = R.dimen.sushi_spacing_micro.dimenPixelSize(it)
                                iconView.setPadding(padding, padding, padding, padding)
                                iconView.setIconData(iconData)
                                // Each click listener captures its own iconData, so the fragment
                                // learns which icon was tapped.
                                iconView.setOnClickListener {
                                    frag.onHeaderIconClicked(iconData)
                                }
                                frag.binding.iconsContainer.addView(iconView)
                            }
                        }
                    }
                }
                // The pair holds the header in first and the scrolled flag in second.
                setTitle(it.first, it.second)
            }
            2 -> {
                val it = t as ButtonData?
                val frag = fragment as GiftCardOrderSummaryFragment
                // A null ButtonData hides both the container and the button, but the steps below
                // still run with null fields.
                frag.buttonContainer?.visibility = if (it == null) View.GONE else View.VISIBLE
                frag.ctaButton?.visibility = if (it == null) View.GONE else View.VISIBLE
                frag.context?.let {
                    val paddingVal = R.dimen.sushi_spacing_micro.dimenPixelSize(it)
                    frag.ctaButton?.let {
                        it.compoundDrawablePadding = paddingVal
                    }
                }
                // The text color is null when the fragment has no context, and then sushi_white is
                // used.
                val color = frag.context?.let { ctx ->
                    ctx.getColorFromData(it?.color)
                }
                frag.ctaButton?.let { button ->
                    button.setButtonProperties(it?.text, color ?: ResourceUtils.getColor(frag.context, R.color.sushi_white), it?.suffixIcon?.code, it?.prefixIcon?.code, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat(), true, null, floatArrayOf(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400).toFloat()))
                }
                // The button is enabled only for non-null data whose isActionDisabled is 0; for
                // example, a value of 1 disables it.
                frag.ctaButton?.isEnabled = it != null && it.isActionDisabled == 0
                frag.ctaButton?.apply {
                    val bgColor = frag.context?.let { ctx ->
                        ctx.getColorFromData(it?.bgColor)
                    }
                    // Falls back to the theme's themeColor500 attribute when no background color
                    // was resolved.
                    setButtonColor(bgColor ?: ResourceUtils.getColorByAttr(R.attr.themeColor500))
                }
                // The listener is set even for null data, and onButtonClicked then receives null.
                frag.ctaButton?.setOnClickListener { _ ->
                    frag.onButtonClicked(it)
                }
            }
            else -> {
                // This branch is reached for every kind other than 0, 1 and 2; a null list leaves
                // the adapter's data as it is.
                val it = t as List<UniversalRvData>?
                val sheet = fragment as ZMoneyBottomSheet
                it?.let {
                    val adapter = sheet.adapter
                    adapter?.setData(it)
                }
            }

        }
    }

}
