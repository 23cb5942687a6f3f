/*
 * Runs one of three posted tasks chosen by [a]. Code 0 pre-acquires a DRM session for a format by
 * reaching DefaultDrmSessionManager's private members. Code 1 asks a bottom sheet's list to focus
 * one input field. Every other code sets bottom padding in an address form around a visible area.
 * The DRM branch pairs with the release branch in b_2, and both read the reference's isReleased
 * flag, so if the release runs first, acquisition here is skipped.
 */
package androidx.media3.exoplayer.drm

import android.graphics.Rect
import androidx.fragment.app.Fragment
import androidx.media3.common.Format
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.ui.atomiclib.utils.ActivityResolver
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldViewRenderer

/**
 * Runnable that carries one of several posted tasks; [a] selects the task,
 * [b] and [c] hold the objects it works on.
 */
class a_2(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            0 -> {
                // b is media3's private PreacquiredSessionReference; its fields and its manager's
                // are reached by reflection.
                val reference = b as DrmSessionManager.DrmSessionReference
                // Looks up a declared field on the runtime class of owner and makes it accessible.
                // A renamed or missing field throws NoSuchFieldException, so these strings must
                // match the manager's and the reference's private field names.
                fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }
                // this$0 is the outer-instance field of an inner class, so this reads the manager
                // that created the reference.
                val manager = field(reference, "this$0").get(reference) as DefaultDrmSessionManager
                // A session is acquired only when the manager is prepared and the reference was
                // not released before this ran. Otherwise the reference stays unlisted with no
                // session.
                if (field(manager, "prepareCallsCount").getInt(manager) != 0 && !field(reference, "isReleased").getBoolean(reference)) {
                    val looper = field(manager, "playbackLooper").get(manager) as android.os.Looper
                    val format = c as Format
                    val acquire = DefaultDrmSessionManager::class.java.getDeclaredMethod(
                        "acquireSession", android.os.Looper::class.java, DrmSessionEventListener.EventDispatcher::class.java, Format::class.java, Boolean::class.javaPrimitiveType
                    ).apply { isAccessible = true }
                    // The session is acquired on the manager's playback looper, with the
                    // reference's own event dispatcher, the format from [c] and false as the last
                    // argument. It is then stored into the reference's session field, where the
                    // release path reads it.
                    field(reference, "session").set(reference, acquire.invoke(manager, looper, field(reference, "eventDispatcher").get(reference), format, false))
                    // Listing the reference in preacquiredSessionReferences is what lets the
                    // release branch in b_2 find it and remove it later.
                    @Suppress("UNCHECKED_CAST")
                    (field(manager, "preacquiredSessionReferences").get(manager) as MutableSet<Any>).add(reference)
                }
            }
            1 -> {
                val sheet = b as GenericFormBottomSheet
                val fragment: Fragment? = if (sheet.isAdded) sheet else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Refresh the row holding the input field that should take focus
                        sheet.adapter?.items?.forEachIndexed { index, item ->
                            if (item is FormFieldDataType2) {
                                val inputFields = item.inputFields
                                if (inputFields != null) {
                                    val config = c as GenericFormBottomSheetData.ConsumeFocusConfig
                                    // The id match is case-sensitive, since ignoreCase is false.
                                    // [c] is cast only here, so it is never checked when no row
                                    // has input fields.
                                    val field = inputFields.firstOrNull { it.id.equals(config.inputFieldId, false) }
                                    if (field != null) {
                                        // Each row holding a matching field is notified with a
                                        // FocusInputField payload, so duplicate ids across rows
                                        // notify every such row.
                                        sheet.adapter?.notifyItemChanged(
                                            index,
                                            FormFieldViewRenderer.Payload.FocusInputField(config.inputFieldId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = b as SaveAddressFragment
                val visibleBounds = c as Rect
                val scrollView = fragment.binding.scrollView
                val paddingBottom = fragment.binding.scrollView.paddingBottom
                // Bottom padding = footer height + current bottom padding − visibleBounds.bottom.
                // For example, a footer of 120, padding of 40 and bottom of 100 give 60. Because
                // the current padding is read back, a second run with the same inputs gives 80.
                // Left, top and right padding are reset to 0.
                scrollView.setPadding(
                    0,
                    0,
                    0,
                    ActivityResolver.getViewHeight(fragment.binding.footerContainer) + paddingBottom - visibleBounds.bottom
                )
                val bottomButton = fragment.binding.bottomButton
                // The button uses only the footer height minus visibleBounds.bottom, so the same
                // numbers give 20. A bottom larger than the footer height yields a negative
                // padding.
                bottomButton.setPadding(
                    0,
                    0,
                    0,
                    ActivityResolver.getViewHeight(fragment.binding.footerContainer) - visibleBounds.bottom
                )
            }
        }
    }
}
