/*
 * Routes each observed value to one of three fragments, chosen by the branch number given at
 * construction. Branch 0 hands a pair to a location fragment's view model. Branch 1 fills or hides
 * the bottom container of a CVV card fragment, styling its text, background, border and optional
 * checkbox. Any other branch reads a wallet-linking response and either runs its action or shows a
 * toast. The fragment passed in must have the type its branch casts to, or the first value throws
 * ClassCastException.
 */
package com.zomato.library.locations.address.v2.views

import android.content.res.ColorStateList
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.checkbox.ZCheckboxData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.recachecard.CardCvvCheckedChangeListener
import payments.zomato.paymentkit.cards.response.cvvscreen.BottomContainer
import payments.zomato.paymentkit.clickActions.PaymentsClickActionHandler
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

// One observer shared by several fragments; [branch] selects which fragment and data type it handles.
class FragmentResultObserver(@JvmField val fragment: Fragment, @JvmField val branch: Int) : LifecycleObserver {
    /**
     * Called with each new value; value arrives as Any?, so each branch casts it to its own type
     * first.
     */
    override fun onChanged(value: Any?) {
        when (branch) {
            0 -> {
                // A null value passes the nullable cast, but the !! then throws, so branch 0 needs
                // a non-null pair.
                val c = value as Pair<*, *>?
                (fragment as ConfirmLocationFragment).viewmodel.onLocationSelected(c!!)
            }

            1 -> {
                val c = value as BottomContainer?
                val cvvFragment = fragment as CardCVVFragment
                // A null container hides the section through the else at the end.
                if (c != null) {
                    with(cvvFragment.binding) {
                        bottomContainer.visibility = View.VISIBLE

                        // Title and subtitle follow one pattern: the container's text data paired
                        // with a color attribute and a grey color resource.
                        val bottomContainerTitleText =
                            ZTextData.create(
                                type = 33,
                                textData = c.getTitleData(),
                                colorAttr = R.attr.color_text_primary,
                                colorRes = R.color.sushi_grey_900
                            )

                        ViewUtils.setZTextViewData(bottomContainerTitle, bottomContainerTitleText)

                        val bottomContainerSubtitleText =
                            ZTextData.create(
                                type = 21,
                                textData = c.getSubtitleData(),
                                colorAttr = R.attr.color_text_secondary,
                                colorRes = R.color.sushi_grey_700
                            )
                        ViewUtils.setZTextViewData(bottomContainerSubtitle, bottomContainerSubtitleText)

                        // Background and border are styled only while the fragment has a context;
                        // each color comes from the container's data and falls back to a theme
                        // token when that lookup yields null.
                        cvvFragment.context?.let { ctx ->
                            val bg = cvvFragment.context?.let {
                                    ViewUtils.getColorFromData(it, c.getBgColor())
                                } ?: ViewUtils.getColorFromToken(cvvFragment.context, ColorToken.COLOR_BACKGROUND_SECONDARY)
                            val corner = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                            val strokeColor = cvvFragment.context?.let {
                                    ViewUtils.getColorFromData(it, c.getBorderColor())
                                } ?: ViewUtils.getColorFromToken(cvvFragment.context, ColorToken.COLOR_BORDER_MODERATE)
                            val strokeWidth = ViewUtils.getDimenPx(R.dimen.dimen_point_five, ctx)
                            ViewUtils.setRoundedRectBackground(
                                view = bottomContainer,
                                bgColor = bg,
                                cornerRadius = corner,
                                strokeColor = strokeColor,
                                strokeWidth = strokeWidth
                            )
                        }

                        // The checkbox is shown only when the container carries checkbox data;
                        // otherwise the run block hides it.
                        c.getCheckboxData()?.let { data ->
                            checkbox.visibility = View.VISIBLE
                            // Checkbox tint: the data's own color, else the theme's primary color
                            val color = data.getColor()?.let { colorData ->
                                cvvFragment.context?.let {
                                    androidx.media3.exoplayer.analytics.o.b(it, it, "<this>", it, colorData)
                                }
                            } ?: cvvFragment.context?.let {
                                ThemeUtils.getThemeColor(
                                    R.attr.themeColor500,
                                    it
                                )
                            }

                            // A single empty state set matches every view state, so one color
                            // tints the checkbox whether it is checked, unchecked or disabled.
                            checkbox.buttonTintList =
                                ColorStateList(arrayOf(intArrayOf()), color?.let { intArrayOf(it) })

                            // Data is applied before the new listener is attached, so the initial
                            // checked state is not reported to it.
                            val checkboxData = ZCheckboxData.from(data)
                            this.checkbox.setCheckBoxData(checkboxData)
                            // The listener receives both the fragment and this container, so later
                            // checkbox changes are handled against the data that built it.
                            val listener = CardCvvCheckedChangeListener(cvvFragment, c)
                            this.checkbox.setOnCheckedChangeListener(listener)
                        } ?: run { checkbox.visibility = View.GONE }
                    }
                } else {
                    cvvFragment.binding.bottomContainer.visibility = View.GONE
                }
            }

            else -> {
                // Any branch other than 0 or 1 lands here. A null response gives a null status,
                // which falls to the last else and shows the generic error toast.
                val response = value as GSONGenericAddWalletResponse?
                when (response?.getStatus()) {
                    "success" -> {
                        // The action runs only while the fragment has a context; without one the
                        // success is dropped.
                        val ctx = fragment.context
                        if (ctx != null) {
                            PaymentsClickActionHandler.handleClickAction(
                                ctx,
                                response?.getActionItemData() as ActionItemData
                            )
                        }
                    }
                    "failed" -> {
                        // Toast only if the fragment is added and its activity is present and
                        // neither finishing nor destroyed; a null activity counts as finishing
                        // through the ?: true default. The response's message is preferred, with a
                        // fixed string when it is null.
                        fragment.takeIf { it.isAdded }?.takeUnless {
                            it.activity?.isFinishing ?: true || it.activity?.isDestroyed ?: true
                        }?.let {
                            Toast.makeText(
                                it.context,
                                response?.getMessage()
                                    ?: ResourceUtils.getString(R.string.payments_account_could_not_be_linked),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    "pending" -> {
                        // Still in progress, nothing to show yet
                    }
                    else -> {
                        // Unknown statuses, null included, get the same guard but always use the
                        // generic error text.
                        fragment.takeIf { it.isAdded }?.takeUnless {
                            it.activity?.isFinishing ?: true || it.activity?.isDestroyed ?: true
                        }?.let {
                            Toast.makeText(
                                fragment.context,
                                ResourceUtils.getString(R.string.error_generic),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
