/*
 * One lifecycle observer whose type, fixed at construction, decides how each changed value is cast
 * and applied to the target. The cases are audio playback controls, a dining search refresh,
 * location search results, a plain function callback, review empty-state rendering, a delayed
 * gift-cart task, and an OTP toast. Every branch casts the target with as, so a target that does
 * not match its type throws ClassCastException on the first change. Any type outside 0 to 5 falls
 * through to the NativeOTPActivity branch.
 */
package com.zomato.chatsdk.activities

import android.os.Handler
import android.view.View
import android.widget.Toast
import com.application.zomato.district.R
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ActionHelper
import com.zomato.commons.network.BaseGsonParser
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

class MultiTypeObserver(
    val target: Any?,
    val type: Int
) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        // The type picks which owner the target is and how the value is handled
        when (type) {
            0 -> {
                // Values 1, -2 and 99 each pick an icon and a visibility set. Any other value,
                // null included, shows the play icon and hides the stop button and waveform. Only
                // 99 hides the icon and shows the stop button and waveform.
                val playback = value as Int?
                val owner = target as AudioInputBottomSheetChatSDKFragment
                when (playback) {
                    1 -> {
                        owner.playPauseIcon?.text = AtomicInitHolder.getIconFont(R.string.icon_font_mer_pause)
                        owner.playPauseIcon?.visibility = View.VISIBLE
                        owner.stopButton?.visibility = View.GONE
                        owner.waveform?.visibility = View.GONE
                    }
                    -2 -> {
                        owner.playPauseIcon?.text = AtomicInitHolder.getIconFont(R.string.icon_font_download)
                        owner.playPauseIcon?.visibility = View.VISIBLE
                        owner.stopButton?.visibility = View.GONE
                        owner.waveform?.visibility = View.GONE
                    }
                    99 -> {
                        owner.playPauseIcon?.text = AtomicInitHolder.getIconFont(R.string.icon_font_square_box)
                        owner.playPauseIcon?.visibility = View.GONE
                        owner.stopButton?.visibility = View.VISIBLE
                        owner.waveform?.visibility = View.VISIBLE
                    }
                    else -> {
                        owner.playPauseIcon?.text = AtomicInitHolder.getIconFont(R.string.icon_font_play)
                        owner.playPauseIcon?.visibility = View.VISIBLE
                        owner.stopButton?.visibility = View.GONE
                        owner.waveform?.visibility = View.GONE
                    }
                }

                // A new listener holding the latest value is installed on every change and
                // replaces the previous one.
                owner.touchArea?.setOnTouchListener(PlaybackTouchListener(playback))
            }
            1 -> {
                val event = value as BusEvent
                val owner = target as DiningSearchV14Fragment
                val data = event.payload as? SearchRefreshData
                // A refresh happens when the payload has no page type or its page type matches the
                // fragment's. A payload that is not SearchRefreshData gives null data, which still
                // refreshes but sets no custom params.
                val isRefresh = data?.pageType.isNullOrBlank() || data?.pageType == owner.initModel?.pageType
                if (isRefresh) {
                    if (data != null) {
                        // The post body is parsed into a map of query params and set before the
                        // refresh call, so the refresh runs with them.
                        val queryParams = BaseGsonParser.fromJson(HashMap<Any?, Any?>().javaClass, data.postBody, "DiningSdk") as HashMap<String, Any?>?
                        owner.getResultsFragment().setCustomQueryParams(queryParams)
                    }
                    owner.getResultsFragment().refreshWithAppliedFilterOrGetInitalData()
                }
            }
            2 -> {
                val data = value as ButtonData
                val owner = target as ConfirmLocationFragment
                // Nothing happens if the host reference is null or already cleared. Otherwise the
                // button data is set on the host search controller's results live data.
                owner.hostReference?.get()?.let { host ->
                    host.searchController?.resultsLiveData?.value = data
                }
            }
            3 -> {
                // Here the target itself is the callback, and it receives the raw value.
                val function = target as ((Any?) -> Unit)
                function(value)
            }
            4 -> {
                val pair = value as Pair<Boolean, Boolean>
                val owner = target as ReviewDisplayFragment
                // The first flag drives the content view and the second drives the empty-state
                // view, so both can be visible or both hidden at once.
                val shouldShowContent = pair.first
                val shouldShowEmptyState = pair.second
                owner.contentView?.visibility = if (shouldShowContent) View.VISIBLE else View.GONE
                owner.emptyStateView?.visibility = if (shouldShowEmptyState) View.VISIBLE else View.GONE
                // The image, title, subtitle and button are filled only while the empty-state view
                // is visible.
                if (owner.emptyStateView?.visibility == View.VISIBLE) {
                    // Each piece falls back on its own. A null error state or a missing image
                    // gives the bundled no-reviews drawable, and a null title, subtitle or button
                    // each gets its own default.
                    val defaultEmptyState = owner.viewModel?.errorState
                    if (defaultEmptyState == null || defaultEmptyState.imageData == null) {
                        owner.imageView?.setImageDrawable(
                            owner.context?.resources?.getDrawable(
                                R.drawable.ic_no_reviews_found
                            )
                        )
                    } else {
                        owner.imageView?.let {
                            ActivityResolver.setImageData(
                                it, ZImageData.Companion.create(defaultEmptyState.imageData)
                            )
                        }
                    }

                    owner.titleView?.let {
                        ActivityResolver.setTextData(
                            it,
                            ZTextData.Companion.create(
                                25, defaultEmptyState?.title
                                    ?: TextData(owner.context?.resources?.getString(R.string.no_reviews_found),
                                        ColorData(bucket = BucketData(ColorToken.COLOR_TEXT_DEFAULT)))
                            )
                        )
                    }

                    owner.subtitleView?.let {
                        ActivityResolver.setTextData(
                            it,
                            ZTextData.Companion.create(
                                22, defaultEmptyState?.subtitle
                                    ?: TextData(owner.context?.resources?.getString(R.string.try_again_with_few_filters),
                                        ColorData(bucket = BucketData(ColorToken.COLOR_TEXT_SECONDARY)))
                            )
                        )
                    }

                    // The default button is a text-type button in the red base colour, labelled
                    // with the remove-all string.
                    owner.actionButton?.let {
                        it.setButtonData(
                            defaultEmptyState?.buttonData
                                ?: ButtonData().also { buttonData ->
                                    buttonData.text = owner.context?.resources?.getString(R.string.remove_all)
                                    buttonData.type = "text"
                                    buttonData.color = ColorData(bucket = BucketData(ColorToken.COLOR_BASE_RED_500))
                                })
                    }
                }
            }
            5 -> {
                val owner = target as GiftCartFragment
                // The handler is created lazily, bound to the looper of the thread that first
                // reaches this line, and then reused. Each change posts another task to run 1000
                // ms later, and earlier tasks are not removed.
                if (owner.delayedHandler == null) owner.delayedHandler = Handler()
                owner.delayedHandler?.postDelayed(
                    com.facebook.login.b_2(owner, 1), 1_000)
            }
            else -> {
                val intentAction = value as String?
                val owner = target as NativeOTPActivity
                // A null value does nothing. Otherwise the keyboard is dismissed before the string
                // is shown as a short toast.
                intentAction?.let {
                    ActionHelper.dismissKeyboard(owner)
                    Toast.makeText(owner, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
