/*
 * Turns a server-sent ActionItemData into the UI effect it describes. It first branches on the
 * runtime type of the nested payload, such as deeplink, KYC form, OTP sheet, alert, toast, share
 * or API call, and only when none matches does it fall back to the string actionType. Composite
 * actions (alerts, action lists, send-back results, dismiss, claim success) feed their nested
 * ActionItemData back into resolveActionByData, so one call can fan out recursively.
 * showGenericFormBottomSheet and dismissTopBottomSheet are helpers used by those branches and are
 * also callable directly. Most screens open only when the context leads to an activity that is
 * neither finishing nor destroyed, and serviceType travels with each launched screen, sheet and
 * API call as a tag.
 */
package com.zomato.walletkit.wallet.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.text.y
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.init.atomic.AtomicKitProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.baseClasses.DismissableFragment
import com.zomato.android.zcommons.clickAction.ClickActionHandler
import com.zomato.android.zcommons.faq.views.GenericFaqActivity
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetData
import com.zomato.android.zcommons.refreshAction.RefreshActionHandler
import com.zomato.android.zcommons.utils.ApiCallHelper
import com.zomato.android.zcommons.utils.BottomSheetEventSource
import com.zomato.android.zcommons.utils.GenericListingRefreshTarget
import com.zomato.android.zcommons.utils.KycFormRefreshTarget
import com.zomato.android.zcommons.utils.LegacyUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.AtomicDialogFactory
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.data.action.ToastDuration
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.utils.ContextActivityFinder
import com.zomato.walletkit.PostBodyParser
import com.zomato.walletkit.WalletActivityTracker
import com.zomato.walletkit.giftCard.GiftCardCartRefreshTarget
import com.zomato.walletkit.giftCard.GiftCardClaimRefreshTarget
import com.zomato.walletkit.giftCard.GiftCardClaimSuccessEvent
import com.zomato.walletkit.giftCard.GiftCardCustomisationRefreshTarget
import com.zomato.walletkit.giftCard.GiftCardRefreshTarget
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.models.BaseWalletKitPageData
import com.zomato.walletkit.money.intro.MoneyIntroRefreshTarget
import com.zomato.walletkit.wallet.ZWalletActivity
import com.zomato.walletkit.wallet.ZWalletPageType
import com.zomato.walletkit.wallet.linking.WalletGenericFormBottomSheet
import com.zomato.walletkit.wallet.moneyBottomsheet.MoneySelectionRefreshTarget
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.HashMap

object WalletKitActionResolver {

