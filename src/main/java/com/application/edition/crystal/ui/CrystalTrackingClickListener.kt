/*
 * Handles a click with the tracking data given at construction, picked by kind. Kind 0 sends a
 * ButtonData's click action to Communicator's actionHandler on behalf of a CrystalFragment. Any
 * other kind resolves an IconData's click action through a ReferralScratchCardFragment using the
 * crystal action-item flow type.
 */
package com.application.edition.crystal.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.application.edition.commons.communicator.Communicator
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.lang.ref.WeakReference

internal class CrystalTrackingClickListener(
    private val fragment: Fragment,
    private val trackingData: BaseTrackingData?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when(kind) {
            0 -> {
                val crystalFragment = fragment as CrystalFragment
                val handler = Communicator.actionHandler
                // Skipped when no handler is registered. A null trackingData gives a null click
                // action.
                handler?.handleClickAction(WeakReference(crystalFragment.activity), (trackingData as ButtonData?)?.clickAction)
            }
            else -> {
                // Here fragment must be a ReferralScratchCardFragment and trackingData a non-null
                // IconData, or the casts throw.
                val baseCommonsKitFragment: BaseCommonsKitFragment = fragment as ReferralScratchCardFragment
                baseCommonsKitFragment.resolveClickAction((trackingData as IconData).clickAction, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
            }
        }
    }
}
