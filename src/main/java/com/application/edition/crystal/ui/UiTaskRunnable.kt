/*
 * Runs one deferred job on a target object, choosing the job by an integer task type so one
 * Runnable class can serve several unrelated callers. Each branch casts the target to the class it
 * needs, so the caller must pair every type with a matching target. The runnable keeps no state
 * besides these two values.
 */
package com.application.edition.crystal.ui

import com.application.zomato.gooutandroid.profile.support.FnfFragment
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.b_2
import com.google.firebase.installations.d_2
import com.google.firebase.installations.local.PersistedInstallation
import com.google.firebase.installations.local.a_2
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.v2_filters.bottomsheet.V3FiltersBottomSheetFragment
import com.zomato.commons.network.LoadState
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import java.io.IOException

/**
 * Runs one of several deferred tasks on [target], selected by [taskType].
 */
class UiTaskRunnable(
    private val target: Any?,
    private val taskType: Int
) : Runnable {
    override fun run() {
        when (taskType) {
            // Only this branch accepts a null target: the nullable cast and the safe call turn it
            // into a no-op.
            0 -> (target as Function0<*>?)?.invoke()
            1 -> (target as FnfFragment).apply {
                viewModel.fetchData()
                binding?.refreshView?.animate()?.scaleX(1f)?.scaleY(1f)?.alpha(1f)?.setDuration(300)?.start()
            }
            2 -> {
                val installations = target as d_2
                // Reads the persisted installation entry while holding the cross-process lock.
                val entry = synchronized(d_2.m) {
                    val app = installations.a_7
                    app.a()
                    val lock = b_2.a(app.a)
                    try {
                        installations.c.c()
                    } finally {
                        // The release sits in finally so that a failing read cannot leave the lock
                        // held. If b_2.a returned null, nothing is released.
                        lock?.b()
                    }
                }
                val updated = try {
                    // REGISTER_ERROR and UNREGISTERED entries go through g. Any other status goes
                    // through c, but only after d.a accepts the entry; if d.a rejects it, the task
                    // ends with no callback.
                    if (entry.f() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR &&
                        entry.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED
                    ) {
                        if (!installations.d.a(entry)) return
                        installations.c(entry)
                    } else {
                        installations.g(entry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    installations.h(e)
                    return
                }
                installations.d(updated)
                installations.k(entry, updated)
                if (updated.f() == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    installations.j((updated as a_2).b)
                }
                // The result's status picks one outcome: REGISTER_ERROR gives h a BAD_CONFIG
                // error, NOT_GENERATED or ATTEMPT_MIGRATION gives h an IOException, and any other
                // status goes to i. For example, a REGISTERED result first passes its b value to j
                // and then reaches i.
                if (updated.f() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    installations.h(FirebaseInstallationsException(FirebaseInstallationsException.Status.BAD_CONFIG))
                } else if (updated.f() != PersistedInstallation.RegistrationStatus.NOT_GENERATED &&
                    updated.f() != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION
                ) {
                    installations.i(updated)
                } else {
                    installations.h(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                }
            }
            3 -> (target as ReferralScratchCardFragment).let { it.isReady = true }
            4 -> (target as V3FiltersBottomSheetFragment).let { frag ->
                frag.recyclerView?.addOnScrollListener(frag.recyclerViewListener)
                frag.isListenerAttached = true
                frag.isUpdating = false
            }
            5 -> (target as DiningMapsFragment).let { frag ->
                frag.activity?.let { act ->
                    if (!act.isFinishing && !act.isDestroyed) frag.marker?.remove()
                }
            }
            else -> (target as ConfirmLocationRepo).loadStateLiveData.postValue(LoadState.FAILED)
        }
    }
}