    /**
     * Returns false in only two cases: a refresh_pages action that sets no refresh flag, or an
     * action whose payload type and actionType match nothing while isAlertAction is true. Every
     * other path returns true, including paths that do nothing because context is null. function
     * is used only when resolving an alert's dismiss action.
     */
    @JvmStatic
    fun resolveActionByData(
        context: Context?,
        actionData: ActionItemData?,
        externalCallback: ActionCallback? = null,
        function: ((Intent) -> Unit)? = null,
        isAlertAction: Boolean = false,
        serviceType: String
    ): Boolean {
        // Payload type wins: a recognised payload class is handled here whatever actionType says.
        // A null actionData lands in the else branch with a null actionType.
        when (val payload = actionData?.actionData) {
            is DeeplinkActionData -> {
                val url = payload.url
                // A missing url or context makes this a silent no-op that still returns true.
                if (url != null && context != null) {
                    DeeplinkHandler.openDeeplink(url, context, payload.requestCode, serviceType)
                }
            }
            is OpenKycFlowActionData -> {
                if (context != null) {
                    // The activity found from the context is dropped if it is finishing or
                    // destroyed, so no form screen is started on it.
                    val activity = ContextActivityFinder.findActivity(context)?.takeUnless {
                        it.isFinishing || it.isDestroyed
                    }
                    if (activity != null) {
                        val baseGenericFormActivityIntent = Intent(
                            context,
                            BaseGenericFormActivity::class.java
                        ).apply {
                            // The form screen gets the service tag and the whole KYC payload as
                            // its action data.
                            putExtra("KeyCommonsTag", serviceType)
                            putExtra(BaseGenericFormActivity.KEY_ACTION_DATA, payload)
                        }
                        activity.startActivity(baseGenericFormActivityIntent)
                    }
                }
            }
            is OtpBottomSheetData -> {
                (context as? FragmentActivity)
                    ?.takeUnless { it.isFinishing || it.isDestroyed }
                    ?.let { activity ->
                        BaseOTPBottomSheet().apply {
                            // This branch runs only when the context is itself a FragmentActivity.
                            // The sheet reads its payload from the init_model argument, and
                            // addCommonsKitTag adds serviceType to the same bundle.
                            arguments = Bundle().also { bundle ->
                                bundle.putSerializable("init_model", payload)
                                CommonsKitBottomSheetProviderFragment.addCommonsKitTag(bundle, serviceType)
                            }
                        }.show(activity.supportFragmentManager, "OTPBottomSheet")
                    }
            }
            is GiftCardClaimResponseData -> {
                (context as? FragmentActivity)
                    ?.takeUnless { it.isFinishing && it.isDestroyed }
                    ?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            // None of the claim response's fields are forwarded. The balance
                            // activity opens with a null second argument, the literal "claim_page"
                            // and serviceType.
                            activity.startActivity(
                                GiftCardBalanceActivity.createIntent(
                                    activity,
                                    null,
                                    "claim_page",
                                    serviceType
                                )
                            )
                        }
                    }
            }
            is GenericBottomSheetData -> {
                // Here the activity comes from ActivityResolver rather than a direct cast of
                // context, unlike the OTP and gift card branches above.
                val activity = context?.let { ActivityResolver.getActivity(it) } as? FragmentActivity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    val genericBottomSheet =
                        BaseGenericBottomSheet.create(
                            payload,
                            serviceType
                        )
                    genericBottomSheet.show(
                        activity.supportFragmentManager,
                        "GenericBottomSheetV2"
                    )
                }
            }
            is GenericFormBottomSheetData -> {
                // Delegates so that the already-open check in showGenericFormBottomSheet also
                // applies to typed payloads.
                showGenericFormBottomSheet(context, payload, serviceType)
            }
            is ApiCallActionData -> {
                // A WeakReference to the activity is passed only when context is itself an
                // Activity, otherwise null. externalCallback is handed to ApiCallHelper to report
                // the call's outcome.
                ApiCallHelper.call(
                    tag = serviceType,
                    actionData = payload,
                    activity = (context as? Activity)?.let { activity ->
                        WeakReference(
                            activity
                        )
                    },
                    context = context,
                    actionCallback = externalCallback
                )
            }
            is AlertData -> {
                // Dismissing the alert resolves its dismissAction with the same callback,
                // function, isAlertAction and serviceType. A null dismissAction falls into the
                // else branch and does nothing.
                val dialogDismissHandler: (DialogInterface) -> Unit = {
                    resolveActionByData(
                        context,
                        payload.dismissAction,
                        externalCallback,
                        function,
                        isAlertAction,
                        serviceType
                    )
                }
                // Button clicks resolve the clicked action with the external callback, but with no
                // function and isAlertAction false, so an unmatched click action still returns
                // true.
                val actionHandler: (ActionItemData?) -> Unit = { clickAction ->
                    resolveActionByData(context, clickAction, externalCallback, serviceType = serviceType)
                }
                // Stays null when context is null or its activity is invalid, so the listener call
                // below is then skipped.
                var alertDialog: AlertDialog? = null
                // Only show the dialog while the hosting activity is still usable
                if (context != null && !ActivityStateChecker.isActivityInvalid(ActivityResolver.getActivity(context))) {
                    alertDialog = AtomicDialogFactory.showAlertDialog(
                        payload, context,
                        actionHandler,
                        null, dialogDismissHandler
                    )
                }
                // An Android Dialog keeps a single dismiss listener, so this call replaces any
                // listener set earlier on the same dialog.
                alertDialog?.setOnDismissListener(dialogDismissHandler)
            }
            is ShareActionData -> {
                context?.let { context ->
                    if (payload.image != null) {
                        // With an image already present, text and url are joined by a newline and
                        // shared along with the tracking data. Kotlin templates render a null text
                        // or url as the word "null".
                        LegacyUtils.shareWithImage(
                            context,
                            "${payload.text}\n${payload.url}",
                            payload.image,
                            payload.trackingData
                        )
                    } else {
                        val rawText = "${payload.text}\n${payload.url}"
                        var imageUrl = payload.imageUrl
                        // The url is resized only when image crop is not explicitly disabled (null
                        // counts as allowed) and the url is non-empty. The target size comes from
                        // the two menu grid dimension resources.
                        if (payload.shouldSkipImageCrop != true && !TextUtils.isEmpty(imageUrl)) {
                            val height =
                                ResourceUtils.getDimensionPixelSize(R.dimen.menu_grid_item_image_height_new)
                            val width = ResourceUtils.getDimensionPixelSize(R.dimen.menu_grid_item_image_width_new)
                            imageUrl = y.a.getResizedImageUrl(
                                imageUrl,
                                SimpleImageDimension(width, height)
                            )
                        }
                        // Tracking data is not passed on the image-url path.
                        LegacyUtils.shareWithImageUrl(
                            context,
                            rawText,
                            imageUrl,
                            null
                        )
                    }
                }
            }
            is ToastActionData -> {
                // message takes precedence over the title text. A null, empty or blank result
                // shows no toast and also skips the handleAction call below.
                val message = payload.message ?: payload.title?.text
                if (message != null && message.isNotBlank()) {
                    context?.let { ctx ->
                        ContextActivityFinder.findActivity(ctx)
                            ?.takeUnless { it.isFinishing || it.isDestroyed }
                            ?.let {
                                // Any durationType other than LONG, including null, gives a short
                                // toast.
                                val duration = if (ToastDuration.LONG == payload.durationType) {
                                    Toast.LENGTH_LONG
                                } else {
                                    Toast.LENGTH_SHORT
                                }
                                Toast.makeText(ctx, message, duration).show()
                            }
                    }
                    // This sits outside the context block, so it runs even when no live activity
                    // was found and no toast was shown.
                    if (y.a != null) {
                        AtomicKitProvider.handleAction(payload)
                    }
                }
            }
            is GenericDialogData -> {
                (context as? FragmentActivity)?.let { activity ->
                    val fragment: Fragment? = activity.supportFragmentManager.fragments.firstOrNull()
                    // The dialog is attached to the child manager of the first fragment in the
                    // activity's manager. With no fragments, or a context that is not a
                    // FragmentActivity, nothing is shown.
                    fragment?.let { parentFragment ->
                        GenericSnippetDialogFragment.create(
                            payload,
                            serviceType
                        ).show(parentFragment.childFragmentManager, "GenericSnippetListFragment")
                    }
                }
            }
            else -> {
                // Each matched case below returns from inside its branch, so the isAlertAction
                // check after this when applies only to unmatched or null types.
                when (actionData?.actionType) {
                    "open_money_faq" -> {
                        if (context != null) {
                            ContextActivityFinder.findActivity(context)?.takeUnless {
                                it.isFinishing || it.isDestroyed
                            }?.let { activity ->
                                val data = actionData.actionData as? BaseWalletKitPageData
                                // The FAQ type is read from the "type" key of the parsed post
                                // body. A missing or non-string value leaves faq_type null.
                                val postBodyMap = PostBodyParser.parse(data?.postBody)
                                val faqType = postBodyMap["type"] as? String
                                val intentFaqPage = Intent(activity, GenericFaqActivity::class.java)
                                intentFaqPage.putExtra("faq_type", faqType)
                                // The casts pick the String and Serializable overloads of
                                // putExtra, since a bare null would be ambiguous. Both extras are
                                // sent as null.
                                intentFaqPage.putExtra("faq_params", null as String?)
                                intentFaqPage.putExtra("deeplink_faq_params", null as Serializable?)
                                intentFaqPage.putExtra("KeyCommonsTag", serviceType)
                                activity.startActivity(intentFaqPage)
                            }
                        }
                        // Returns true even when context is null and no screen opens.
                        return true
                    }
                    "send_back_result" -> {
                        (actionData.actionData as? ActionItemData)?.let {
                            // Only the nested action is forwarded; the callback and the alert flag
                            // are not passed on.
                            resolveActionByData(context, it, serviceType = serviceType)
                        }
                        return true
                    }
                    "gift_card_claim_success" -> {
                        (actionData.actionData as? ActionItemData)?.let {
                            resolveActionByData(context, it, serviceType = serviceType)
                        }
                        // The success event is posted after the nested action resolves, and it is
                        // posted even when the payload held no nested action.
                        EventBus.post(BusEvent(GiftCardClaimSuccessEvent))
                        return true
                    }
                    "refresh_pages" -> {
                        // The context is used as a RefreshActionHandler only for generic_listing
                        // entries.
                        val castActivity = context as? RefreshActionHandler
                        // Only some page types set this flag. For example, a list holding only a
                        // wallet_cart entry dispatches that refresh yet returns false, while
                        // adding a gift_card entry makes it return true.
                        var isRefresh = false
                        // A non-list payload, elements that are not RefreshPagesData and unknown
                        // refreshPageType values are all skipped without changing isRefresh.
                        val list = actionData.actionData as? List<*>
                        if (list != null) {
                            for (data in list) {
                                if (data is RefreshPagesData) {
                                    when (data.refreshPageType) {
                                        "money_intro" -> {
                                            val pageData = data.refreshPageData as? GenericRefreshData
                                            RefreshDispatcher.dispatch(MoneyIntroRefreshTarget, pageData)
                                            isRefresh = true
                                        }
                                        "gift_card_claim_page" -> {
                                            RefreshDispatcher.dispatch(
                                                GiftCardClaimRefreshTarget,
                                                data.refreshPageData as? GenericRefreshData
                                            )
                                            isRefresh = true
                                        }
                                        "wallet_kyc_form" -> {
                                            // The KYC form target gets refreshPageData uncast,
                                            // unlike most targets, which get it as
                                            // GenericRefreshData or null.
                                            RefreshDispatcher.dispatch(KycFormRefreshTarget, data.refreshPageData)
                                            isRefresh = true
                                        }
                                        "wallet_cart" -> {
                                            RefreshDispatcher.dispatch(
                                                WalletCartRefreshTarget,
                                                data.refreshPageData as? GenericRefreshData
                                            )
                                        }
                                        "gift_card_cart" -> {
                                            RefreshDispatcher.dispatch(
                                                GiftCardCartRefreshTarget,
                                                data.refreshPageData as? GenericRefreshData
                                            )
                                        }
                                        "zomato_wallet_dashboard" -> {
                                            val refreshData = data.refreshPageData as? GenericRefreshData
                                            RefreshDispatcher.dispatch(WalletDashboardRefreshTarget, refreshData)
                                            isRefresh = true
                                        }
                                        "generic_form_bottom_sheet" -> {
                                            val pageData: GenericFormBottomSheetData? =
                                                data.refreshPageData as? GenericFormBottomSheetData
                                            RefreshDispatcher.dispatch(BottomSheetEventSource, pageData)
                                            isRefresh = true
                                        }
                                        "gift_card_customisation_page" -> {
                                            RefreshDispatcher.dispatch(
                                                GiftCardCustomisationRefreshTarget,
                                                data.refreshPageData as? GenericRefreshData
                                            )
                                        }
                                        "gift_card" -> {
                                            // The gift card target always gets null, whatever
                                            // refreshPageData holds.
                                            RefreshDispatcher.dispatch(GiftCardRefreshTarget, null)
                                            isRefresh = true
                                        }
                                        "generic_listing" -> {
                                            // A context that implements RefreshActionHandler
                                            // refreshes itself with the data. Otherwise the
                                            // generic listing target is dispatched with null.
                                            if (castActivity != null) {
                                                castActivity.refresh(data.refreshPageData as? GenericRefreshData)
                                            } else {
                                                RefreshDispatcher.dispatch(GenericListingRefreshTarget, null)
                                            }
                                        }
                                        "money_selection" -> {
                                            RefreshDispatcher.dispatch(
                                                MoneySelectionRefreshTarget,
                                                data.refreshPageData as? MoneySelectionBottomSheetData
                                            )
                                            isRefresh = true
                                        }
                                    }
                                }
                            }
                        }
                        // This is the only string action whose result depends on its content
                        // rather than on isAlertAction.
                        return isRefresh
                    }
                    "open_money_generic_bottom_sheet" -> {
                        (actionData.actionData as? GenericFormBottomSheetData)?.let { formData ->
                            showGenericFormBottomSheet(context, formData, serviceType)
                        }
                        return true
                    }
                    "download_and_share" -> {
                        (actionData.actionData as? DownloadFileAndShareActionData)?.let { downloadAndShareData ->
                            downloadAndShareData.shouldHandleDownloadCompleted = true
                            ClickActionHandler.handleDownloadAndShare(
                                context,
                                downloadAndShareData
                            )
                        }
                        return true
                    }
                    "open_add_money" -> {
                        if (context != null) {
                            ContextActivityFinder.findActivity(context)
                                ?.takeUnless { it.isFinishing || it.isDestroyed }
                                ?.let {
                                    val data = actionData.actionData as? BaseWalletKitPageData
                                    val postBodyMap = PostBodyParser.parse(data?.postBody)
                                    // The parsed post body is copied into a HashMap and passed as
                                    // the add-money page parameters. The found activity only gates
                                    // the launch; the original context starts it.
                                    val params = HashMap(postBodyMap)

                                    context.startActivity(
                                        ZWalletActivity.createIntent(
                                            context,
                                            params,
                                            ZWalletPageType.ADD_MONEY,
                                            serviceType
                                        )
                                    )
                                }
                        }
                        return true
                    }
                    "dismiss_page" -> {
                        val data = actionData.actionData as? DismissActionItemData
                        // When dismissInBackstack is true, the branch returns true after its
                        // backstack handling and never touches the given context.
                        if (data?.dismissInBackstack == true) {
                            if (WalletActivityTracker.activityProvider != null) {
                                val activityReferences: List<WeakReference<Activity>> = emptyList()
                                val topWeakContext = activityReferences.findLast { reference ->
                                    val activity = reference.get()
                                    activity != null && !activity.isFinishing && !activity.isDestroyed
                                }
                                // Dismiss on the topmost live activity and send the result back to it
                                if (topWeakContext != null) {
                                    val topActivity = topWeakContext.get()!!
                                    if (!dismissTopBottomSheet(topActivity, null))
                                        (topActivity as? AppCompatActivity)?.finish()
                                    (actionData.actionData as? ActionItemData)?.let {
                                        resolveActionByData(topActivity, it, serviceType = serviceType)
                                    }
                                }
                            }
                            return true
                        }
                        (actionData.actionData as? ActionItemData)?.let {
                            resolveActionByData(context, it, serviceType = serviceType)
                        }
                        if (!dismissTopBottomSheet(context, null))
                            (context as? AppCompatActivity)?.finish()
                        return true
                    }
                    "action_list" -> {
                        (actionData.actionData as? List<*>)?.forEach {
                            // Each ActionItemData in the list resolves in order with the shared
                            // callback. Other elements are skipped, and the nested return values
                            // are ignored.
                            if (it != null && it is ActionItemData) {
                                resolveActionByData(context, it, externalCallback, serviceType = serviceType)
                            }
                        }
                        return true
                    }
                    "open_gc_claim" -> {
                        if (context != null) {
                            ContextActivityFinder.findActivity(context)
                                ?.takeUnless { it.isFinishing || it.isDestroyed }
                                ?.let {
                                    val data = actionData.actionData as? BaseWalletKitPageData
                                    val postBodyMap = PostBodyParser.parse(data?.postBody)

                                    // The parsed post body becomes the claim fragment's init model
                                    // params, and the balance activity is opened with that model.
                                    val initModel = GiftCardClaimFragment.InitModel(
                                        postBodyParams = HashMap(postBodyMap)
                                    )
                                    context.startActivity(
                                        GiftCardBalanceActivity.createIntentWithModel(
                                            context,
                                            initModel,
                                            serviceType
                                        )
                                    )
                                }
                        }
                        return true
                    }
                    else -> {}
                }
                // Only an unmatched action with isAlertAction set reports false, so the caller
                // sees it as unhandled.
                if (isAlertAction)
                    return false
            }
        }
        // Every typed payload branch ends here, so it returns true whether or not anything was
        // shown.
        return true
    }

    /**
     * Keeps function null and isAlertAction false, so it returns false only for a refresh_pages
     * action that sets no refresh.
     */
    @JvmStatic
    fun resolveAction(context: Context?, actionData: ActionItemData?, externalCallback: ActionCallback?, serviceType: String) =
        resolveActionByData(context, actionData, externalCallback, serviceType = serviceType)

    /**
     * Works only on a context that is itself an AppCompatActivity that is neither finishing nor
     * destroyed. A sheet already added under the same tag blocks another one unless
     * shouldForceOpen is true, in which case a second instance is shown under that tag.
     */
    @JvmStatic
    fun showGenericFormBottomSheet(
        context: Context?,
        actionData: GenericFormBottomSheetData,
        serviceType: String
    ) {
        (context as? AppCompatActivity)
            ?.takeUnless { it.isFinishing || it.isDestroyed }
            ?.let { activity ->
                val existingSheet =
                    activity.supportFragmentManager.findFragmentByTag("WalletGenericFormBottomSheet")

                // A fragment that is found under the tag but is no longer added counts as absent,
                // so a new sheet is shown.
                if (existingSheet == null
                    || !existingSheet.isAdded
                    || actionData.shouldForceOpen == true
                ) {

                    WalletGenericFormBottomSheet().apply {
                        // The form data goes in as init_model along with the service tag, the same
                        // argument layout the OTP sheet uses.
                        arguments = Bundle().also { bundle ->
                            bundle.putSerializable("init_model", actionData)
                            CommonsKitBottomSheetProviderFragment.addCommonsKitTag(bundle, serviceType)
                        }
                    }.show(activity.supportFragmentManager, "WalletGenericFormBottomSheet")
                }
            }
    }

    /**
     * Looks for the topmost bottom sheet, scanning each fragment manager from its last fragment
     * backwards and descending into child managers. Returns true when a sheet was dismissed, and
     * false when no sheet exists or the top sheet is left open.
     */
    @JvmStatic
    fun dismissTopBottomSheet(
        context: Context?,
        fragmentManager: FragmentManager?
    ): Boolean {
        // A context that is not itself an AppCompatActivity returns false at once. The callers'
        // finish fallback uses the same cast, so nothing happens for such a context.
        val activity: AppCompatActivity = context as? AppCompatActivity ?: return false
        // Recursive calls pass a child manager; a top-level call passes null and starts from the
        // activity's manager.
        val fragmentManager = fragmentManager ?: activity.supportFragmentManager
        with(fragmentManager.fragments) {
            // Counting down visits the most recently added fragment first. An empty list skips the
            // loop and returns false.
            for (index in size - 1 downTo 0) {
                val fragment = get(index)
                if (activity.isFinishing && activity.isDestroyed) return true
                if (fragment is BottomSheetDialogFragment) {
                    // The sheet's children are searched first, so a sheet opened inside another
                    // sheet closes before its parent.
                    val dismissedChild = dismissTopBottomSheet(context, fragment.childFragmentManager)
                    // A fragment that does not implement DismissableFragment counts as canDismiss
                    // false.
                    val canDismiss = (fragment as? DismissableFragment)?.canDismiss() ?: false
                    // If a nested sheet was dismissed at the top, stop here
                    return if (dismissedChild) {
                        true
                    } else {
                        // The first bottom sheet found ends the search. It is dismissed only when
                        // canDismiss() is false and it has no child fragments; otherwise false is
                        // returned and fragments lower in the list are not examined.
                        if (canDismiss || (fragment.childFragmentManager.fragments.size != 0)) {
                            // Don't do anything
                            return false
                        } else {
                            fragment.dismiss()
                            return true
                        }
                    }
                } else if (fragment != null) {
                    // Fragments that are not sheets are searched for nested sheets. If none is
                    // dismissed, the loop moves on to the next fragment down.
                    if (dismissTopBottomSheet(context, fragment.childFragmentManager)) {
                        return true
                    }
                }
            }
        }
        // Reached when no bottom sheet exists at any depth under this manager.
        return false
    }
}
