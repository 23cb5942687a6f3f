/*
 * Applies observed view state to one of three screens, chosen by branch. Branch 0 sets a title
 * found in the fragment's content view, branch 1 shows or hides a shimmer, and any other branch
 * rebuilds the CVV screen's button text and icon from button data, hiding both when there is no
 * title.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import com.application.zomato.district.R
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.ButtonData
import payments.zomato.paymentkit.ui.utils.PaymentColorUtils

// One observer shared by several screens; [branch] selects which screen and data type it handles.
class ViewStateObserver(@JvmField val target: Any?, @JvmField val branch: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                val c = value as String?
                val fragment = target as ConfirmLocationFragment
                // Does nothing if the content view or the title view is absent.
                fragment.contentView?.findViewById<ZTextView>(R.id.title1)?.text = c
            }

            1 -> {
                val flag = value as Boolean?
                val activity = target as SaveSharedAddressActivity
                // The flag must be non-null; true shows the shimmer, false removes it from layout.
                activity.binding?.shimmerView?.visibility = if (flag!!) View.VISIBLE else View.GONE
            }

            else -> {
                val c = value as ButtonData?
                val binding = target as CardCVVFragment
                // Title presence decides the whole button: with no data or no title, text and icon
                // are both hidden below.
                c?.getTitle()?.let { title: String ->
                    val colors = intArrayOf(
                        android.R.attr.state_enabled,
                        -android.R.attr.state_enabled,
                    )
                    // Two state specs: the first matches an enabled view, the second, using the
                    // negated attribute, matches a disabled one.
                    val states =
                        arrayOf(
                            intArrayOf(colors[0]),
                            intArrayOf(colors[1]),
                        )
                    // Enabled color is the data's color parsed by the payment utils, else the
                    // theme accent; requireContext throws if the fragment is detached.
                    val color =
                        if (c.getColor() != null) {
                            PaymentColorUtils.toColorInt(
                                c.getColor(),
                            )
                        } else {
                            val mContext: Context = binding.requireContext()
                            ThemeUtils.getThemeColor(
                                R.attr.colorAccent,
                                mContext,
                            )
                        }
                    // Colors line up with states by index, so enabled views use color and disabled
                    // ones grey 400; text and icon share this list.
                    val colorStateList = ColorStateList(
                        states,
                        intArrayOf(
                            color,
                            binding.resources.getColor(R.color.sushi_grey_400),
                        ),
                    )
                    binding.binding.buttonText.setTextColor(colorStateList)
                    binding.binding.buttonIcon.setTextColor(colorStateList)
                    binding.binding.buttonText.text = title
                    // The icon data carries its own color attribute and grey resource in addition
                    // to the state list set above.
                    ViewUtils.setIconData(
                        binding.binding.buttonIcon,
                        ZIconData.create(
                            icon = ViewUtils.toIconData(c.getIcon()),
                            colorAttr = R.attr.color_icon_quaternary,
                            colorRes = R.color.sushi_grey_400,
                        ),
                    )
                    binding.binding.buttonText.visibility = View.VISIBLE
                } ?: run {
                    binding.binding.buttonText.visibility = View.GONE
                    binding.binding.buttonIcon.visibility = View.GONE
                }
            }
        }
    }
}
