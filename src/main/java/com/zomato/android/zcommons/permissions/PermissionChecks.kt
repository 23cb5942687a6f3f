package com.zomato.android.zcommons.permissions

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.init.ZCommonsKit

object PermissionChecks {

    fun isContactsPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(
        ZCommonsKit.application, Manifest.permission.READ_CONTACTS
    ) == PackageManager.PERMISSION_GRANTED

    // Asks for contacts access from the fragment when it is missing; the answer comes to its
    // onRequestPermissionsResult with request code 9.
    fun checkContactsPermission(fragment: Fragment, view: View?): Boolean {
        if (isContactsPermissionGranted()) return true
        if (fragment.isAdded) fragment.requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), 9)
        return false
    }
}
