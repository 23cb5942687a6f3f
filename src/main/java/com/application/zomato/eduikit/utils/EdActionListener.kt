/*
 * Declares one interface through which snippets hand user events to an implementer. It holds no
 * state and needs no call order. Most methods take the nullable ActionItemData of the element
 * acted on, so an implementer has to handle null for each of them. Some also pass the snippet's
 * own data class, text, a checked flag, an index or an id. A few take no argument and only signal
 * that something happened. Every method is abstract, so an implementing class must define all of
 * them.
 */
package com.application.zomato.eduikit.utils

import android.view.View
import com.application.zomato.eduikit.accordiansnippet.type1.EdAccordionSnippetDataType1
import com.application.zomato.eduikit.aerobar.type1.DTAerobarType1Data
import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.base.lifecycle.LifecycleListener
import com.application.zomato.eduikit.checkbox.type1.CheckBoxDataType1
import com.application.zomato.eduikit.checkbox.type2.CheckBoxDataType2
import com.application.zomato.eduikit.collapsibleView.EdCollapsibleViewData
import com.application.zomato.eduikit.datesnippet.type1.item.DTDateSnippetItemDataType1
import com.application.zomato.eduikit.edswitch.type1.EdTextSwitchSnippetDataType1
import com.application.zomato.eduikit.filters.FilterPillData
import com.application.zomato.eduikit.filters.modal.ModalFilterCheckBoxData
import com.application.zomato.eduikit.filters.type2.EdDropdownData
import com.application.zomato.eduikit.imagetext.type22.DImageTextSnippetDataType22
import com.application.zomato.eduikit.imagetext.type6.EdImageTextSnippetDataType6
import com.application.zomato.eduikit.pass.type1.PassSnippetDataType1
import com.application.zomato.eduikit.pillsnippet.shortcut_pill.ShortcutsPillData
import com.application.zomato.eduikit.pillsnippet.type2.PillSnippetDataType2
import com.application.zomato.eduikit.tabsnippet.base.TabItemData
import com.application.zomato.eduikit.textfieldsnippet.common.DTSelectorBottomSheetData
import com.application.zomato.eduikit.textfieldsnippet.type1.EdTextFieldSnippetDataType1
import com.application.zomato.eduikit.textfieldsnippet.type2.EdTextFieldSnippetDataType2
import com.application.zomato.eduikit.textsnippet.type1.EdTextSnippetDataType1
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The callbacks an eduikit snippet reports its user's actions through. */
interface EdActionListener {
    /**
     * Passes the text next to the action, and either argument may be null.
     */
    fun onTextAction(data: ActionItemData?, text: String?)
    fun onAlternateAction(data: ActionItemData?)
    fun onBodyAction(data: ActionItemData?)
    fun onBodyTextAction(data: ActionItemData?, text: String?)
    fun onCardAction(data: ActionItemData?)
    fun onCardSecondaryAction(data: ActionItemData?)
    fun onDismissAction(data: ActionItemData?)
    fun onDismissSecondaryAction(data: ActionItemData?)
    fun onFooterAction(data: ActionItemData?)
    fun onHeaderAction(data: ActionItemData?)
    /**
     * Passes the EdImageTextSnippetDataType6 instance together with the action, so the receiver
     * gets the snippet's data without looking it up; both are nullable.
     */
    fun onImageTextAction(data: ActionItemData?, type: EdImageTextSnippetDataType6?)
    fun onGroupAction(data: ActionItemData?)
    fun onGroupSecondaryAction(data: ActionItemData?)
    fun onHeadingAction(data: ActionItemData?)
    fun onHeadingSecondaryAction(data: ActionItemData?)
    fun onIconAction(data: ActionItemData?)
    fun onIconSecondaryAction(data: ActionItemData?)
    /**
     * The lifecycle argument is nullable, so a receiver that registers against it must check for
     * null first.
     */
    fun onLifecycleAttached(lifecycle: LifecycleListener?)
    fun onLinkAction(data: ActionItemData?)
    fun onMediaAction(data: ActionItemData?)
    fun onMediaSecondaryAction(data: ActionItemData?)
    fun onNavigationAction(data: ActionItemData?)
    fun onNavigationSecondaryAction(data: ActionItemData?)
    fun onOverflowAction(data: ActionItemData?)
    fun onOverflowSecondaryAction(data: ActionItemData?)
    /**
     * Carries no payload, so the receiver learns only that the event occurred.
     */
    fun onPanelOpened()
    fun onPanelAction(data: ActionItemData?)
    fun onRowAction(data: ActionItemData?)
    fun onRowSecondaryAction(data: ActionItemData?)
    fun onSubmitAction(data: ActionItemData?)
    fun onTitleAction(data: ActionItemData?)
    fun onTitleSecondaryAction(data: ActionItemData?)
    fun onUploadAction(data: ActionItemData?)
    fun onViewAction(data: ActionItemData?)
    fun onViewSecondaryAction(data: ActionItemData?)
    fun onWidgetAction(data: ActionItemData?)
    fun onSubmitted()
    fun onExpandAction(data: ActionItemData?)
    fun onSwipeAction(data: ActionItemData?)
    fun onSwipeSecondaryAction(data: ActionItemData?)
    fun onZoomAction(data: ActionItemData?)
    fun onZoomSecondaryAction(data: ActionItemData?)
    fun onPrimaryTap(data: ActionItemData?)
    fun onPrimaryDoubleTap(data: ActionItemData?)
    fun onPrimaryLongPress(data: ActionItemData?)
    fun onQuickAction(data: ActionItemData?)
    fun onSearchCleared()
    fun onTabSelected(tab: TabItemData?)
    fun onVoteCleared()
    /**
     * Unlike most methods here, the text is non-null, so an implementer need not check it.
     */
    fun onTextEntered(text: String)
    /**
     * No range is enforced at this level, so the receiver must check the index against its own
     * bounds.
     */
    fun onIndexSelected(index: Int)
    /**
     * The id is non-null, in contrast with the nullable action data elsewhere.
     */
    fun onIdSelected(id: String)
    fun onZeroAction(data: ActionItemData?)
    fun onGestureAction(data: ActionItemData?)
    /**
     * Pairs the action with the accordion snippet's data, and either may be null.
     */
    fun onAccordionAction(data: ActionItemData?, type: EdAccordionSnippetDataType1?)
    fun onCollapsibleToggled(data: EdCollapsibleViewData?)
    /**
     * The view and the exitFullscreen callback are non-null and only the lifecycle may be null, so
     * the receiver can always call exitFullscreen to leave fullscreen.
     */
    fun onFullscreenEntered(fullscreenView: View, lifecycle: LifecycleListener?, exitFullscreen: Function0<Unit>)
    /**
     * Hands over the picker itself rather than a chosen date; with MaterialDatePicker<Long> the
     * selection is a UTC epoch-millisecond value.
     */
    fun onDatePicked(datePicker: MaterialDatePicker<Long>)
    /**
     * Passes the selector sheet's data together with the identification data of the snippet that
     * raised it.
     */
    fun onBottomSheetAction(data: DTSelectorBottomSheetData?, identificationData: EdIdentificationData?)
    fun onMenuOpened()
    /**
     * Submission passes EdTextFieldSnippetDataType2, while changes at onTextFieldChanged pass
     * EdTextFieldSnippetDataType1.
     */
    fun onTextFieldSubmitted(sequence: CharSequence?, type: EdTextFieldSnippetDataType2?)
    fun onDropdownSelected(data: EdDropdownData?)
    fun onTextFieldChanged(sequence: CharSequence?, type: EdTextFieldSnippetDataType1?)
    /**
     * The new checked state is passed explicitly rather than read back from the data.
     */
    fun onModalCheckBoxToggled(data: ModalFilterCheckBoxData?, checked: Boolean)
    fun onReplyIdSelected(id: String)
    fun onTapAction(data: ActionItemData?)
    fun onTapSecondaryAction(data: ActionItemData?)
    fun onTapLongAction(data: ActionItemData?)
    fun onUpdateAction(data: ActionItemData?)
    fun onUpdateSecondaryAction(data: ActionItemData?)
    fun onVoteAction(data: ActionItemData?)
    /**
     * Only the primary aerobar action carries the aerobar data; the secondary one takes just the
     * action.
     */
    fun onAerobarAction(data: ActionItemData?, aerobarData: DTAerobarType1Data?)
    fun onAerobarSecondaryAction(data: ActionItemData?)
    /**
     * The type-1 checkbox passes its checked flag, while the type-2 callback at onCheckBoxChanged
     * passes only its data.
     */
    fun onCheckBoxToggled(type: CheckBoxDataType1?, checked: Boolean)
    fun onCheckBoxSecondaryAction(data: ActionItemData?)
    fun onYesAction(data: ActionItemData?)
    fun onYesSecondaryAction(data: ActionItemData?)
    /**
     * This is the only method here that returns a value, and being Boolean? it allows three
     * outcomes: true, false or null.
     */
    fun onCheckedChanged(checked: Boolean): Boolean?
    fun onCheckBoxChanged(type: CheckBoxDataType2?)
    /**
     * Takes IconData rather than ActionItemData, so the receiver gets the icon's own fields.
     */
    fun onIconClicked(data: IconData?)
    fun onToggleAction(data: ActionItemData?)
    fun onFilterAction(data: ActionItemData?)
    /**
     * The refresh, reload and retry callbacks take no argument.
     */
    fun onRefresh()
    fun onReload()
    fun onRetry()
    fun onSearchAction(data: ActionItemData?)
    fun onSearchSecondaryAction(data: ActionItemData?)
    fun onSelectAction(data: ActionItemData?)
    fun onSelectSecondaryAction(data: ActionItemData?)
    fun onSelectLongAction(data: ActionItemData?)
    fun onFocusAction(data: ActionItemData?)
    fun onFocusSecondaryAction(data: ActionItemData?)
    fun onHintAction(data: ActionItemData?)
    fun onHintSecondaryAction(data: ActionItemData?)
    fun onHintLongAction(data: ActionItemData?)
    fun onInfoAction(data: ActionItemData?)
    fun onInfoSecondaryAction(data: ActionItemData?)
    fun onInfoLongAction(data: ActionItemData?)
    fun onJumpAction(data: ActionItemData?)
    fun onJumpSecondaryAction(data: ActionItemData?)
    fun onDateAction(data: ActionItemData?)
    fun onLoadAction(data: ActionItemData?)
    fun onLoadSecondaryAction(data: ActionItemData?)
    fun onLoadLongAction(data: ActionItemData?)
    fun onMenuAction(data: ActionItemData?)
    fun onMenuSecondaryAction(data: ActionItemData?)
    fun onNoticeAction(data: ActionItemData?)
    fun onNoticeSecondaryAction(data: ActionItemData?)
    fun onNoticeLongAction(data: ActionItemData?)
    fun onOpenAction(data: ActionItemData?)
    fun onOpenSecondaryAction(data: ActionItemData?)
    /**
     * Selection callbacks like this one pass only the snippet's data, with no ActionItemData.
     */
    fun onPassSelected(type: PassSnippetDataType1?)
    fun onDropdownAction(data: ActionItemData?)
    fun onReplyAction(data: ActionItemData?)
    fun onReplyLongAction(data: ActionItemData?)
    fun onShareAction(data: ActionItemData?)
    fun onShareSecondaryAction(data: ActionItemData?)
    fun onSwitchToggled(type: EdTextSwitchSnippetDataType1?)
    /**
     * Passes the action together with the text snippet's data, and both are nullable.
     */
    fun onTextSnippetAction(data: ActionItemData?, type: EdTextSnippetDataType1?)
    /**
     * The checked flag comes first and the snippet data second, the reverse of
     * onModalCheckBoxToggled.
     */
    fun onTextFieldToggled(isChecked: Boolean, type: EdTextFieldSnippetDataType2?)
    fun onDateItemAction(data: ActionItemData?, type: DTDateSnippetItemDataType1?)
    fun onPillAction(data: ActionItemData?, type: PillSnippetDataType2?)
    fun onImageTextItemAction(data: ActionItemData?, type: DImageTextSnippetDataType22?)
    fun onFilterPillSelected(data: FilterPillData?)
    fun onShortcutPillSelected(data: ShortcutsPillData?)
}
