/*
 * Base contract for the form sheet's view model. Subclasses must supply the current page data,
 * loading and refreshing, button state, checkbox handling and the first field's position. Every
 * LiveData is created as a MutableLiveData but exposed read-only, and subclasses write to it
 * through the protected post extension. It also implements several snippet renderers' interaction
 * interfaces, so taps and edits made inside the list land here, and an onboarding tap is forwarded
 * to resolveClickAction for the sheet to handle.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.ClickActionHost
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetListener
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingFieldsVR
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * The generic form sheet's view model: the sheet observes each LiveData through the observer of
 * the same job (ListUpdateObserver for pageContent, GenericFormBottomSheetSetLDObservers3 for the
 * overlay, ...). It is the tab row's listener too, passing taps on to the sheet's.
 */
abstract class GenericFormBottomSheetVM : ViewModel(), ClickActionHost, BaseTabSnippetListener,
    FormFieldViewRenderer.Interaction, RadioButtonVRType7.Interaction, OnboardingFieldsVR.Interaction {

    /**
     * The page currently shown, and the extra items passed in with it.
     */
    abstract val getBottomSheetData: GenericFormBottomSheetData?
    abstract val getBottomSheetAdditionalData: List<SnippetResponseData>?
    var selectedTabPosition: Int? = null
    var selectedTabInfo: TabSelectedInfo? = null

    /**
     * Each LiveData below can be written only through post or another cast back to
     * MutableLiveData.
     */
    val headerDataLD: LiveData<HeaderData?> = MutableLiveData()
    /**
     * Both the rendered rows and the state that the implementation reads back to check fields and
     * radio selections.
     */
    val pageContent: LiveData<List<UniversalRvData>> = MutableLiveData()
    /**
     * Carries a progress overlay, a no-content overlay, or a NitroOverlayData with no type set
     * when content is shown.
     */
    val overlayLiveData: LiveData<NitroOverlayData> = MutableLiveData()
    val addItemsLD: LiveData<List<UniversalRvData>?> = MutableLiveData()
    val customOverlayLiveData: LiveData<ErrorType1Data?> = MutableLiveData()
    val shouldShowOverlayCrossLD: LiveData<Boolean> = MutableLiveData()
    val shouldShowHeaderCrossLD: LiveData<Boolean> = MutableLiveData()
    val horizontalBottomButtons: LiveData<GenericBottomSheetData.HorizontalBottomButtons?> = MutableLiveData()
    val horizontalBottomButtonLD: LiveData<ButtonData?> = MutableLiveData()
    val bottomButtonLD: LiveData<List<String>?> = MutableLiveData()
    val bottomButton2LD: LiveData<ButtonData?> = MutableLiveData()
    val bottomContainerBgColor: LiveData<ColorData?> = MutableLiveData()
    /**
     * Rewritten whenever field validity or a selection changes.
     */
    val bottomButtonEnabledLD: LiveData<Boolean?> = MutableLiveData()
    val radioButtonStateChangeLD: LiveData<Pair<ZRadioButtonData, Int>> = MutableLiveData()
    val radioButtonType6StateChangeLD: LiveData<ZRadioButton6Data?> = MutableLiveData()
    val checkBoxType6SelectedIds: LiveData<List<String>?> = MutableLiveData()
    /**
     * Actions the sheet must carry out itself, such as onboarding snippet taps.
     */
    val resolveClickAction: LiveData<ActionItemData> = MutableLiveData()
    val bottomSheetTabLD: LiveData<SearchTabData?> = MutableLiveData()
    val bottomStickySnippet: LiveData<BottomStickySnippetData?> = MutableLiveData()
    val bottomButtonSnippetLD: LiveData<UniversalRvData?> = MutableLiveData()
    val scrollToFieldLD: LiveData<View?> = MutableLiveData()
    val resolveClickActionWithListener: LiveData<Pair<ActionItemData?, ActionCallback?>> = MutableLiveData()
    val bgColorLD: LiveData<ColorData?> = MutableLiveData()
    val forceHideKeyboardLD: LiveData<Boolean?> = MutableLiveData()
    val showLoaderBelowTabSnippetLD: LiveData<Boolean?> = MutableLiveData()
    val updateTabDataLD: LiveData<Pair<Int, List<UniversalRvData>>> = MutableLiveData()

    /**
     * Shows data; additionalItems is kept so getBottomSheetAdditionalData can return it.
     */
    abstract fun loadBottomSheetContent(data: GenericFormBottomSheetData, additionalItems: List<SnippetResponseData>?)
    /**
     * Replaces the page's rows without a new load.
     */
    abstract fun refreshBottomSheetItems(data: GenericFormBottomSheetData)
    abstract fun updateButtonState(isEnabled: Boolean)
    /**
     * Declared abstract again so every subclass must react to form field edits.
     */
    abstract override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, text: String?, id: String?)
    abstract fun handleStateChangeCheckBoxType6(selectedIds: List<String>?)
    /**
     * Position in pageContent of the first form field, or null when there is none.
     */
    abstract fun getFirstField(): Int?
    abstract fun isUpdateSuppressed(): Boolean

    // An onboarding snippet's tap is resolved by the sheet.
    override fun onOnboardingSnippetClicked(clickAction: ActionItemData?) {
        // A null click action is dropped without a post.
        clickAction?.let { resolveClickAction.post(it) }
    }

    /**
     * Sets the value synchronously (not postValue), so observers are notified at once and the call
     * must be made on the main thread. The cast works because every field here starts as a
     * MutableLiveData; a LiveData of another class would throw ClassCastException.
     */
    protected fun <T> LiveData<T>.post(value: T) {
        (this as MutableLiveData<T>).value = value
    }
}
