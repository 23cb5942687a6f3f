/*
 * Handles clicks for many unrelated screens and snippets: the integer id fixed at construction
 * picks one branch, and the stored target is cast to the type that branch expects. Ids 0 through
 * 13 each have their own branch, and any other id falls through to dismissing an alert fragment.
 * The casts use plain `as`, so an id paired with a target of another type throws
 * ClassCastException on click rather than at construction. Most branches forward data from the
 * target to its own listener or interaction. Others build a dropdown popup, toggle a camera torch,
 * send a feedback tracking event and then submit the feedback, or finish an activity.
 */
package com.application.zomato.eduikit.filters.modal

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.text.y
import androidx.core.view.forEach
import com.application.zomato.district.R
import com.application.zomato.eduikit.textfieldsnippet.type2.DropdownItemClickListener
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetType2
import com.application.zomato.eduikit.utils.EdPopupHelper
import com.application.zomato.eduikit.utils.setTextData
import com.application.zomato.gooutandroid.init.atomic.AtomicInitConfig
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.qrscan.view.QRScanFragment
import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Questionnaire
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker
import com.zomato.chatsdk.chatcorekit.utils.toJson
import com.zomato.chatsdk.chatuikit.helpers.showKeyboard
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalMediaViewHolder
import com.zomato.chatsdk.views.ChatItemView
import com.zomato.dining.sneakpeek.SneakPeakActivity
import com.zomato.library.locations.address.snippets.locationheadertype1.LocationHeaderType1Snippet
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.finishActivity
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.setBackgroundWithBorder
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.ZCheckboxType6Snippet
import com.zomato.ui.lib.organisms.snippets.headers.ZSectionHeaderType5
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment

