/*
 * Wraps a possibly null weak reference to a fragment as an ActivityReference, adding no behaviour
 * of its own.
 */
package com.application.zomato.gooutandroid.profile.support

import androidx.fragment.app.Fragment

import com.application.edition.commons.base.ActivityReference

import java.lang.ref.WeakReference

class WeakReferenceSupportHolder(reference: WeakReference<out Fragment?>?) :
    ActivityReference(reference) {

}
