/*
 * Tests GenericFormBottomSheetVMImpl directly, without a sheet: it is fed inline form data and tab
 * taps, and its LiveData and state are read back. viewModel builds it on a Robolectric activity
 * with a snippet interaction provider and a tab listener. That listener records the view model's
 * selectedTabPosition at the moment it is called. This lets a test see whether the view model
 * notifies before or after it updates its selection.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetListener
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericFormBottomSheetVMImplTest {

    /**
     * Filled by the tab listener, one entry per forwarded tap, each holding the selection as it
     * stood at that moment.
     */
    private val positionsSeenBySheet = ArrayList<Int?>()

    private fun viewModel(): GenericFormBottomSheetVMImpl {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // lateinit lets the listener refer to the view model, which is constructed after it.
        lateinit var vm: GenericFormBottomSheetVMImpl
        val sheetListener = object : BaseTabSnippetListener {
            override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
                // Reads the position from the view model rather than from the argument, to capture
                // the order of the notification and the update.
                positionsSeenBySheet.add(vm.selectedTabPosition)
            }
            override fun onTabLayoutScrolled(item: Int) = Unit
            override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) = Unit
            override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) = Unit
        }
        vm = GenericFormBottomSheetVMImpl(CommonsSnippetInteractionProvider(null, activity, "key_interaction_source_generic_bottomsheet"), sheetListener)
        return vm
    }

    @Test
    fun inlineFormShowsItsFieldsAndTheButtonFollowsTheirValidity() {
        val field = FormFieldDataType2(id = "name", inputFields = listOf(FormFieldDataType2.InputFieldData(id = "first_name")))
        val vm = viewModel()

        // The data is passed inline with null as the second argument and no server is set up; the
        // overlay must stay at NONE.
        vm.loadBottomSheetContent(
            GenericFormBottomSheetData(header = HeaderData(title = TextData("Your details")), items = listOf(SnippetResponseData(snippetData = field))),
            null
        )

        assertEquals(listOf(field), vm.pageContent.value)
        assertEquals("Your details", vm.headerDataLD.value?.title?.text)
        assertEquals(NitroOverlayData.OVERLAY_TYPE_NONE, vm.overlayLiveData.value?.overlayType)
        // getFirstField gives the position of the first form field, which is 0 for this
        // single-item list.
        assertEquals(0, vm.getFirstField())

        // Validity is rechecked on each interaction. With first_name empty the button stays
        // disabled; after text is set, interacting again enables it.
        vm.onFormFieldType2SnippetInteracted(field, null, null)
        assertEquals(false, vm.bottomButtonEnabledLD.value)
        field.inputFields!![0].text = "Asha"
        vm.onFormFieldType2SnippetInteracted(field, null, null)
        assertEquals(true, vm.bottomButtonEnabledLD.value)
    }

    @Test
    fun tabTapReachesTheSheetBeforeTheSelectionMoves() {
        val vm = viewModel()

        vm.onTabSnippetItemClicked(TabSnippetType5Data(id = "tabs"), null, 2)
        vm.onTabSnippetItemClicked(TabSnippetType5Data(id = "tabs"), null, 0)

        // The first tap sees null because nothing was selected yet, and the second sees 2 from the
        // first tap. The selection then ends at 0, so the listener runs before the selection
        // moves.
        assertEquals(listOf(null, 2), positionsSeenBySheet)
        assertEquals(0, vm.selectedTabPosition)
    }
}
