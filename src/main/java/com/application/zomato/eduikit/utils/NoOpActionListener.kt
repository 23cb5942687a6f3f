/*
 * Supplies one stateless object that implements EdActionListener by ignoring each callback it
 * receives. Code that must hand an EdActionListener to a snippet but has nothing to react to can
 * pass this object, and the code that calls it then needs no null check on the listener. Because
 * it is a Kotlin object, every user shares the same instance. No method reads or writes a field,
 * so the order and thread of calls make no difference. The only callback that returns a value is
 * onCheckedChanged, which yields null.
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

/**
 * A no-operation implementation of [EdActionListener].
 *
 * This class provides default, empty implementations for all action listener methods.
 */
object NoOpActionListener : EdActionListener {
    /**
     * Both the action data and the text are dropped, so a null for either is accepted and changes
     * nothing.
     */
    override fun onTextAction(data: ActionItemData?, text: String?) = Unit
    override fun onAlternateAction(data: ActionItemData?) = Unit
    override fun onBodyAction(data: ActionItemData?) = Unit
    override fun onBodyTextAction(data: ActionItemData?, text: String?) = Unit
    /**
     * Card callbacks, like most here, return Unit through an expression body, so the caller gets
     * no result to check.
     */
    override fun onCardAction(data: ActionItemData?) = Unit
    override fun onCardSecondaryAction(data: ActionItemData?) = Unit
    /**
     * Neither dismiss callback removes or hides anything, so a caller must not depend on this
     * listener to dismiss a view.
     */
    override fun onDismissAction(data: ActionItemData?) = Unit
    override fun onDismissSecondaryAction(data: ActionItemData?) = Unit
    override fun onFooterAction(data: ActionItemData?) = Unit
    override fun onHeaderAction(data: ActionItemData?) = Unit
    /**
     * The snippet data passed with the action is ignored as well, so a null snippet is treated the
     * same as a real one.
     */
    override fun onImageTextAction(data: ActionItemData?, type: EdImageTextSnippetDataType6?) = Unit
    override fun onGroupAction(data: ActionItemData?) = Unit
    override fun onGroupSecondaryAction(data: ActionItemData?) = Unit
    override fun onHeadingAction(data: ActionItemData?) = Unit
    override fun onHeadingSecondaryAction(data: ActionItemData?) = Unit
    override fun onIconAction(data: ActionItemData?) = Unit
    override fun onIconSecondaryAction(data: ActionItemData?) = Unit
    /**
     * The lifecycle listener is not kept, so nothing here is told about later lifecycle events.
     */
    override fun onLifecycleAttached(lifecycle: LifecycleListener?) = Unit
    override fun onLinkAction(data: ActionItemData?) = Unit
    override fun onMediaAction(data: ActionItemData?) = Unit
    override fun onMediaSecondaryAction(data: ActionItemData?) = Unit
    override fun onNavigationAction(data: ActionItemData?) = Unit
    override fun onNavigationSecondaryAction(data: ActionItemData?) = Unit
    override fun onOverflowAction(data: ActionItemData?) = Unit
    override fun onOverflowSecondaryAction(data: ActionItemData?) = Unit
    /**
     * Notifications without parameters, such as this one, carry no data, and the empty body leaves
     * no state behind.
     */
    override fun onPanelOpened() = Unit
    override fun onPanelAction(data: ActionItemData?) = Unit
    override fun onRowAction(data: ActionItemData?) = Unit
    override fun onRowSecondaryAction(data: ActionItemData?) = Unit
    override fun onSubmitAction(data: ActionItemData?) = Unit
    override fun onTitleAction(data: ActionItemData?) = Unit
    override fun onTitleSecondaryAction(data: ActionItemData?) = Unit
    /**
     * An upload request starts no upload here, and the action data is not inspected.
     */
    override fun onUploadAction(data: ActionItemData?) = Unit
    override fun onViewAction(data: ActionItemData?) = Unit
    override fun onViewSecondaryAction(data: ActionItemData?) = Unit
    override fun onWidgetAction(data: ActionItemData?) = Unit
    override fun onSubmitted() = Unit
    override fun onExpandAction(data: ActionItemData?) = Unit
    override fun onSwipeAction(data: ActionItemData?) = Unit
    override fun onSwipeSecondaryAction(data: ActionItemData?) = Unit
    override fun onZoomAction(data: ActionItemData?) = Unit
    override fun onZoomSecondaryAction(data: ActionItemData?) = Unit
    /**
     * The tap, double-tap and long-press callbacks each do nothing, so none of these gestures has
     * an effect through this listener.
     */
    override fun onPrimaryTap(data: ActionItemData?) = Unit
    override fun onPrimaryDoubleTap(data: ActionItemData?) = Unit
    override fun onPrimaryLongPress(data: ActionItemData?) = Unit
    override fun onQuickAction(data: ActionItemData?) = Unit
    override fun onSearchCleared() = Unit
    /**
     * The selected tab is ignored and no selection is recorded, so later calls see no change.
     */
    override fun onTabSelected(tab: TabItemData?) = Unit
    override fun onVoteCleared() = Unit
    /**
     * The text is non-null by type here, unlike most callbacks, but it is still discarded.
     */
    override fun onTextEntered(text: String) = Unit
    /**
     * Any index is accepted without checks, including negative or out-of-range values, because it
     * is never used.
     */
    override fun onIndexSelected(index: Int) = Unit
    /**
     * The id is never compared or stored, so duplicate or empty ids have no effect.
     */
    override fun onIdSelected(id: String) = Unit
    override fun onZeroAction(data: ActionItemData?) = Unit
    override fun onGestureAction(data: ActionItemData?) = Unit
    /**
     * The accordion data is not read, so nothing here expands or collapses any section.
     */
    override fun onAccordionAction(data: ActionItemData?, type: EdAccordionSnippetDataType1?) = Unit
    override fun onCollapsibleToggled(data: EdCollapsibleViewData?) = Unit
    /**
     * The fullscreen view is not attached anywhere, and exitFullscreen is neither called nor
     * stored, so leaving fullscreen can never be triggered by this listener.
     */
    override fun onFullscreenEntered(
        fullscreenView: View,
        lifecycle: LifecycleListener?,
        exitFullscreen: Function0<Unit>
    ) = Unit

