package com.application.edition.commons.offline

import com.application.edition.crystal.repo.OfflineStore
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hands the app's offline page store to code that Hilt does not inject.
 */
class OfflineDataManager {

    companion object {

        /**
         * Declared inside the companion, so it is referenced as
         * OfflineDataManager.Companion.DependenciesEntryPoint.
         */
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface DependenciesEntryPoint {
            fun getOfflineStore(): OfflineStore
        }
    }
}
