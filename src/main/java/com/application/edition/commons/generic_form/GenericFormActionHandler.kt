/*
 * Handles taps from the generic form screen for the fragment it is bound to. A checkbox tap flips
 * its selection, updates the view model's selected options and redraws the matching list row. A
 * contact-selector action launches the system contact picker and registers a ContactPickListener
 * as the picker's result listener. That listener's onContactPicked builds the success action from
 * the form's current payload plus the contact details, then feeds it back into handleAction. Any
 * other action type goes to the parent class.
 */
package com.application.edition.commons.generic_form

import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.fragment.app.FragmentActivity
import com.application.edition.commons.base.ActivityReference
import com.application.edition.commons.base.BaseDActivity
import com.application.edition.commons.contacts.Contact
import com.application.edition.commons.contacts.ContactsException
import com.application.edition.commons.crashlogger.CrashLogger
import com.application.zomato.eduikit.checkbox.helpers.CheckBoxHelperItem
import com.application.zomato.eduikit.checkbox.type2.CheckBoxDataType2
import com.application.zomato.eduikit.checkbox.type2.CheckBoxType2Payload
import com.application.zomato.eduikit.utils.toActionItemData
import com.quavaren.snippetregistrykt.protos.OpenContactSelectorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

class GenericFormActionHandler(
    val fragment: GenericFormListingFragment,
    activity: WeakReference<FragmentActivity>
): ActivityReference(activity) {
    /**
     * Accepts every flag value.
     */
    override fun canHandle(flag: Boolean): Boolean = true

    override fun onCheckBoxSelected(item: CheckBoxDataType2?) {
        // Selection is flipped first, so the branch below reads the new state: a box that was off
        // becomes selected and its value is added.
        item?.let { it.isSelected = !it.isSelected }
        item?.let {
            // Options change only when both key and value are present. The row is redrawn either
            // way.
            it.formKey?.let { key ->
                it.formValue?.let { value ->
                    if (it.isSelected)
                        fragment.viewModel.selectOption(key, value)
                    else
                        fragment.viewModel.deselectOption(key, value)
                }
            }
        }
        // A result of -1 means no checkbox row matched, and then nothing is redrawn.
        val position = fragment.recyclerAdapter.items.indexOfFirst {
            it is CheckBoxHelperItem && item?.id == it.id
        }
        if(position > -1)
            fragment.recyclerAdapter.updateItem(position, CheckBoxType2Payload.CheckBoxSelectedEvent(item))
    }

    override fun handleAction(actionItemData: ActionItemData?) {
        when(actionItemData?.actionType) {
            "open_contact_selector" -> {
                val data = actionItemData?.actionData as? OpenContactSelectorData
                (fragment.activity as? BaseDActivity?)?.let { activity ->
                    ContactPickListener(data, fragment, this).let { listener ->
                        val contactPickerHandler = activity.contactsPickerHandler
                        with(contactPickerHandler) {
                            try {
                                // The listener is set before the launch, so it is already in place
                                // when the picker returns.
                                contactResultListener = listener
                                launcher.launch(
                                    Intent(Intent.ACTION_PICK, Uri.parse("content://contacts")).also {
                                        it.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                                    }
                                )
                            } catch (e: Exception) {
                                // Failures to set up or launch the picker are logged, not
                                // rethrown.
                                CrashLogger.log(ContactsException(e))
                            }
                        }
                    }
                }
            }

            else -> {
                super.handleAction(actionItemData)
            }
        }
    }

    class ContactPickListener(
        val data: OpenContactSelectorData?,
        val fragment: GenericFormListingFragment,
        val handler: GenericFormActionHandler
    ) {
        /**
         * The form payload is merged before the contact fields, so contact_number and contact_name
         * overwrite form keys with the same names. A missing contact name becomes an empty string.
         */
        fun onContactPicked(item: Contact) {
            data?.success_action?.let { action ->
                toActionItemData(action)?.let { actionItem ->
                    addPayloadToAction(
                        actionItem,
                        fragment.viewModel.payloadHolder.currentPayload()
                    )
                    addPayloadToAction(
                        actionItem, mapOf(
                            "contact_number" to item.number,
                            "contact_name" to (item.name ?: ""),
                        )
                    )
                    // If there is no success action, or it cannot be converted, handleAction gets
                    // null instead, which falls through to the parent's handling.
                    handler.handleAction(actionItem)
                } ?: handler.handleAction(null)
            } ?: handler.handleAction(null)
        }

        fun onContactPickFailed() {
            // This works like onContactPicked but adds no payload.
            data?.failure_action?.let { action ->
                toActionItemData(action)?.let {
                    handler.handleAction(it)
                } ?: handler.handleAction(null)
            } ?: handler.handleAction(null)
        }
    }
}