    /**
     * The date picker is neither shown nor given selection listeners, and no picked date is read
     * from it.
     */
    override fun onDatePicked(datePicker: MaterialDatePicker<Long>) = Unit
    /**
     * Both the bottom sheet data and the identification data are ignored, so either may be null.
     */
    override fun onBottomSheetAction(data: DTSelectorBottomSheetData?, identificationData: EdIdentificationData?) = Unit
    override fun onMenuOpened() = Unit
    /**
     * The submitted text is not read or kept, and the CharSequence passed in is left untouched.
     */
    override fun onTextFieldSubmitted(sequence: CharSequence?, type: EdTextFieldSnippetDataType2?) = Unit
    /**
     * The dropdown choice is dropped, so no selected value is recorded for later calls.
     */
    override fun onDropdownSelected(data: EdDropdownData?) = Unit
    override fun onTextFieldChanged(sequence: CharSequence?, type: EdTextFieldSnippetDataType1?) = Unit
    /**
     * The checked flag is ignored along with the data, so toggling on and toggling off have the
     * same effect here: none.
     */
    override fun onModalCheckBoxToggled(data: ModalFilterCheckBoxData?, checked: Boolean) = Unit
    override fun onReplyIdSelected(id: String) = Unit
    override fun onTapAction(data: ActionItemData?) = Unit
    override fun onTapSecondaryAction(data: ActionItemData?) = Unit
    override fun onTapLongAction(data: ActionItemData?) = Unit
    override fun onUpdateAction(data: ActionItemData?) = Unit
    override fun onUpdateSecondaryAction(data: ActionItemData?) = Unit
    override fun onVoteAction(data: ActionItemData?) = Unit
    /**
     * The aerobar data passed with the action is ignored along with the action itself.
     */
    override fun onAerobarAction(data: ActionItemData?, aerobarData: DTAerobarType1Data?) = Unit
    override fun onAerobarSecondaryAction(data: ActionItemData?) = Unit
    /**
     * Checkbox state is not mirrored anywhere, so a caller that reads the state back must keep it
     * itself.
     */
    override fun onCheckBoxToggled(type: CheckBoxDataType1?, checked: Boolean) = Unit
    override fun onCheckBoxSecondaryAction(data: ActionItemData?) = Unit
    override fun onYesAction(data: ActionItemData?) = Unit
    override fun onYesSecondaryAction(data: ActionItemData?) = Unit

