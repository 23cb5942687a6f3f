package com.zomato.android.zcommons.permissions

import com.application.zomato.district.R

/** Shown when contacts access was refused once: says why the form needs it, then asks again. */
class ContactsRationaleDialog : ContactsPermissionDialog() {
    override val messageRes: Int = R.string.gfbs_contacts_rationale_message
}
