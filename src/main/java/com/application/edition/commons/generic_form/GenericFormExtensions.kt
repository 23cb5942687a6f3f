/*
 * Adds a listing refresh to the form fragment and a contact picker per activity.
 * contactsPickerHandler reuses one handler per activity, with its registered result launcher, for
 * as long as that handler is alive. The picked phone number and display name are read from the
 * contacts provider and passed to the listener.
 */
package com.application.edition.commons.generic_form

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.application.edition.commons.base.BaseDActivity
import com.application.edition.commons.contacts.Contact
import com.quavaren.snippetregistrykt.protos.RequestType
import java.lang.ref.WeakReference
import java.util.WeakHashMap

fun GenericFormListingFragment.refreshListing(postBody: Map<String, String>?) = fetchData(RequestType.REQUEST_TYPE_NORMAL, postBody)

/**
 * Weak keys and weak values let an activity and its handler be collected; a collected handler is
 * built and registered again on the next access.
 */
private val contactPickers = WeakHashMap<BaseDActivity, WeakReference<ContactsPickerHandler>>()

val BaseDActivity.contactsPickerHandler: ContactsPickerHandler
    get() = contactPickers[this]?.get() ?: ContactsPickerHandler(this).also { contactPickers[this] = WeakReference(it) }

class ContactsPickerHandler(private val activity: ComponentActivity) {

    var contactResultListener: GenericFormActionHandler.ContactPickListener? = null

    val launcher: ActivityResultLauncher<Intent> =
        activity.activityResultRegistry.register("generic_form_contact_picker", ActivityResultContracts.StartActivityForResult()) { result ->
            val listener = contactResultListener ?: return@register
            // A contact is read only on RESULT_OK with a data uri; any other result, or a row
            // without a number, reports a failed pick.
            val contact = result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.let { read(it) }
            if (contact != null) listener.onContactPicked(contact) else listener.onContactPickFailed()
        }

    private fun read(uri: Uri): Contact? = activity.contentResolver.query(
        uri, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME), null, null, null
    )?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0)?.let { Contact(it, cursor.getString(1)) } else null
    }
}