    /**
     * This is the only callback with a result: it returns null, neither true nor false, so a
     * caller must handle null as its own case.
     */
    override fun onCheckedChanged(checked: Boolean): Boolean? {
        return null
    }

    /**
     * The type-2 checkbox callback carries no checked flag and, like the others, is ignored.
     */
    override fun onCheckBoxChanged(type: CheckBoxDataType2?) = Unit

    override fun onIconClicked(data: IconData?) = Unit
    override fun onToggleAction(data: ActionItemData?) = Unit
    override fun onFilterAction(data: ActionItemData?) = Unit
    /**
     * Refresh, reload and retry start no work, so a caller waiting for new data after them gets
     * none from this listener.
     */
    override fun onRefresh() = Unit
    override fun onReload() = Unit
    override fun onRetry() = Unit
    override fun onSearchAction(data: ActionItemData?) = Unit
    override fun onSearchSecondaryAction(data: ActionItemData?) = Unit
    override fun onSelectAction(data: ActionItemData?) = Unit
    override fun onSelectSecondaryAction(data: ActionItemData?) = Unit
    override fun onSelectLongAction(data: ActionItemData?) = Unit
    override fun onFocusAction(data: ActionItemData?) = Unit
    override fun onFocusSecondaryAction(data: ActionItemData?) = Unit
    override fun onHintAction(data: ActionItemData?) = Unit
    override fun onHintSecondaryAction(data: ActionItemData?) = Unit
    override fun onHintLongAction(data: ActionItemData?) = Unit
    override fun onInfoAction(data: ActionItemData?) = Unit
    override fun onInfoSecondaryAction(data: ActionItemData?) = Unit
    override fun onInfoLongAction(data: ActionItemData?) = Unit
    override fun onJumpAction(data: ActionItemData?) = Unit
    override fun onJumpSecondaryAction(data: ActionItemData?) = Unit
    override fun onDateAction(data: ActionItemData?) = Unit
    /**
     * The load callbacks start no loading, and the action data passed to them is not inspected.
     */
    override fun onLoadAction(data: ActionItemData?) = Unit
    override fun onLoadSecondaryAction(data: ActionItemData?) = Unit
    override fun onLoadLongAction(data: ActionItemData?) = Unit
    override fun onMenuAction(data: ActionItemData?) = Unit
    override fun onMenuSecondaryAction(data: ActionItemData?) = Unit
    override fun onNoticeAction(data: ActionItemData?) = Unit
    override fun onNoticeSecondaryAction(data: ActionItemData?) = Unit
    override fun onNoticeLongAction(data: ActionItemData?) = Unit
    override fun onOpenAction(data: ActionItemData?) = Unit
    override fun onOpenSecondaryAction(data: ActionItemData?) = Unit
    /**
     * The pass selection is ignored, so no pass is marked as chosen.
     */
    override fun onPassSelected(type: PassSnippetDataType1?) = Unit
    override fun onDropdownAction(data: ActionItemData?) = Unit
    /**
     * Reply callbacks send nothing and open no input.
     */
    override fun onReplyAction(data: ActionItemData?) = Unit
    override fun onReplyLongAction(data: ActionItemData?) = Unit
    override fun onShareAction(data: ActionItemData?) = Unit
    override fun onShareSecondaryAction(data: ActionItemData?) = Unit
    /**
     * The switch data is not read, so its on or off state is never inspected.
     */
    override fun onSwitchToggled(type: EdTextSwitchSnippetDataType1?) = Unit
    override fun onTextSnippetAction(data: ActionItemData?, type: EdTextSnippetDataType1?) = Unit
    /**
     * The isChecked flag comes first here, unlike in onModalCheckBoxToggled and onCheckBoxToggled;
     * the body ignores both parameters anyway.
     */
    override fun onTextFieldToggled(isChecked: Boolean, type: EdTextFieldSnippetDataType2?) = Unit
    override fun onDateItemAction(data: ActionItemData?, type: DTDateSnippetItemDataType1?) = Unit
    override fun onPillAction(data: ActionItemData?, type: PillSnippetDataType2?) = Unit
    override fun onImageTextItemAction(data: ActionItemData?, type: DImageTextSnippetDataType22?) = Unit
    /**
     * Filter and shortcut pill selections are dropped, so no filter or shortcut takes effect
     * through this listener.
     */
    override fun onFilterPillSelected(data: FilterPillData?) = Unit
    override fun onShortcutPillSelected(data: ShortcutsPillData?) = Unit
}