// Shared click listener; id selects which target type and handling applies.
class ModalClickListener(
    @JvmField val target: Any,
    @JvmField val id: Int
) : View.OnClickListener {

    /**
     * The clicked view v is never read; the result depends only on target and id.
     */
    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val holder = target as ModalFilterRadioVH
                with(holder) {
                    // Inverts the checkbox state; when checkBox is null the safe-call assignment
                    // is skipped and nothing changes.
                    checkBox?.isChecked = checkBox?.isChecked?.not() ?: false
                }
            }
            // A new dropdown is built on every click: a bordered vertical LinearLayout with one
            // row per item, wrapped in a ScrollView and shown as a popup.
            1 -> {
                val snippet = target as EdTextFieldSnippetType2
                val dropdownData = snippet.snippetData?.textFieldData?.dropdownData
                val linearLayout = LinearLayout(snippet.context).apply {
                    orientation = LinearLayout.VERTICAL
                    setBackgroundWithBorder(
                        bgColor = AtomicInitHolder.getColor(R.color.sushi_grey_900),
                        cornerRadius = AtomicInitHolder.getDimen(R.dimen.dimen_12),
                        borderWidth = AtomicInitHolder.getDimen(R.dimen.dimen_point_five),
                        borderColor = AtomicInitHolder.getColor(R.color.sushi_grey_400)
                    )
                    setPaddingDimens(
                        R.dimen.dimen_16,
                        R.dimen.dimen_16,
                        R.dimen.dimen_16,
                        R.dimen.sushi_spacing_femto
                    )
                }
                // When dropdownData or its item list is null, no rows are added, but the popup is
                // still shown with only the padded background.
                dropdownData?.dropdownItemsData?.forEach {
                    linearLayout.addView(
                        StaticTextView(snippet.context).apply {
                            val item = it
                            setTextData(it.titleData)
                            setPaddingDimens(
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.sushi_spacing_femto,
                                R.dimen.dimen_16
                            )
                            // Each row gets its own listener bound to this snippet and that row's
                            // item, so a choice can be reported back to the snippet that opened
                            // the popup.
                            setOnClickListener(DropdownItemClickListener(snippet, item))
                        }
                    )
                }
                val scrollView = ScrollView(snippet.context).apply {
                    layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    addView(linearLayout)
                }
                // Height is capped only for long lists: 6 items give the fixed size_200 height
                // with scrolling, while 5 items or a null list give WRAP_CONTENT. Width follows
                // the anchor's measured width, and the popup is kept on snippet.popup.
                snippet.popup = EdPopupHelper.show(
                    context = snippet,
                    contentView = scrollView,
                    height = if ((snippet.snippetData?.textFieldData?.dropdownData?.dropdownItemsData?.size ?: 0) > 5)
                        AtomicInitHolder.getDimen(R.dimen.size_200) else ViewGroup.LayoutParams.WRAP_CONTENT,
                    outySpacing = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_femto),
                    width = snippet.anchorView?.measuredWidth,
                )
            }
            2 -> {
                val sheet = target as GenericFormBottomSheet
                val items = sheet.viewModel?.getBottomSheetData?.parentData
                // Reloads the sheet from its parentData; when that data is missing, the click does
                // nothing.
                if (items != null) {
                    sheet.viewModel?.loadBottomSheetContent(items, null)
                }
            }
            3 -> {
                val fragment = target as QRScanFragment
                // Passes true whenever the torch state value is anything other than 1, including
                // when the binding info or its value is null, and false only when it equals 1.
                fragment.cameraBinding?.cameraControl?.enableTorch(
                    fragment.cameraBinding?.cameraInfo?.torchState?.value != 1
                )
            }
            4 -> {
                val activity = target as FeedbackActivity
                // Raises the keyboard for the comment field of every ChatItemView child in the
                // rating container; other child views are skipped.
                activity.ratingContainer?.forEach { if (it is ChatItemView) { it.commentEditText?.showKeyboard(activity) } }

                // TRACKING CODE FOR FEEDBACK SUBMIT
                ChatCoreTracker.trackEvent("CLICKED_FEEDBACK_SUBMIT", mapOf(
                    "var1" to (activity.viewModel?.currentRating()?.ratingName).toString(),
                    "var2" to activity.viewModel?.let { viewModel ->
                        val answers = HashMap<String, String?>()
                        // Maps each question id to an answer string: text questions give
                        // textAnswer, singleSelect and multiselect give the JSON of the selected
                        // option tags, and any other type gives an empty string. For example, a
                        // multiselect with two options where only the second is selected yields
                        // the JSON of a one-element list holding that option's tag.
                        viewModel.repo.feedback?.selectedFeedbackRating?.questions?.forEach {
                            answers[it.questionID.toString()] = when (it.questionType) {
                                "text" -> it.textAnswer
                                "singleSelect", "multiselect" -> it.options?.filter { it.selected }?.map { it.tag.toString() }?.toJson()
                                else -> ""
                            }
                        }
                        // When viewModel is null the let yields null, and toString turns it into
                        // the text "null" for var2; var1, var3 and feedback_id get the same
                        // treatment.
                        answers.toJson()
                    }.toString(),
                    "var3" to (activity.viewModel?.currentRating()?.selectedData.toString()),
                    "feedback_id" to activity.feedbackId.toString()
                ))

                // The tracking event above is always sent first; submission happens only when a
                // viewModel exists.
                activity.viewModel?.let { viewModel ->
                    val repo = viewModel.repo
                    val questionnaire = ArrayList<Questionnaire>()
                    // Every question becomes one Questionnaire whatever its type: ansTags holds
                    // the ids of selected options with null ids dropped, and ansText holds the raw
                    // text answer.
                    repo.feedback?.selectedFeedbackRating?.questions?.forEach { question ->
                        questionnaire.add(
                            Questionnaire(
                                questionId = question.questionID,
                                ansTags = question.options?.filter { it.selected }?.mapNotNullTo(ArrayList()) { it.id },
                                ansText = question.textAnswer
                            )
                        )
                    }
                    // Arguments are positional: csat id, feedback id, the selected rating's id and
                    // feedbackRatingId, then the collected answers.
                    repo.submitFeedback(
                        SubmitCSAT(
                            activity.csatId,
                            activity.feedbackId,
                            repo.feedback?.selectedFeedbackRating?.id,
                            repo.feedback?.selectedFeedbackRating?.feedbackRatingId,
                            questionnaire
                        )
                    )
                }
            }
            5 -> {
                val holder = target as LocalMediaViewHolder
                // Forwards the click only when the holder has a media item.
                holder.mediaItem?.let { mediaItem ->
                    holder.callback?.onItemClicked(mediaItem)
                }
            }
            6 -> {
                val activity = target as SneakPeakActivity
                // Right-icon click tracking runs only when this check passes, and always before
                // the activity finishes.
                if (y.a != null) { AtomicInitConfig.trackClick(activity.initModel?.data?.rightIconData) }
                finishActivity(activity)
                // Called right after finishing so that the exit uses the slow fade-in and fast
                // fade-out animations.
                activity.overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
            }
            7 -> {
                val snippet = target as LocationHeaderType1Snippet
                // Passes the snippet's data as it is, even when null; nothing happens without a
                // listener.
                snippet.listener?.onLocationHeaderType1Clicked(snippet.data)
            }
            8 -> {
                val fragment = target as LocationMapFragment
                // Resets search only when the reference, the object it holds and its search
                // controller are all present.
                fragment.listenerReference?.get()?.searchController?.resetSearch()
            }
            9 -> {
                // The footer takes no action on this click
                target as FooterViewModel
            }
            10 -> {
                val snippet = target as ZCheckboxType6Snippet
                snippet.handleClick()
            }
            11 -> {
                val header = target as ZSectionHeaderType5
                // Hands the current right button data, possibly null, to the interaction.
                header.interaction?.onRightButtonInteracted(header.currentData?.rightButton)
            }
            12 -> {
                val snippet = target as TabularSnippetType2
                // The two getSafely(0, ...) calls take the first row of items, then the first cell
                // of that row; an empty or null list at either level yields null.
                snippet.interaction?.onSingleImageClicked(
                    snippet.currentData?.items?.let { getSafely(0, it) }?.let { getSafely(0, it) }?.actionItemData
                )
                // Tracks the same first cell that was passed to the interaction, and only when
                // this check passes.
                if (y.a != null) {
                    AtomicInitConfig.trackClick(
                        snippet.currentData?.items?.let { getSafely(0, it) }?.let { getSafely(0, it) }
                    )
                }
            }
            13 -> {
                val snippetView = target as PaymentSnippetType3View
                // Forwards the left button data of the expanded container, which may be null.
                snippetView.interaction?.onPaymentSnippetType3ExpandedLeftButtonClicked(snippetView.currentData?.expandedContainerData?.leftButtonData)
            }
            else -> {
                // Every id outside 0 to 13 lands here, so the target must be an
                // AlertBoxType2Fragment.
                val fragment = target as AlertBoxType2Fragment
                fragment.dismiss()
            }
        }
    }
}
