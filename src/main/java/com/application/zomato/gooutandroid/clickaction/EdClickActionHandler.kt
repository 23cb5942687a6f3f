/*
 * Turns server-sent click actions into navigation, sheets, popups, toasts, sharing, calendar
 * entries, payment screens and event-bus posts. handleClickAction reads the action type string of
 * an ActionItemData and safely casts its payload to the type that branch expects. A payload of the
 * wrong type becomes null; many branches then do nothing, while some still act using empty
 * defaults. Several branches call handleClickAction again with a follow-up action after login, a
 * permission grant, an API success, a dismissal or from a list, so actions can chain. The activity
 * comes in as a WeakReference and is re-read, and usually checked for finishing or destroyed
 * state, before UI work; the reusable steps live in @JvmStatic companion helpers so Java callers
 * can reach them as well.
 */
package com.application.zomato.gooutandroid.clickaction

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.provider.CalendarContract
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.y
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.application.edition.cart.base.CartPreferenceUtils
import com.application.edition.commons.base.BaseDActivity
import com.application.edition.commons.bottomsheet.GenericBottomSheet
import com.application.edition.commons.bottomsheet.form.GenericFormBottomSheet
import com.application.edition.commons.bottomsheet.offers.EdOfferDetailsBottomSheet
import com.application.edition.commons.bottomsheet.offers.EdOfferDetailsBottomSheetData
import com.application.edition.commons.bottomsheet.remindme.RemindMeBottomSheet
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.edition.commons.databinding.SharableTicketLayoutBinding
import com.application.edition.commons.dialogs.generic_popup.GenericPopupDialogFragment
import com.application.edition.commons.ed_data.GenericOfferWallInitModel
import com.application.edition.commons.generic_form.GenericFormListingFragment
import com.application.edition.commons.notification.NotificationBlockerHelper
import com.application.edition.commons.notification.NotificationBlockerListener
import com.application.edition.commons.utils.ActionCompletionListener
import com.application.edition.commons.utils.ApiCallOnTapHelper
import com.application.edition.commons.utils.FragmentUtils
import com.application.edition.commons.utils.SingleActivityHandler
import com.application.edition.commons.utils.bitmap.BitmapInteractionListener
import com.application.edition.login.communicator.DequeFactory
import com.application.edition.login.ui.activity.LoginActivity
import com.application.edition.login.utils.LoginUtils
import com.application.edition.promo.base.GenericOfferWallFragment
import com.application.zomato.district.R
import com.application.zomato.eduikit.actionitem.DrawAndShareData
import com.application.zomato.eduikit.actionitem.OpenCrystalFromCartActionData
import com.application.zomato.eduikit.actionitem.OpenGenericPopupActionData
import com.application.zomato.eduikit.base.DTBaseSnippetData
import com.application.zomato.eduikit.fullPageAlert.EdBackgroundMediaData
import com.application.zomato.eduikit.fullPageAlert.FullPageAlertHelper
import com.application.zomato.eduikit.popup.PopupHelper
import com.application.zomato.eduikit.popup.type1.DTPopupDataType1
import com.application.zomato.eduikit.popup.type2.DTPopupDataType2
import com.application.zomato.eduikit.toast.SnackBarHelper
import com.application.zomato.eduikit.utils.ActionItemMapper
import com.application.zomato.eduikit.utils.CartRefreshEvent
import com.application.zomato.eduikit.utils.CrystalRefreshEvent
import com.application.zomato.eduikit.utils.DTUpdateAerobarData
import com.application.zomato.eduikit.utils.DiscoveryRefreshEvent
import com.application.zomato.eduikit.utils.GenericFormListingRefreshEvent
import com.application.zomato.eduikit.utils.GenericListingRefreshEvent
import com.application.zomato.eduikit.utils.RemindMeBottomSheetRefreshEvent
import com.application.zomato.eduikit.utils.SideMenuRefreshEvent
import com.application.zomato.eduikit.utils.TabRefreshEvent
import com.application.zomato.eduikit.utils.UpdateAerobarEvent
import com.application.zomato.eduikit.utils.UpdateToggleStateEvent
import com.application.zomato.eduikit.utils.ZMoneyRefreshEvent
import com.application.zomato.eduikit.utils.appupdate.EdAppUpdateManager
import com.application.zomato.eduikit.utils.appupdate.EdInAppUpdateType
import com.application.zomato.eduikit.utils.getSnippetRenderers
import com.application.zomato.eduikit.utils.setImageData
import com.application.zomato.eduikit.utils.setupRecyclerView
import com.application.zomato.gooutandroid.deeplink.BaseDeeplinkActivity
import com.application.edition.commons.base.FragmentHost
import com.application.zomato.gooutandroid.genericListing.GenericListingFragment
import com.application.zomato.gooutandroid.home.search.SearchListFragment
import com.application.zomato.gooutandroid.user_details.UserDetailsFetcherHelper
import com.quavaren.location.EdLocationProvider
import com.quavaren.snippetregistrykt.protos.EnablePushNotification
import com.quavaren.snippetregistrykt.protos.GenericFormBottomSheetData
import com.quavaren.snippetregistrykt.protos.OfferDetailsBottomSheet
import com.quavaren.snippetregistrykt.protos.OpenGenericFormListingData
import com.quavaren.snippetregistrykt.protos.OpenGenericListingsData
import com.quavaren.snippetregistrykt.protos.OpenImageGalleryData
import com.quavaren.snippetregistrykt.protos.OpenOfferWallActionData
import com.quavaren.snippetregistrykt.protos.OpenPaymentSettings
import com.quavaren.snippetregistrykt.protos.OpenRemindMeBottomSheetActionData
import com.quavaren.snippetregistrykt.protos.OpenSearchData
import com.quavaren.snippetregistrykt.protos.RefreshPageType
import com.quavaren.snippetregistrykt.protos.RefreshPagesData
import com.quavaren.snippetregistrykt.protos.ShowNotificationBlocker
import com.quavaren.snippetregistrykt.protos.ShowSnackBarType1
import com.quavaren.snippetregistrykt.protos.ShowToastActionData
import com.quavaren.snippetregistrykt.protos.UpdateAerobarData
import com.quavaren.snippetregistrykt.protos.UpdateToggleStateActionData
import com.quavaren.snippetregistrykt.protos.ZMoneyDataObject
import com.jalmevel.dining.bottomSheet.genericBottomSheet.DZGenericBottomSheet
import com.jalmevel.dining.bottomSheet.genericFormBottomSheet.DZGenericFormBottomSheet
import com.jalmevel.dining.gallery.view.EdGalleryActivity
import com.jalmevel.dining.tableBooking.EdTrBookingActivity
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationHelper
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.utils.IntentUtils
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.android.zcommons.zcaller.ZCaller
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.dining.trBookingFlowV2.TrBookingInitModel
import com.zomato.dining.zGalleryV2.data.GalleryV2InitModel
import com.zomato.dining.zGalleryV2.data.ZGalleryImageData
import com.zomato.library.paymentskit.PaymentsKitImpl
import com.zomato.library.paymentskit.models.RequestInitModel
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.getGradientOrientation
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.lib.data.action.AddToCalendarData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.MapActionData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenTableReservationPageData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.UrlBrowserActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.ContextActivityFinder
import com.zomato.walletkit.WalletKitNavigator
import com.zomato.walletkit.models.OpenGcClaimRequestData
import com.zomato.walletkit.models.OpenMoneySettingsData
import dagger.hilt.android.EntryPointAccessors
import java.io.File
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsContextUtils
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.tracking.PaymentsTracker

/**
 * The constructor-injected singleActivityHandler is used only by the generic form listing branch,
 * to build its intent; everything else goes through companion helpers or static utilities.
 */
