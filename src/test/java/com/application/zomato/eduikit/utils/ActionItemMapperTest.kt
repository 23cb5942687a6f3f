package com.application.zomato.eduikit.utils

import com.application.zomato.eduikit.popup.type2.DTPopupDataType2
import com.google.gson.Gson
import com.quavaren.snippetregistrykt.protos.ApiCallOnTapActionData
import com.quavaren.snippetregistrykt.protos.Button
import com.quavaren.snippetregistrykt.protos.ClickAction
import com.quavaren.snippetregistrykt.protos.DeeplinkData
import com.quavaren.snippetregistrykt.protos.PopupData
import com.quavaren.snippetregistrykt.protos.ShareActionData
import com.quavaren.snippetregistrykt.protos.SnippetItem
import com.quavaren.snippetregistrykt.protos.SnippetPopupData
import com.quavaren.snippetregistrykt.protos.Text
import com.quavaren.snippetregistrykt.protos.UpdateAerobarData
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionItemMapperTest {

    @Test
    fun wirePayloadReachesTheClassItsBranchReads() {
        val share = ActionItemMapper.toActionItemData(ClickAction(type = "share", share = ShareActionData(url = "u", text = "t")))
        assertEquals(com.zomato.ui.atomiclib.data.ShareActionData(text = "t", url = "u"), share.actionData)

        // A map post body becomes the JSON text the kit keeps; a nested ClickAction becomes an ActionItemData.
        val api = ActionItemMapper.toActionItemData(ClickAction(type = "api_call_on_tap", api_call_on_tap = ApiCallOnTapActionData(
            "gw/x", mapOf("id" to "7"), ClickAction(type = "deeplink", deeplink = DeeplinkData("edition://home"))
        ))).actionData as ApiCallActionData
        assertEquals("{\"id\":\"7\"}", api.postBody)
        assertEquals("edition://home", (api.successAction?.actionData as DeeplinkActionData).url)

        // Unset proto3 fields are absent for the kit class (is_cancelable keeps its default), and buttons keep their actions.
        val popup = ActionItemMapper.toActionItemData(ClickAction(type = "open_popup_type2", popup = PopupData(
            title = Text("Cancel?"), button1 = Button("Keep", click_action = ClickAction(type = "dismiss"))
        ))).actionData as DTPopupDataType2
        assertEquals("Cancel?", popup.titleData?.text)
        assertTrue(popup.isCancelable)
        assertEquals("dismiss", popup.button1Data?.clickAction?.actionType)

        val dialog = ActionItemMapper.toActionItemData(ClickAction(type = "show_snippet_popup", snippet_popup = SnippetPopupData(
            Text("In events"), listOf(SnippetItem("d3", title = Text("Jazz")))
        ))).actionData as GenericDialogData
        assertEquals("Jazz", (dialog.items!!.single() as V2ImageTextSnippetDataType19).titleData?.text)
    }

    @Test
    fun jsonDataIsReadAsTheClassOfItsType() {
        val call = Gson().fromJson("""{"type":"call","data":{"number":"+911140000000"}}""", ActionItemData::class.java)
        assertEquals(CallAction("+911140000000"), call.actionData)

        val aerobar = Gson().fromJson("""{"type":"dt_update_aerobar","data":{"delay":3,"query_params":{"a":"b"}}}""", ActionItemData::class.java)
        assertEquals(UpdateAerobarData(3, mapOf("a" to "b")), aerobar.actionData)

        val list = Gson().fromJson("""{"type":"action_list","data":[{"type":"call","data":{"number":"1"}}]}""", ActionItemData::class.java)
        assertEquals(CallAction("1"), ((list.actionData as List<*>).single() as ActionItemData).actionData)

        val unknown = Gson().fromJson("""{"type":"something_new","data":{"a":1}}""", ActionItemData::class.java)
        assertEquals(mapOf("a" to 1.0), unknown.actionData)
    }
}
