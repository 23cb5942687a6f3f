package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zomato.android.zcommons.baseClasses.CommonsKitBottomSheetProviderFragment
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ClickActionRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.interfaces.SelectableData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.atomiclib.utils.ActivityStateChecker
import com.zomato.ui.atomiclib.utils.InactivatableRvData
import com.zomato.ui.atomiclib.utils.SelectableRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListHolder
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.interfaces.ActionItemListener
import com.zomato.ui.lib.data.radiobutton.type7.RadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.MultiCheckboxDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.uploadPhotosSnippet.UploadPhotosSnippetType1Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.GenericBottomSheetSpacingProvider

open class GenericFormBottomSheet :
    CommonsKitBottomSheetProviderFragment(),
    ActionItemListener {
    var bottomSheetData: GenericFormBottomSheetData? = null
    var adapter: UniversalAdapter? = null
    var viewModel: GenericFormBottomSheetVM? = null
    lateinit var recyclerView: RecyclerView
    var constraintLayout: ConstraintLayout? = null
    var checkboxSnippet: CheckBoxSnippetType4? = null
    var pageLoaderContainer: FrameLayout? = null

    companion object {
        fun newInstance(
            genericFormBottomSheetData: GenericFormBottomSheetData,
            commonsKitTag: String
        ) = GenericFormBottomSheet().apply {
            // The form data is stored under "init_model", so GenericFormBottomSheetData must be
            // Serializable.
            arguments = Bundle().apply {
                putSerializable(
                    "init_model",
                    genericFormBottomSheetData
                )

                CommonsKitBottomSheetProviderFragment.putCommonsKitTag(this, commonsKitTag)
            }
        }
    }

    interface ActionCallbacks {
        fun onActionClick(data: ActionItemData?)

        fun onClose()

        fun onStickySnippetClicked(data: BottomStickySnippetData)
    }

    /**
     * Walks from this page up through every parentData, writing each page's values under its own
     * pageId. A page with a null pageId is still read, but its values are dropped.
     */
    fun buildFormDataJson(data: GenericFormBottomSheetData?): JsonObject {
        val json = JsonObject()

        var currentData = data
        while (currentData != null) {

            val pageData = JsonObject()

            val snippetItems = ArrayList<SnippetResponseData>().apply {
                currentData.items?.let {
                    addAll(it)
                }
                // The view model's extra items are added to every page in the chain, not only the
                // current one.
                viewModel?.getBottomSheetAdditionalData?.let {
                    addAll(it)
                }
            }

            for (item in snippetItems) {
                val snippetData = item.snippetData
                var inputData: IdentifiableData? = null
                var inputId: String? = null
                if (snippetData is FormFieldData) {
                    inputData = snippetData
                    inputId = snippetData.id
                } else if (snippetData is SnippetItemListResponse) {
                    // Picks the list item whose id matches the item currently selected in the adapter
                    inputData = snippetData.itemList
                        ?.filterIsInstance<IdentifiableData>()
                        ?.firstOrNull { identifiableData ->
                            val selectedId = identifiableData.id
                            // The selection is worked out again for each candidate in itemList.
                            // The first rule that finds an id wins, except the cinema rule, which
                            // always replaces the result.
                            val adapterItems = adapter?.items
                            var currentSelectedId =
                                adapterItems?.filterIsInstance<ZRadioButtonData>()
                                    ?.firstOrNull { it.isSelected }
                                    ?.radioButtonData
                                    ?.id
                            // Type-6 radio buttons are only checked when no selected
                            // ZRadioButtonData exists.
                            if (currentSelectedId == null) {
                                currentSelectedId =
                                    adapterItems?.filterIsInstance<ZRadioButton6Data>()
                                        ?.firstOrNull { it.isSelected }
                                        ?.id
                            }
                            if (currentSelectedId == null && adapterItems != null) {
                                for (rvData in adapterItems) {
                                    // Only horizontal lists whose first item is a
                                    // PillSnippetType1Data are read. If several have a selected
                                    // pill, the last such list in the adapter sets the id.
                                    if (rvData is HorizontalRvData && rvData is HorizontalListHolder &&
                                        ActivityStateChecker.getItemOrNull(
                                            0,
                                            (rvData as HorizontalListHolder).horizontalListItems
                                        ) is PillSnippetType1Data
                                    ) {
                                        (rvData as HorizontalRvData).horizontalListItems
                                            ?.firstOrNull { (it as? PillSnippetType1Data)?.isSelected == true }
                                            ?.let { currentSelectedId = (it as PillSnippetType1Data).id }
                                    }
                                }
                            }
                            // In the cinema flow this replaces any id found above, and can set it
                            // back to null when no type-25 item is selected.
                            if (isCinemaFlow()) {
                                currentSelectedId =
                                    (
                                        adapterItems?.firstOrNull { it is HorizontalRvData } as? HorizontalRvData
                                        )
                                        ?.horizontalListItems
                                        ?.filterIsInstance<ZV3ImageTextSnippetDataType25>()
                                        ?.firstOrNull { it.isSelected == true }
                                        ?.id
                            }

                            // With no selection found, the first TextFieldType5Data in the adapter
                            // counts as selected by its id.
                            if (currentSelectedId == null) {
                                currentSelectedId =
                                    (
                                        adapterItems?.firstOrNull { it is TextFieldType5Data } as? TextFieldType5Data
                                        )?.id
                            }

                            // Used only on the train_flow page, and only after every earlier rule
                            // found nothing.
                            if (currentSelectedId == null && viewModel?.getBottomSheetData?.pageId == "train_flow") {
                                currentSelectedId =
                                    (
                                        adapter?.items
                                            ?.filter { it is SelectableData || it is SelectableRvData }
                                            ?.firstOrNull {
                                                (it as? SelectableData)?.isSelected == true ||
                                                    (it as? SelectableRvData)?.isSelected == true
                                            } as? IdentifiableData
                                        )?.id
                            }

                            // When nothing is selected, an item with a null id matches. That gives
                            // a null inputId, which is skipped further down.
                            selectedId == currentSelectedId
                        }
                    inputId = inputData?.id

                    snippetData.itemList?.filterIsInstance<V2ImageTextSnippetType67Data>()
                        ?.firstOrNull { it.isPageVisible }?.let {
                            // Records which type-67 item is on the visible page, keyed by the
                            // snippet's id.
                            pageData.addProperty(item.id, it.id)
                        }

                    snippetData.itemList
                        ?.filterIsInstance<CheckBoxSnippetType6Data>()
                        ?.let {
                            // Holds the ids of checked boxes, counting either flag. If none are
                            // checked, the snippet id still gets an empty array.
                            val ids = JsonArray()
                            it.forEach { checkBox ->
                                if (checkBox.checkBoxData?.isChecked == true || checkBox.isChecked == true) {
                                    checkBox.id?.let { id -> ids.add(id) }
                                }
                            }
                            snippetData.id?.let { id ->

                                pageData.add(
                                    id,
                                    ids
                                )
                            }
                        }
                } else if (snippetData is PillSnippetType2Data) {
                    // An empty string is sent when no pill is selected. Other snippets writing
                    // "selected_id" on the same page overwrite it.
                    val selectedId = snippetData.selectedPillId ?: ""
                    pageData.addProperty("selected_id", selectedId)

                    val inputText = snippetData.inputText ?: ""
                    pageData.addProperty(
                        snippetData.inputTextFieldData?.id ?: "no_id",
                        inputText
                    )
                } else if (snippetData is TimerSnippetDataType2) {
                    // Reads only the first timer in the adapter. A title that is not a whole
                    // number makes parseInt throw. A missing title is sent as JSON null.
                    val remainingSeconds =
                        adapter?.items?.filterIsInstance<TimerSnippetDataType2>()?.getOrNull(0)
                            ?.timerData?.title?.text?.let { Integer.parseInt(it) }
                    pageData.add(
                        "remaining_seconds",
                        if (remainingSeconds == null) JsonNull.INSTANCE else JsonPrimitive(
                            remainingSeconds
                        )
                    )
                } else if (snippetData is FormFieldDataType2) {
                    snippetData.inputFields?.forEach {
                        val fieldData = it.formFieldData
                        if (fieldData is MultiCheckboxDataType1) {
                            val fieldDataId = fieldData.id ?: "no_id"
                            // Writes the selected checkbox keys into the snippet's own jsonObject
                            // as a JSON array under the field id, so they are part of what gets
                            // serialised below.
                            snippetData.jsonObject?.put(
                                fieldDataId,
                                BaseGsonParser.getGson(
                                    AdapterFactoryTypes.APP,
                                    ClickActionRegistry.getParserKey(commonsKitTag)
                                ).toJson(fieldData.checkboxesSelected.keys)
                            )
                        }
                    }
                    // Here the object is serialised with getGson() and stored as a JSON string
                    // holding that text. Otherwise it is serialised with the parser for
                    // commonsKitTag.
                    if (viewModel?.getBottomSheetData?.shouldStringifyFormDataInRequest == true) {
                        pageData.add(
                            snippetData.id ?: "no_id",
                            getGson().toJsonTree(
                                getGson().toJsonTree(
                                    snippetData.jsonObject
                                ).toString()
                            )
                        )
                    } else {
                        pageData.addProperty(
                            snippetData.id ?: "no_id",
                            BaseGsonParser.toJson(
                                snippetData.jsonObject,
                                ClickActionRegistry.getParserKey(commonsKitTag)
                            )
                        )
                    }
                } else if (snippetData is FormFieldDataType3) {
                    // Only text fields with both an id and text are sent. A HashMap keeps no
                    // order, so key order in the output can vary.
                    val map = hashMapOf<String, String>()
                    snippetData.inputFields?.forEach {
                        val fieldData = it.formFieldData
                        if (fieldData is TextFieldData && it.id != null && fieldData.text?.text != null) {
                            map[it.id!!] = fieldData.text?.text!!
                        }
                    }
                    pageData.addProperty(
                        snippetData.id ?: "no_id",
                        BaseGsonParser.toJson(map, ClickActionRegistry.getParserKey(commonsKitTag))
                    )
                } else if (snippetData is UploadPhotosSnippetType1Data) {
                    val jsonArray = JsonArray()
                    // Only the map's values are sent; its keys are dropped. When no photos are
                    // uploaded, "uploaded_photo_ids" is left out.
                    snippetData.uploadedPhotosId?.forEach { (_, value) ->
                        jsonArray.apply {
                            add(value)
                        }
                    }
                    if (jsonArray.size() > 0) {
                        pageData.add("uploaded_photo_ids", jsonArray)
                    }
                }
                // Snippets without an input id contribute only what the branches above already
                // wrote.
                if (inputId == null) {
                    continue
                }
                when (inputData) {
                    is TextFieldType5Data -> {
                        val text =
                            inputData.textFieldData?.text?.text
                        pageData.addProperty(inputId, text)
                    }

                    is RadioButton7Data -> {
                        pageData.addProperty("selected_id", inputId)
                        // Uses only the first result snippet. It sends the id of the first item
                        // there that is both active and selected, under that result list's id.
                        inputData.results?.takeIf { it.isNotEmpty() }?.let {
                            val results =
                                (ActivityStateChecker.getItemOrNull(0, it) as? SnippetResponseData)?.snippetData as? SnippetItemListResponse
                            val selectedRvData = results?.itemList
                                ?.filterIsInstance<InactivatableRvData>()
                                ?.firstOrNull { rvData ->
                                    rvData.isInactive == false && rvData.isSelected == true
                                }
                            pageData.addProperty(
                                results?.id,
                                (selectedRvData as? IdentifiableData)?.id
                            )
                        }
                    }

                    is PillSnippetType1Data -> {
                        pageData.addProperty("selected_id", inputId)
                    }

                    is CheckBoxModel -> {
                        pageData.x(inputData.isChecked, inputId)
                    }

                    is TextFieldType2Data -> {
                        val text = inputData.text?.text ?: ""
                        pageData.addProperty(inputId, text)
                    }

                    is RadioButtonData -> {
                        pageData.addProperty("selected_id", inputId)
                    }

                    is RadioButton6Data -> {
                        pageData.addProperty("selected_id", inputId)
                    }

                    is TextFieldData -> {
                        val text = inputData.text?.text ?: ""
                        pageData.addProperty(inputId, text)
                    }

                    is ZV3ImageTextSnippetDataType25 -> {
                        // Keyed by the response item's id rather than the input's own id.
                        pageData.addProperty(item.id, inputId)
                    }
                }
            }
            currentData.pageId?.let { json.add(it, pageData) }
            currentData = currentData.parentData
        }
        return json
    }

    /**
     * A "fixed" sheet uses heightAnchor as a fraction of screen height, or 0.88 when unset. Any
     * other type uses 0.8. On a 2000 px screen that gives 1760 px and 1600 px.
     */
    fun computeSheetHeight(): Int {
        val height: Double
        if (getSheetType() == "fixed") {
            height = bottomSheetData?.heightAnchor?.toDouble() ?: 0.88
        } else {
            height = 0.8
        }
        return (ActivityResolver.getScreenHeight() * height).toInt()
    }

    override fun createSpacingProvider(): BaseSpacingConfigurationProvider = GenericBottomSheetSpacingProvider(
            adapter = adapter,
        )
}