class EdClickActionHandler @Inject constructor(
    val singleActivityHandler: SingleActivityHandler
) : BaseCommonsClickActionHandler() {

    /**
     * Field-injected after construction, so it must not be read before injection finishes. It is a
     * Kotlin Lazy, so the helper is only resolved on the first .value in the notification blocker
     * branch.
     */
    @Inject
    lateinit var notificationBlockerHelper: Lazy<NotificationBlockerHelper>

    /**
     * Returns at once for a null action, and an action type that matches no branch falls through
     * the when with no effect. completionListener and weakRefAdapter reach only the chained calls
     * that pass them explicitly; branches that do not pass them never call the listener
     * themselves.
     */
    fun handleClickAction(
        activity: WeakReference<FragmentActivity>,
        actionItemData: ActionItemData?,
        completionListener: ActionCompletionListener? = null,
        weakRefAdapter: WeakReference<UniversalAdapter>? = null
    ) {
        actionItemData ?: return
        when (actionItemData.actionType) {
            "dt_update_aerobar" -> {
                // When the cast fails the event is still posted, with a null payload instead of a
                // DTUpdateAerobarData, so subscribers must cope with null.
                val aerDataServer = actionItemData.actionData as? UpdateAerobarData
                EventBus.post(
                    BusEvent(
                        UpdateAerobarEvent,
                        aerDataServer?.let { DTUpdateAerobarData(it.delay, it.query_params) }
                    )
                )
            }

            "z_money_open_settings" -> {
                // Skips the wallet screen when the activity has been collected, is finishing or is
                // destroyed; the inner get() reads the same reference a second time.
                activity.get()?.let { fragmentActivity ->
                    if (!fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        activity.get()?.let { currentActivity ->
                            val openMoneySettingsData =
                                actionItemData.actionData as? ZMoneyDataObject
                            // source and additional_params are copied into the wallet request and
                            // both stay null when the payload is not a ZMoneyDataObject; the
                            // navigator is built on ResourceUtils.context, while the screen itself
                            // is opened from the live activity.
                            WalletKitNavigator(ResourceUtils.context, "ED_DINING")
                                .openMoneySettings(
                                    currentActivity, OpenMoneySettingsData(
                                        openMoneySettingsData?.source,
                                        openMoneySettingsData?.additional_params
                                    )
                                )
                        }
                    }
                }
            }

            "z_money_claim_gift_card" -> {
                // Uses the same liveness guard and payload mapping as the settings branch, but
                // opens the gift card claim flow instead.
                activity.get()?.let { fragmentActivity ->
                    if (!fragmentActivity.isFinishing && !fragmentActivity.isDestroyed) {
                        activity.get()?.let { currentActivity ->
                            val openGcClaimRequestData =
                                actionItemData.actionData as? ZMoneyDataObject
                            WalletKitNavigator(ResourceUtils.context, "ED_DINING")
                                .openGiftCardClaim(
                                    currentActivity, OpenGcClaimRequestData(
                                        openGcClaimRequestData?.source,
                                        openGcClaimRequestData?.additional_params
                                    )
                                )
                        }
                    }
                }
            }

            "open_generic_form_bottom_sheet" -> {
                // Fully qualified because a proto class with the same simple name is imported and
                // used by the open_ed_generic_form_bottom_sheet branch.
                val data =
                    actionItemData.actionData as? com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
                data?.also {
                    // showGenericFormBottomSheet does nothing when the reference has been cleared
                    // or a sheet with its tag is already added.
                    showGenericFormBottomSheet(activity.get(), it)
                }
            }

            "open_crystal_from_cart" -> {
                // Nothing happens unless the payload really is OpenCrystalFromCartActionData; the
                // helper also returns for a null activity.
                val actionData = actionItemData.actionData as? OpenCrystalFromCartActionData
                actionData?.also { data ->
                    openCrystalFromCart(activity.get(), data)
                }
            }

            "update_in_calendar" -> {
                // Needs both a live reference and an AddToCalendarData payload, and addToCalendar
                // then also requires an AppCompatActivity.
                activity.get()?.let { fragmentActivity ->
                    (actionItemData.actionData as? AddToCalendarData)?.let { data ->
                        addToCalendar(fragmentActivity, data)
                    }
                }
            }

            "open_keyboard" -> {
                // Nothing happens if the activity reference has already been cleared.
                activity.get()?.let { c -> KeyboardUtils.showKeyboard(c) }
            }

            "open_remind_me_bottom_sheet" -> handleOpenRemindMeBottomSheet(
                fragmentActivity = activity.get(),
                actionData = actionItemData.actionData as? OpenRemindMeBottomSheetActionData,
                actionCompletionListener = completionListener
            )

            "update_toggle_state" -> {
                // Posted even when the cast fails, in which case subscribers receive a null
                // payload.
                EventBus.post(
                    BusEvent(
                        UpdateToggleStateEvent,
                        actionItemData.actionData as? UpdateToggleStateActionData
                    )
                )
            }

            "refresh_pages" -> {
                // The payload is a list, and each element is handled on its own and posted in list
                // order, so one action can refresh several pages. An element that is not
                // RefreshPagesData gives a null type and lands in the else branch.
                val refreshPagesDataList = actionItemData.actionData as? List<*>
                refreshPagesDataList?.forEach { item ->
                    val refreshPagesData = item as? RefreshPagesData
                    when (refreshPagesData?.type) {
                        RefreshPageType.REFRESH_PAGE_TYPE_TAB -> {
                            // The tab refresh data travels as the event payload and may be null.
                            EventBus.post(BusEvent(TabRefreshEvent, refreshPagesData?.tab_refresh_data))
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_PAGE -> {
                            // Page refresh is not handled
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_GENERIC_LISTING -> {
                            EventBus.post(
                                BusEvent(
                                    GenericListingRefreshEvent,
                                    refreshPagesData?.generic_listing_refresh_data
                                )
                            )
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_CRYSTAL -> {
                            EventBus.post(BusEvent(CrystalRefreshEvent, refreshPagesData?.crystal_refresh_data))
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_SIDE_MENU -> {
                            // The side menu refresh carries no payload, so any refresh data in the
                            // element is dropped.
                            EventBus.post(BusEvent(SideMenuRefreshEvent, null))
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_DISCOVERY -> {
                            // Discovery refresh forwards its own part of the element as the
                            // payload.
                            EventBus.post(BusEvent(DiscoveryRefreshEvent, refreshPagesData?.discovery_refresh_data))
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_REMIND_ME_BOTTOM_SHEET -> {
                            // Sends the remind-me sheet part of the element, which can be null, to
                            // whichever sheet is listening.
                            EventBus.post(
                                BusEvent(
                                    RemindMeBottomSheetRefreshEvent,
                                    refreshPagesData?.remind_me_bottom_sheet
                                )
                            )
                        }

                        RefreshPageType.REFRESH_PAGE_GENERIC_FORM_LISTING -> {
                            EventBus.post(
                                BusEvent(
                                    GenericFormListingRefreshEvent,
                                    refreshPagesData?.generic_form_listing_refresh_data
                                )
                            )
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_CART -> {
                            // Like the side menu case, the cart refresh is posted with no payload.
                            EventBus.post(BusEvent(CartRefreshEvent, null))
                        }

                        RefreshPageType.REFRESH_PAGE_TYPE_Z_MONEY -> {
                            // Z money refresh forwards z_money_refresh_data, which can be null.
                            EventBus.post(BusEvent(ZMoneyRefreshEvent, refreshPagesData?.z_money_refresh_data))
                        }

                        else -> {
                            //ignore for others pages for now
                        }
                    }
                }
            }

            "open_ed_generic_listings" -> {
                val data = actionItemData.actionData as? OpenGenericListingsData
                data?.also {
                    // Unlike open_generic_listings, this helper falls back to a deeplink when the
                    // host is not a BaseDeeplinkActivity.
                    openEdGenericListings(activity.get(), it)
                }
            }

            "open_generic_bottom_sheet" -> {
                val actionData = actionItemData.actionData as? GenericBottomSheetData
                // openGenericBottomSheet still shows nothing unless the data has items or apiData.
                if (actionData != null) {
                    openGenericBottomSheet(activity.get(), actionData)
                }
            }

            "logout" -> {
                activity.get()?.let {
                    // Runs only when the activity reference is still held.
                    LoginUtils.logout(it)
                }
            }

            "open_image_gallery" -> {
                // Stays null when the payload is not OpenImageGalleryData; in that case the image
                // list also stays empty and nothing is launched.
                var initModel: GalleryV2InitModel? = null
                val data = actionItemData.actionData as? OpenImageGalleryData
                val imageArrayList = arrayListOf<ImageData?>()
                if (data != null) {
                    val inputMap: HashMap<String, String?> = HashMap()
                    // Starts with an empty input map; open_index picks the image the gallery opens
                    // on.
                    initModel = GalleryV2InitModel(inputMap, data.open_index)
                    for (item in data.image_array) {
                        // Only the url of each proto image is carried into the gallery model.
                        val inputImageData = ZGalleryImageData()
                        inputImageData.url = item.url
                        imageArrayList.add(inputImageData)
                    }
                }
                // A payload with no images skips the launch entirely, even though an init model
                // was built.
                if (imageArrayList.isNotEmpty()) {
                    // This return leaves handleClickAction as a whole; nothing follows in this
                    // branch, so it only ends the gallery path.
                    val galleryActivity = activity.get() ?: return
                    val intent = Intent(galleryActivity, EdGalleryActivity::class.java)
                    if (initModel != null) {
                        intent.putExtra("init_model", initModel)
                    }
                    intent.putExtra("image_list", imageArrayList)
                    // startActivitySafely is used in place of a direct startActivity call.
                    IntentUtils.startActivitySafely(galleryActivity, intent)
                }
            }

            "open_popup_type1" -> {
                // The popup listener receives this handler and the same weak reference, so actions
                // tapped inside the popup can be dispatched again.
                openPopupType1(actionItemData, activity)
            }

            "open_popup_type2" -> {
                openPopupType2(actionItemData, activity)
            }

            "download_and_share" -> {
                val actionData = actionItemData.actionData as? DownloadFileAndShareActionData
                // A null payload is still passed on, so the helper must accept it.
                activity.get()?.apply { handleDownloadAndShareActionData(this, actionData) }
            }

            "open_table_reservation_page" -> {
                // The payload may be null; the page is still opened with an empty query map and a
                // null header.
                val reservationPageData = actionItemData.actionData as? OpenTableReservationPageData
                activity.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let { fragmentActivity ->
                    val queryParamsMap = HashMap<String, String>()
                    // Null keys and values become empty strings, so later entries win on a
                    // duplicate key. Example: [(null,"a"),(null,"b")] yields {"": "b"}.
                    reservationPageData?.queryParams?.forEach { item ->
                        queryParamsMap[item.key ?: ""] = item.value ?: ""
                    }
                    // The middle argument is always null here.
                    val initModel = TrBookingInitModel(
                        queryParamsMap,
                        null,
                        reservationPageData?.trHeaderDataV3
                    )
                    val intent = Intent(fragmentActivity, EdTrBookingActivity::class.java)
                    intent.putExtra("init_model", initModel)
                    // Unlike the gallery branch, this uses a direct startActivity with no safe
                    // wrapper.
                    fragmentActivity.startActivity(intent)
                }
            }

            "show_snack_bar_type_1" -> {
                // The root is the first child of the content container. If it is missing or not a
                // ViewGroup, the return leaves handleClickAction and no snackbar is shown.
                activity.get()?.let { fragmentActivity ->
                    val rootView = fragmentActivity.findViewById<ViewGroup>(android.R.id.content)
                        ?.getChildAt(0) as? ViewGroup ?: return
                    // The snackbar data is built with RemindMeSnackBarData.from even when the cast
                    // to ShowSnackBarType1 gives null.
                    SnackBarHelper.show(
                        fragmentActivity,
                        rootView,
                        SnackBarHelper.RemindMeSnackBarData.from(
                            actionItemData.actionData as? ShowSnackBarType1
                        )
                    )
                }
            }

            "open_map" -> {
                // openMap itself returns for a null activity.
                openMap(actionItemData, activity.get())
            }

            "copy_to_clipboard" -> {
                val data = actionItemData.actionData as? CopyToClipboardData
                activity.get()?.let { context ->
                    val hideCopySuccessToast = data != null && (data.shouldHideToast == true)

                    var toastMessage: String? = data?.successMessage
                    if (toastMessage.isNullOrBlank()) {
                        // A blank or missing success message falls back to the copied_text string
                        // resource.
                        toastMessage = ResourceUtils.getString(R.string.copied_text)
                    }
                    // An empty string is how suppression is signalled to the check further down.
                    toastMessage = if (hideCopySuccessToast) "" else toastMessage
                    val copiedText = data?.text

                    // With null or empty text nothing is copied and no toast is shown, whatever
                    // the message settings.
                    if (!TextUtils.isEmpty(copiedText)) {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The label is fixed; only copiedText comes from the payload.
                        val clip = ClipData.newPlainText("CopiedTextLabel", copiedText)
                        clipboard.setPrimaryClip(clip)

                        if (!TextUtils.isEmpty(toastMessage)) {
                            // From Android 13 the system shows its own confirmation when an app
                            // writes the clipboard, so the app's toast appears only on older
                            // versions.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                Toast.makeText(
                                    context,
                                    toastMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }

            "dt_auth_action" -> {
                activity.get()?.let {
                    // ensureLoggedIn returns true only when both stored tokens are non-empty;
                    // otherwise it parks the inner action on the activity and launches login, and
                    // nothing is run here.
                    if (ensureLoggedIn(
                            it,
                            actionItemData.actionData as? ActionItemData,
                            completionListener,
                        )
                    ) {
                        // The payload of this action is itself an ActionItemData and is dispatched
                        // recursively with the same listener, but without the adapter.
                        handleClickAction(
                            activity,
                            actionItemData.actionData as? ActionItemData,
                            completionListener
                        )
                    }
                }
            }

            "dt_open_play_store" -> {
                activity.get()?.let {
                    // Always requests the IMMEDIATE update type for the live activity.
                    EdAppUpdateManager.startUpdate(it, EdInAppUpdateType.IMMEDIATE)
                }
            }

            "open_location" -> {
                // Has an effect only when the host is a BaseDeeplinkActivity.
                openLocation(activity.get())
            }

            "open_search" -> {
                // The search fragment is pushed only in a BaseDeeplinkActivity, and a null payload
                // is passed straight through.
                openSearch(
                    activity.get(),
                    actionItemData.actionData as? OpenSearchData
                )
            }

            "call" -> {
                // makeCall returns early for a non-AppCompatActivity or a null CallAction.
                makeCall(
                    activity.get(),
                    actionItemData.actionData as? CallAction
                )
            }

            "open_generic_listings" -> {
                // Only api_call_on_tap_action_data reaches the init model; the first three
                // arguments are always null.
                val listingsData = actionItemData.actionData as? OpenGenericListingsData
                val initModel = GenericListingFragment.InitModel(
                    null,
                    null,
                    null,
                    listingsData?.api_call_on_tap_action_data
                )
                // The fragment is built before the host check, so outside a BaseDeeplinkActivity
                // it is created and then dropped with no fallback.
                val fragment = GenericListingFragment.newInstance(initModel)
                (activity.get() as? BaseDeeplinkActivity)?.openFragment(fragment)
            }

            "open_ed_generic_form_bottom_sheet" -> {
                val data = actionItemData.actionData as? GenericFormBottomSheetData
                data?.also {
                    // Proto variant of the form sheet; unlike showGenericFormBottomSheet it does
                    // not look for an existing sheet first.
                    openEdGenericFormBottomSheet(activity.get(), it)
                }
            }

            "share" -> {
                share(
                    activity.get(),
                    actionItemData.actionData as? ShareActionData
                )
            }

            "update_user_details" -> {
                // Gets the helper through a Hilt entry point on the application context, as this
                // class has no injected reference to it; the activity is not used.
                EntryPointAccessors.fromApplication(
                    DequeFactory.applicationContext,
                    UserDetailsFetcherHelper.Companion.DependenciesEntryPoint::class.java
                ).get().fetchAndSaveUserDetails()
            }

            "enable_push_notification" -> {
                (activity.get() as? BaseDActivity)?.requestNotificationPermission(
                    {
                        // The first callback maps success_action to an ActionItemData and
                        // dispatches it with the same listener and adapter; the second only
                        // reports null to the listener. Outside a BaseDActivity neither runs.
                        val actionData = actionItemData.actionData as? EnablePushNotification
                        val nextAction = actionData?.success_action?.let { action ->
                            ActionItemMapper.toActionItemData(action)
                        }
                        handleClickAction(activity, nextAction, completionListener, weakRefAdapter)
                    },
                    { completionListener?.onComplete(null) },
                )
            }

            "open_rating_popup_type1" -> {
                // The shown timestamp is written before the popup opens, so it is recorded even if
                // the popup never appears.
                BasePreferencesManager.putLong(
                    System.currentTimeMillis(),
                    "app_rating_popup_shown_timestamp"
                )
                openPopupType1(actionItemData, activity)
            }

            "open_rating_popup_type2" -> {
                // Same timestamp key as the type 1 rating popup, so both popup kinds share one
                // record.
                BasePreferencesManager.putLong(
                    System.currentTimeMillis(),
                    "app_rating_popup_shown_timestamp"
                )
                openPopupType2(actionItemData, activity)
            }

            "notification_blocker_sheet" -> {
                val data = actionItemData.actionData as? ShowNotificationBlocker
                data?.also {
                    // The helper gets the weak reference itself rather than the resolved activity.
                    notificationBlockerHelper.value.show(
                        activity,
                        data,
                        object : NotificationBlockerListener {
                            override fun onDenied() {
                                // A denial ends the chain by reporting null to the listener.
                                completionListener?.onComplete(null)
                            }

                            override fun onAllowed() {
                                // Approval maps success_action and runs it as a fresh action; a
                                // null success_action reaches handleClickAction as null and does
                                // nothing.
                                val action = data.success_action?.let { action ->
                                    ActionItemMapper.toActionItemData(action)
                                }
                                handleClickAction(activity, action, completionListener, weakRefAdapter)
                            }
                        }
                    )
                }
            }

            "deeplink" -> {
                val actionData = actionItemData.actionData as? DeeplinkActionData
                if (actionData != null) {
                    // The only extra sent is shimmerType; it is opened from ResourceUtils.context
                    // rather than the activity, so this works even when the reference is cleared.
                    val bundle = Bundle()
                    bundle.putString("shimmerType", actionData.shimmerType)
                    FragmentHost.openDeeplink(
                        ResourceUtils.context,
                        actionData.url,
                        bundle
                    )
                }
            }

            "open_ed_offer_details_bottom_sheet" -> {
                val data = actionItemData.actionData as? OfferDetailsBottomSheet
                data?.also {
                    // The helper returns quietly when the activity is null.
                    openOfferDetailsBottomSheet(activity.get(), it)
                }
            }

            "open_login" -> {
                activity.get()?.let {
                    // Runs only while the activity reference is still held.
                    LoginUtils.openLogin(it)
                }
            }

            "dt_show_toast" -> {
                // Forwarded unchanged; the helper skips the toast when the message is blank.
                showToast(
                    activity.get(),
                    actionItemData.actionData as? ShowToastActionData
                )
            }

            "dt_open_generic_popup" -> {
                // The helper refuses to show when the activity is finishing or destroyed.
                openGenericPopup(
                    activity.get(),
                    actionItemData.actionData as? OpenGenericPopupActionData
                )
            }

            "show_toast" -> {
                // Maps the UI-lib toast onto the proto toast: message first, then title text, else
                // "". Example: message null, title "Saved" shows "Saved"; both null gives "" and
                // no toast. Duration is always short, and feedback defaults to false.
                val toastData = actionItemData.actionData as? ToastActionData
                showToast(
                    activity.get(),
                    show_toast = ShowToastActionData(
                        toastData?.message ?: toastData?.title?.text ?: "",
                        toastData?.shouldProvideFeedback ?: false,
                        ShowToastActionData.Duration.DURATION_SHORT
                    )
                )
            }

            "show_snippet_popup" -> {
                val data = actionItemData.actionData as? GenericDialogData
                if (data != null) {
                    // Built before the activity is checked, so with a cleared reference the
                    // fragment is created and never shown.
                    val dialogFragment: DialogFragment = GenericSnippetDialogFragment.newInstance(data, "Edition")
                    activity.get()?.supportFragmentManager?.let {
                        dialogFragment.show(it, "GenericSnippetListFragment")
                    }
                }
            }

            "open_ed_offer_wall" -> {
                // Copies the payload fields into a bundle for the offer wall deeplink.
                val data = actionItemData.actionData as? OpenOfferWallActionData
                if (data != null) {
                    activity.get()?.also {
                        // findActivity resolves the activity behind the context, and the deeplink
                        // opens only if one is found.
                        val hostActivity = ContextActivityFinder.findActivity(it)
                        if (hostActivity != null) {
                            val bundle = Bundle().apply {
                                putString("cart_type", data.cart_type)
                                putString("primary_entity_id", data.primary_entity_id)
                                // post_body is copied into a HashMap because putSerializable needs
                                // a Serializable value, which a plain Map type does not promise.
                                putSerializable("post_body", HashMap<String, String?>().apply {
                                    putAll(data.post_body)
                                })
                            }
                            FragmentHost.openDeeplink(hostActivity, "edition://offer_wall", bundle)
                        }
                    }
                }
            }

            "draw_and_share" -> {
                val data = actionItemData.actionData as? DrawAndShareData
                data?.let {
                    // drawAndShare returns for a null context and also when the draw config has no
                    // snippets.
                    drawAndShare(activity.get(), it)
                }
            }

            "action_list" -> {
                (actionItemData.actionData as? List<*>)?.forEach {
                    // Nested actions run in list order without the completion listener or adapter;
                    // elements that are not ActionItemData become null and are dropped by the null
                    // check at the top.
                    handleClickAction(activity, it as? ActionItemData)
                }
            }

            "open_generic_listing_page" -> {
                (actionItemData.actionData as? OpenGenericListingPageAction)?.let { action ->
                    GenericListingActivity.start(
                        activity.get(),
                        action.apiCallActionData?.url,
                        action.apiCallActionData?.postParams,
                        action.headerData,
                        action.apiCallActionData?.postBody,
                        action.bgColorData,
                        "Edition",
                    )
                }
            }

            "dismiss" -> {
                // The top fragment is dismissed first; any nested follow-up action then runs
                // without the listener or adapter.
                dismissTopFragment(activity.get())
                (actionItemData.actionData as? ActionItemData)?.let {
                    handleClickAction(activity, it)
                }
            }

            "open_native_store_rating" -> {
                // The shown timestamp is also written here, so a direct store redirect counts as a
                // shown rating popup.
                BasePreferencesManager.putLong(
                    System.currentTimeMillis(),
                    "app_rating_popup_shown_timestamp"
                )
                // A separate currentTimeMillis call, so the two stored values can differ by a few
                // milliseconds.
                BasePreferencesManager.putLong(
                    System.currentTimeMillis(),
                    "app_rating_redirected_timestamp"
                )
                // Catches Throwable so a device with no handler for the store link logs the
                // failure instead of crashing.
                try {
                    activity.get()?.let {
                        it.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=com.application.zomato.district")
                            )
                        )
                    }
                } catch (e: Throwable) {
                    CrashLogger.logException(e)
                }
            }

            "full_page_lottie" -> {
                activity.get()?.let {
                    // The payload may be null; FullPageAlertHelper receives it as is.
                    FullPageAlertHelper.show(it, actionItemData.actionData as? EdBackgroundMediaData)
                }
            }

            "open_ed_generic_bottom_sheet" -> {
                // Besides liveness, the activity must be at least STARTED; showing a
                // DialogFragment after the state has been saved throws IllegalStateException, and
                // this check stays clear of that window.
                val fragmentActivity = activity.get()
                if (fragmentActivity != null && !fragmentActivity.isFinishing && !fragmentActivity.isDestroyed &&
                    fragmentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                ) {
                    val actionData =
                        actionItemData.actionData as? com.quavaren.snippetregistrykt.protos.GenericBottomSheetData
                    if (actionData != null) {
                        activity.get()?.supportFragmentManager?.let { fragmentManager ->
                            val sheet = GenericBottomSheet()
                            sheet.arguments = Bundle().apply {
                                // The whole proto payload goes into the sheet's init_model
                                // argument.
                                putSerializable("init_model", actionData)
                            }
                            sheet.show(fragmentManager, "GenericBottomSheet")
                        }
                    }
                }
            }

            "dt_open_payment_settings" -> {
                // openPaymentSettings logs a tracking event even when it goes on to do nothing.
                openPaymentSettings(
                    activity.get(),
                    actionItemData.actionData as? OpenPaymentSettings
                )
            }

            "url_in_browser" -> {
                activity.get()?.let {
                    val urlBrowserActionData = actionItemData.actionData as? UrlBrowserActionData
                    // Opens the url with a plain VIEW intent through startActivitySafely, leaving
                    // the choice of app to the system.
                    IntentUtils.startActivitySafely(
                        it,
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(urlBrowserActionData?.url)
                        )
                    )
                }
            }

            "api_call_on_tap" -> {
                val data = actionItemData.actionData as? ApiCallActionData
                // With no network a toast is shown, but the request is still passed to makeApiCall
                // just after.
                if (NetworkUtils.isNetworkAvailable().not())
                    Toast.makeText(
                        activity.get(),
                        R.string.no_internet_connection,
                        Toast.LENGTH_SHORT
                    ).show()
                ApiCallOnTapHelper.makeApiCall(data, object : ApiCallOnTapHelper.ApiCallTapInterface {
                    // The start and failure callbacks are empty; only a success leads to anything
                    // further.
                    override fun onApiCallStarted() {
                    }

                    override fun onApiCallFailed() {
                    }

                    override fun onApiCallSuccess(clickActionData: ActionItemData?, responseString: String?) {
                        // The action returned by the API is dispatched with the original listener
                        // and adapter, so server-driven chains keep reporting to the same caller.
                        handleClickAction(
                            activity,
                            clickActionData,
                            completionListener,
                            weakRefAdapter
                        )
                    }
                })
            }

            "open_ed_generic_form_listings" -> {
                val actionData = actionItemData.actionData as? OpenGenericFormListingData
                // A missing or mistyped payload still builds an init model, with a null url and
                // request.
                val initModel = GenericFormListingFragment.InitModel(
                    actionData?.url,
                    (actionItemData.actionData as? OpenGenericFormListingData)?.request
                )
                activity.get()?.apply {
                    // The intent comes from the injected singleActivityHandler, the only use of
                    // that dependency.
                    val intent: Intent = singleActivityHandler.createGenericFormListingIntent(this, initModel)
                    startActivity(intent)
                }
            }

            "open_offer_wall" -> {
                val fragmentActivity = activity.get()
                val actionData = actionItemData.actionData as? GenericOfferWallInitModel
                // newInstance receives null when the cast fails, and the fragment is opened only
                // in a BaseDeeplinkActivity.
                val fragment = GenericOfferWallFragment.newInstance(actionData)
                (fragmentActivity as? BaseDeeplinkActivity)?.openFragment(fragment)
            }
        }
    }

    /**
     * Shows the remind-me sheet with the payload as init_model, and passes whatever result the
     * sheet reports on to the completion listener.
     */
    private fun handleOpenRemindMeBottomSheet(
        fragmentActivity: FragmentActivity?,
        actionData: OpenRemindMeBottomSheetActionData?,
        actionCompletionListener: ActionCompletionListener?,
    ) {
        fragmentActivity?.let {
            val bottomSheet = RemindMeBottomSheet()
            val bundle = Bundle().apply {
                putSerializable("init_model", actionData)
            }
            bottomSheet.arguments = bundle
            // The sheet's completion result is forwarded unchanged; a null listener makes this a
            // no-op.
            bottomSheet.setActionCompletionListener { result -> actionCompletionListener?.onComplete(result) }
            bottomSheet.show(
                fragmentActivity.supportFragmentManager,
                "RemindMeBottomSheet"
            )
        }
    }

    /**
     * Closes whatever is on top: the last fragment that is added and visible. If it is a
     * DialogFragment it is dismissed, otherwise the activity's back handling runs. Example:
     * fragments [Home, RemindMeSheet] dismisses the sheet. An empty or fully hidden list does
     * nothing.
     */
    private fun dismissTopFragment(activity: FragmentActivity?) {
        activity ?: return
        if (!activity.isFinishing && !activity.isDestroyed) {
            val topFragmentIndex = activity.supportFragmentManager.fragments.indexOfLast {
                (it.isAdded && it.isVisible)
            }
            if (topFragmentIndex >= 0) {
                // getOrNull is used although the index came from indexOfLast on the same list.
                val topFragment = activity.supportFragmentManager.fragments.getOrNull(topFragmentIndex)
                if (topFragment is DialogFragment) {
                    topFragment.dismiss()
                } else {
                    activity.onBackPressed()
                }
            }
        }
    }

    /**
     * Sets the grant and deny callbacks on a BaseDActivity, then starts the storage flow; the
     * callbacks are set first so they exist before any permission result. Other activity types do
     * nothing.
     */
    fun handleDownloadAndShareActionData(activity: FragmentActivity, actionData: DownloadFileAndShareActionData?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val downloadHandler = activity as? BaseDActivity
        downloadHandler?.apply {
            isGrantedLambda = {
                val detailedMessage = actionData?.shareMessage
                val metaData = actionData?.downloadFileActionData?.shareAfterDownloadMessage
                val mergedMessage = when {
                    // Joins both messages with a newline when both are present. Example: "Book
                    // now" and "Saved to gallery" give "Book now\nSaved to gallery"; if one is
                    // null or empty the other is used alone.
                    metaData.isNullOrEmpty() -> detailedMessage
                    detailedMessage.isNullOrEmpty() -> metaData
                    else -> "$detailedMessage\n$metaData"
                }
                share(activity, ShareActionData(
                    text = mergedMessage,
                    image = actionData?.downloadFileActionData?.image,
                    assetUri = actionData?.downloadFileActionData?.assetUri,
                    trackingData = actionData?.downloadFileActionData?.trackingData
                ))
            }
            // On denial the user is sent to the settings screen named by the
            // camera_permission_settings_path resource.
            isDeniedLambda = {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            ResourceUtils.getString(R.string.camera_permission_settings_path)
                        )
                    )
                )
            }
            // Below API 29 the WRITE_EXTERNAL_STORAGE permission is requested at run time; from
            // API 29 on, the granted path is taken directly without a prompt.
            if (Build.VERSION.SDK_INT < 29) {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                onStoragePermissionGranted()
            }
        }
    }

    /**
     * Shows a type 1 popup on the live activity, and a listener holding this handler and the
     * reference routes taps inside it back here. A payload that is not DTPopupDataType1 is passed
     * on as null.
     */
    fun openPopupType1(
        clickActionData: ActionItemData?,
        context: WeakReference<FragmentActivity>
    ) {
        context.get()?.let { c ->
            val actionData = clickActionData?.actionData as? DTPopupDataType1
            PopupHelper.showPopup(c, actionData, PopupType1ActionListener(this, context))
        }
    }

    /**
     * Same as openPopupType1 but for DTPopupDataType2 payloads and their matching listener.
     */
    fun openPopupType2(
        clickActionData: ActionItemData?,
        context: WeakReference<FragmentActivity>
    ) {
        context.get()?.let { c ->
            val actionData = clickActionData?.actionData as? DTPopupDataType2
            PopupHelper.showPopup(c, actionData, PopupType2ActionListener(this, context))
        }
    }

    companion object {
        /**
         * Only api_data is carried into the sheet's init model, and nothing is shown for a null
         * activity.
         */
        @JvmStatic
        fun openOfferDetailsBottomSheet(
            fragmentActivity: FragmentActivity?,
            offerDetailsBottomSheetData: OfferDetailsBottomSheet
        ) {
            fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                val initModel = EdOfferDetailsBottomSheetData(offerDetailsBottomSheetData.api_data)
                EdOfferDetailsBottomSheet().apply {
                    arguments = Bundle().apply {
                        putSerializable("init_model", initModel)
                    }
                    show(
                        fragmentManager,
                        "EdOfferDetailsBS"
                    )
                }
            }
        }

        /**
         * Vibrates for 300 ms when feedback is requested, even if the message is blank and no
         * toast follows. LENGTH_LONG is used only for DURATION_LONG; any other or null duration is
         * short.
         */
        @JvmStatic
        fun showToast(context: Context?, show_toast: ShowToastActionData?) {
            context ?: return
            val message = show_toast?.message

            show_toast?.let {
                if (it.should_provide_feedback) {
                    val v =
                        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                    v?.vibrate(300)
                }
            }

            val toastDuration =
                if(show_toast?.duration == ShowToastActionData.Duration.DURATION_LONG)
                    Toast.LENGTH_LONG
                else Toast.LENGTH_SHORT
            if (!message.isNullOrBlank()) {
                Toast.makeText(context, message, toastDuration).show()
            }
        }

        /**
         * Returns true when both stored auth and refresh tokens are non-empty. Otherwise it stores
         * the pending action and listener on a BaseDeeplinkActivity, launches login through its
         * launcher and returns false. For any other activity type nothing is launched, but the
         * result is still false.
         */
        @JvmStatic
        fun ensureLoggedIn(
            activity: FragmentActivity,
            handledAction: ActionItemData?,
            actionCompletionListener: ActionCompletionListener?,
        ): Boolean {
            if (CartPreferenceUtils.getPreferenceLength("ed_auth_token", "", "getString(...)") > 0
                && CartPreferenceUtils.getPreferenceLength("ed_refresh_token", "", "getString(...)") > 0
            ) {
                return true
            }
            val intent = LoginActivity.createIntent(activity)
            (activity as? BaseDeeplinkActivity)?.actionItemData = handledAction
            (activity as? BaseDeeplinkActivity)?.pendingCompletionListener = actionCompletionListener
            (activity as? BaseDeeplinkActivity)?.loginLauncher?.launch(intent)
            return false
        }

        /**
         * With base64 image data, it decodes the bytes into a bitmap, targets a directory named
         * images under filesDir, and shares the image with the text as an EXTRA_TEXT extra when
         * that text is not empty. Without image data it shares text and url joined by a newline.
         * Example: text "Hi", url null gives "Hi\n"; both missing give just "\n".
         */
        @JvmStatic
        fun share(
            context: Context?,
            shareData: ShareActionData?
        ) {
            shareData?.image?.encodedData?.let { decodedData ->
                val decodedArray = Base64.decode(decodedData, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedArray, 0, decodedArray.size)
                // A null context becomes the string "null" at the start of this path, since
                // toString is called on a nullable value.
                val destinationPath = context?.filesDir.toString() + File.separator +
                        "images"
                val filePath = File(destinationPath)
                var shareMessage: String? = shareData.text ?: ""
                if (TextUtils.isEmpty(shareMessage)) {
                    // An empty text is turned into null so the send intent below gets no text type
                    // or extra.
                    shareMessage = null
                }
                val sendIntent = Intent(Intent.ACTION_SEND)
                if (!TextUtils.isEmpty(shareMessage)) {
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                }
                LegacyUtils.shareImage(
                    context,
                    bitmap,
                    "",
                    filePath,
                    shareData.text ?: "",
                    shareData.trackingData,
                    sendIntent
                )
            } ?: run {
                val shareText = (shareData?.text?.let {
                    if (TextUtils.isEmpty(it)) {
                        null
                    } else {
                        it
                    }
                } ?: "") + "\n" + (shareData?.url?.let {
                    if (TextUtils.isEmpty(it)) {
                        null
                    } else {
                        it
                    }
                } ?: "")
                LegacyUtils.shareText(
                    context,
                    shareText,
                    shareData?.image,
                    shareData?.trackingData
                )
            }
        }

        /**
         * Parses both ISO-style strings and opens the calendar insert screen with begin and end
         * times. Title maps to TITLE, subTitle to EVENT_LOCATION, email to EXTRA_EMAIL and note to
         * DESCRIPTION, and each is added only when it is not blank. A missing date or a parse
         * failure adds nothing.
         */
        @JvmStatic
        fun addToCalendar(activity: FragmentActivity, data: AddToCalendarData) {
            val fragmentActivity = activity as? AppCompatActivity ?: return

            if(fragmentActivity.isFinishing ||
                fragmentActivity.isDestroyed) return

            val startDate = data.startDate
            val endDate = data.endDate

            if (startDate != null && endDate != null) {
                val startTime = Calendar.getInstance()
                val endTime = Calendar.getInstance()
                // The Z pattern expects an RFC 822 offset such as +0530 without a colon; input
                // with a colon offset or no offset throws ParseException, which the catch below
                // handles.
                val sdf: DateFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
                try {
                    val parsedStartDate = sdf.parse(startDate)
                    // Either date failing to give a value returns before any intent is built.
                    if (parsedStartDate != null) {
                        startTime.time = parsedStartDate
                    } else {
                        return
                    }
                    val parsedEndDate = sdf.parse(endDate)
                    if (parsedEndDate != null) {
                        endTime.time = parsedEndDate
                    } else {
                        return
                    }
                    // ACTION_INSERT on the events URI opens the calendar app's editor, so the user
                    // confirms the event and no calendar permission is needed.
                    val intent = Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.timeInMillis)
                    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.timeInMillis)
                    data.title?.let { if (it.isNotBlank()) intent.putExtra(CalendarContract.Events.TITLE, data.title) }
                    data.subTitle?.let { if (it.isNotBlank()) intent.putExtra(CalendarContract.Events.EVENT_LOCATION, data.subTitle) }
                    data.email?.let { if (it.isNotBlank()) intent.putExtra(Intent.EXTRA_EMAIL, data.email) }
                    data.note?.let { if (it.isNotBlank()) intent.putExtra(CalendarContract.Events.DESCRIPTION, data.note) }
                    (activity as? AppCompatActivity)?.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (y.a != null) {
                        CrashLogger.logException(e)
                    }
                }
            }
        }

        /**
         * Delegates to the host's location search; other activity types are ignored.
         */
        @JvmStatic
        fun openLocation(activity: FragmentActivity?) {
            (activity as? BaseDeeplinkActivity)?.apply {
                openLocationSearch()
            }
        }

        /**
         * Opens the dialer with the number filled in; ACTION_DIAL needs no call permission and
         * does not place the call. A null number dials an empty tel URI, and a missing dialer is
         * caught.
         */
        @JvmStatic
        fun makeCall(
            fragmentActivity: FragmentActivity?, action: CallAction?
        ) {
            val appCompatActivity = fragmentActivity as? AppCompatActivity ?: return
            if (action == null) return
            try {
                // The dial intent is started from caller.activity, the activity handed to ZCaller.
                val caller = ZCaller(appCompatActivity, action.number, -1)
                val dialIntent = Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", action.number ?: "", null)
                )
                caller.activity.startActivity(dialIntent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                if (y.a != null) {
                    CrashLogger.logException(activityNotFoundException)
                }
            }
        }

        /**
         * Inside a BaseDeeplinkActivity the listing fragment is opened there directly. Otherwise
         * the activity behind the context opens the generic_listings deeplink with only the api
         * call data in the bundle.
         */
        private fun openEdGenericListings(activity: FragmentActivity?, data: OpenGenericListingsData) {
            val deeplinkActivity = activity as? BaseDeeplinkActivity
            if(deeplinkActivity != null) {
                val initModel = GenericListingFragment.InitModel(
                    null,
                    null,
                    null,
                    data.api_call_on_tap_action_data
                )
                val fragment = GenericListingFragment.newInstance(initModel)
                deeplinkActivity.openFragment(fragment)
            } else {
                activity?.also {
                    (ContextActivityFinder.findActivity(activity))?.also {
                        FragmentHost.openDeeplink(
                            it,
                            "edition://generic_listings/",
                            Bundle().apply {
                                putSerializable(
                                    "api_call_on_tap_action_data",
                                    data.api_call_on_tap_action_data
                                )
                            }
                        )
                    }
                }
            }
        }

        /**
         * Shows the proto-based form sheet; unlike showGenericFormBottomSheet it does not check
         * for an existing sheet with the same tag.
         */
        private fun openEdGenericFormBottomSheet(
            fragmentActivity: FragmentActivity?,
            data: GenericFormBottomSheetData
        ) {
            fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                GenericFormBottomSheet().apply {
                    arguments = Bundle().apply {
                        putSerializable("init_model", data)
                    }
                    show(fragmentManager, "GenericFormBottomSheet")
                }
            }
        }

        /**
         * Opens the crystal deeplink with clear_backstack set, then posts an aerobar update with
         * no payload.
         */
        private fun openCrystalFromCart(
            fragmentActivity: FragmentActivity?,
            data: OpenCrystalFromCartActionData
        ) {
            fragmentActivity ?: return
            val bundle = Bundle()
            bundle.putSerializable("deeplink_params", data.deeplinkParams)
            bundle.putSerializable("overlay_container_data", data.overlayContainerData)
            bundle.putSerializable("clear_backstack", true)
            // The aerobar event is posted right after the deeplink call, whether or not the
            // deeplink opened anything.
            FragmentHost.openDeeplink(fragmentActivity, "edition://crystal/", bundle)
            EventBus.post(BusEvent(UpdateAerobarEvent))
        }

        /**
         * Renders the configured snippets into an off-screen ticket layout, turns it into a bitmap
         * with optional rounded corners, and shares it as an image with an optional message.
         * Nothing happens without a context or snippets.
         */
        private fun drawAndShare(
            context: Context?,
            data: DrawAndShareData,
        ) {
            context ?: return
            if (data.drawConfigData?.snippets != null) {
                val bitmap = data.drawConfigData?.let { drawConfigData ->
                    val binding = SharableTicketLayoutBinding.inflate(LayoutInflater.from(context), null, false)
                    // The snippet renderers get a listener that wraps an empty weak reference, as
                    // nothing on screen needs callbacks.
                    val adapter = UniversalAdapter(
                        getSnippetRenderers(BitmapInteractionListener(WeakReference(null)))
                    )
                    binding.recyclerView.setupRecyclerView(context, adapter)
                    binding.bottomTitle.setTextData(drawConfigData.bottomTitleData)
                    binding.bottomImage.setImageData(drawConfigData.bottomImageData)
                    val rootView = binding.root
                    rootView.setGradientBackground(
                        drawConfigData.backgroundGradient,
                        0,
                        getGradientOrientation(drawConfigData.backgroundGradient)
                            ?: GradientDrawable.Orientation.TOP_BOTTOM,
                        R.dimen.sushi_spacing_macro
                    )
                    // Items are set before measuring so the list has content when it is measured
                    // and drawn.
                    adapter.setItems(drawConfigData.snippets ?: emptyList())
                    val backgroundColor = AtomicUiKit.getColor(R.color.sushi_night_100)

                    // Lay the ticket out off-screen at full screen width and draw it into a bitmap
                    rootView.measure(
                        View.MeasureSpec.makeMeasureSpec(getScreenWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The layout pass must follow measure, or the view and its children have no
                    // positions to draw at.
                    rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
                    val ticketBitmap = Bitmap.createBitmap(
                        rootView.measuredWidth,
                        rootView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(ticketBitmap)
                    val background = rootView.background
                    if (background != null) {
                        // The background is drawn first, or the night color when there is none, so
                        // transparent areas of the layout stay filled.
                        background.draw(canvas)
                    } else {
                        canvas.drawColor(backgroundColor)
                    }
                    rootView.draw(canvas)

                    // Corner radii come from the first and last snippets only, and default to 0
                    // for any snippet that is not DTBaseSnippetData.
                    val topRadius =
                        (drawConfigData.snippets?.firstOrNull() as? DTBaseSnippetData)?.topRadius ?: 0f
                    val bottomRadius =
                        (drawConfigData.snippets?.lastOrNull() as? DTBaseSnippetData)?.bottomRadius ?: 0f
                    // With both radii at zero the unclipped bitmap is used as is, and no second
                    // bitmap is made.
                    if (topRadius == 0f && bottomRadius == 0f) {
                        ticketBitmap
                    } else {
                        // Clip the bitmap to the corner radii of the first and last snippets
                        val roundedBitmap = Bitmap.createBitmap(
                            ticketBitmap.width,
                            ticketBitmap.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val roundedCanvas = Canvas(roundedBitmap)
                        val paint = Paint()
                        val rect = Rect(0, 0, ticketBitmap.width, ticketBitmap.height)
                        val rectF = RectF(rect)
                        paint.isAntiAlias = true
                        roundedCanvas.drawARGB(0, 0, 0, 0)
                        paint.color = Color.BLACK
                        // Eight values are x/y radius pairs for the top-left, top-right,
                        // bottom-right and bottom-left corners. Indices 0 to 3 get topRadius and 4
                        // to 7 get bottomRadius. Example: top 24 and bottom 0 rounds only the top
                        // two corners.
                        val radii = FloatArray(8)
                        for (i in 0 until 4) {
                            radii[i] = topRadius
                            radii[i + 4] = bottomRadius
                        }
                        val path = Path()
                        path.addRoundRect(rectF, radii, Path.Direction.CW)
                        roundedCanvas.drawPath(path, paint)
                        // SRC_IN keeps the ticket pixels only where the opaque rounded path was
                        // painted, which cuts off the corners.
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        roundedCanvas.drawBitmap(ticketBitmap, rect, rect, paint)
                        roundedBitmap
                    }
                }
                if (bitmap != null) {
                    val destinationPath =
                        context.filesDir.toString() + File.separator + "images"
                    val filePath = File(destinationPath)
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    // The text extra and type are set only for a non-empty share message; the
                    // message is also passed to shareImage as a separate argument.
                    if (!TextUtils.isEmpty(data.shareMessage)) {
                        sendIntent.type = "text/plain"
                        sendIntent.putExtra(Intent.EXTRA_TEXT, data.shareMessage)
                    }
                    LegacyUtils.shareImage(
                        context,
                        bitmap,
                        "",
                        filePath,
                        data.shareMessage ?: "",
                        data.trackingData,
                        sendIntent
                    )
                }
            }
        }

        /**
         * Shows the generic popup dialog with the payload's init model, sheet config and
         * center-alert flag; all three are null when the payload is missing.
         */
        private fun openGenericPopup(
            fragmentActivity: FragmentActivity?,
            openGenericPopupActionData: OpenGenericPopupActionData?
        ) {
            fragmentActivity?.let {
                // Returns when the activity is finishing or destroyed.
                if (!(!it.isFinishing && !it.isDestroyed)) {
                    return
                }
                GenericPopupDialogFragment().let { fragment ->
                    fragment.arguments = Bundle().apply {
                        putSerializable(
                            "init_model",
                            GenericPopupDialogFragment.InitModel(
                                openGenericPopupActionData?.ilInitModel,
                                openGenericPopupActionData?.bottomSheetConfig,
                                openGenericPopupActionData?.showAsCenterAlert
                            )
                        )
                    }
                    val fragmentManager = it.supportFragmentManager
                    fragment.show(
                        fragmentManager, "GenericPopupDialogFragment"
                    )
                }
            }
        }

        /**
         * Logs the tap, then opens manage-payment-options only when the activity exists and both
         * auth tokens are non-empty; otherwise only the tracking event happens.
         */
        private fun openPaymentSettings(
            activity: FragmentActivity?,
            openPaymentSettingsData: OpenPaymentSettings?
        ) {
            Jumbo.trackEvent("tapped_payments", "home_tab", "hamburger_menu", "", "button_tap")
            if (activity != null &&
                CartPreferenceUtils.getPreferenceLength("ed_auth_token", "", "getString(...)") > 0 &&
                CartPreferenceUtils.getPreferenceLength("ed_refresh_token", "", "getString(...)") > 0
            ) {
                // The saved phone number goes into the request and becomes an empty string when no
                // user data is stored.
                val userDetails = UserDetailsFetcherHelper.getSavedUserData()
                val paymentsFunctions: PaymentsFunctions = PaymentsKitImpl(
                    activity,
                    RequestInitModel("ED_DINING", EdLocationProvider.getLocationInfo())
                )
                val countryId = LocationHelper.getCountryId().toString()
                val paymentMethodRequest = PaymentMethodRequest(
                    null,
                    countryId,
                    userDetails?.phone_number ?: "",
                    null,
                    null,
                    openPaymentSettingsData?.additional_params,
                    null,
                    null,
                    "1"
                )
                // The payments kit is initialized before the screen is launched.
                paymentsFunctions.initialize()
                // Throws, not returns, when no payments activity can be found from the given one.
                val businessActivity = PaymentsContextUtils.getActivity(activity)
                    ?: throw RuntimeException("[CRASH] Activity context not provided")
                PaymentsTracker.track("SDKManagePaymentOptionsTapped")
                val intent = Intent(businessActivity, PaymentsOptionsActivityV5::class.java)
                intent.putExtra("page_option_page_type", PaymentOptionsPageType.MANAGE)
                intent.putExtra("payment_method_request", paymentMethodRequest)
                activity.startActivity(intent)
            }
        }


        /**
         * Builds a directions URL and first tries the Google Maps activity by its explicit class
         * name, then any app that handles the URL, and finally shows a toast. A missing payload
         * gives coordinates 0.0, 0.0.
         */
        @JvmStatic
        fun openMap(actionItemData: ActionItemData, activity: FragmentActivity?) {
            if(activity == null) {
                return
            }
            val fragmentActivity = activity
            val locationData = actionItemData.actionData as? MapActionData
            val latitude = locationData?.latitude ?: 0.0
            val longitude = (actionItemData.actionData as? MapActionData)?.longitude ?: 0.0
            // Locale.ENGLISH keeps a dot as the decimal separator, and %f prints six decimals.
            // Example: 12.9716 and 77.5946 give daddr=12.971600,77.594600&dirflg=d.
            val q = String.format(
                Locale.ENGLISH,
                "https://maps.google.com/maps?daddr=%f,%f&dirflg=%s",
                latitude,
                longitude,
                "d"
            )
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(q))
            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
            try {
                fragmentActivity.startActivity(mapIntent)
            } catch (e: Throwable) {
                try {
                    // The same URL without a target class, so any app that can view it may open
                    // it.
                    fragmentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(q)))
                } catch (e: Throwable) {
                    Toast.makeText(
                        fragmentActivity,
                        "Please install a maps application",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        /**
         * Replaces the current fragment with search only in a BaseDeeplinkActivity; a null payload
         * still creates the search fragment.
         */
        fun openSearch(
            activity: FragmentActivity?,
            openSearchData: OpenSearchData?
        ) {
            (activity as? BaseDeeplinkActivity)?.let { deeplinkActivityContext ->
                val fragment = SearchListFragment.newInstance(openSearchData)
                // Uses the slide-right animations and SearchListFragment.TAG as the tag.
                FragmentUtils.replaceFragment(
                    deeplinkActivityContext.supportFragmentManager,
                    fragment,
                    false,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    true,
                    SearchListFragment.TAG
                )
            }
        }

        /**
         * Shows the form sheet only when no sheet with the GenericFormBottomSheet tag is already
         * added, so repeated taps do not stack copies. The bundle is tagged "Edition" through the
         * commons kit helper.
         */
        private fun showGenericFormBottomSheet(fragmentActivity: FragmentActivity?,
                                              genericFormBottomSheetData: com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData) {
            fragmentActivity?.let { activity ->
                val fragmentManager = activity.supportFragmentManager
                val fragment = fragmentManager
                    .findFragmentByTag("GenericFormBottomSheet")
                if (fragment == null || !fragment.isAdded) {
                    val sheet = DZGenericFormBottomSheet()
                    val bundle = Bundle().apply {
                        putSerializable("init_model",
                            genericFormBottomSheetData)
                    }
                    CommonsKitBottomSheetProviderFragment.setCommonsKitTag(bundle, "Edition")
                    sheet.arguments = bundle
                    sheet.show(
                        fragmentManager, "GenericFormBottomSheet")
                }
            }
        }

        /**
         * The sheet's cancelable flag is the inverse of shouldDisableDimmingTap, and is true when
         * that value is null. It is shown only when items or apiData exist, the activity is an
         * AppCompatActivity that is alive, and no sheet with the GenericBottomSheetV2 tag is
         * already added.
         */
        fun openGenericBottomSheet(
            activity: Activity?,
            actionData: GenericBottomSheetData
        ) {
            val bundle = Bundle()
            bundle.putSerializable("init_model", actionData)
            bundle.putSerializable("KeyCommonsTag", "Edition")
            // The sheet is built before any check, so when a condition fails it is created and
            // then dropped unshown.
            val sheet = DZGenericBottomSheet().apply { arguments = bundle }
            val showCancelButton = actionData.shouldDisableDimmingTap?.not() ?: true
            sheet.setCancelable(showCancelButton)
            if (actionData.items != null || actionData.apiData != null) {
                (activity as? AppCompatActivity)?.also { appCompatActivity ->
                    if (!appCompatActivity.isFinishing && !appCompatActivity.isDestroyed) {
                        val sheetTagName = "GenericBottomSheetV2"
                        val existingFragment = appCompatActivity.supportFragmentManager
                            .findFragmentByTag(sheetTagName)
                        if (existingFragment == null || !existingFragment.isAdded) {
                            sheet.show(
                                appCompatActivity.supportFragmentManager, sheetTagName
                            )
                        }
                    }
                }
            }
        }
    }
}
