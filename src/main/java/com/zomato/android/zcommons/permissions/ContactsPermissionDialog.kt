package com.zomato.android.zcommons.permissions

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.application.zomato.district.R

/**
 * Asks for contacts access before the system prompt; on allow, the request goes out from the
 * fragment that showed this dialog, which hears the answer with request code 9.
 */
open class ContactsPermissionDialog : DialogFragment() {

    open val messageRes: Int = R.string.gfbs_contacts_permission_message

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.gfbs_contacts_permission_allow) { _, _ ->
                parentFragment?.let { PermissionChecks.checkContactsPermission(it, it.view) }
            }
            .setNegativeButton(R.string.gfbs_contacts_permission_deny, null)
            .create()
}
