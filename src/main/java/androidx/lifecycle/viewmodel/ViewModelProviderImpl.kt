/*
 * Returns the ViewModel cached under a key in a ViewModelStore, or builds one through the factory
 * and caches it. A cached entry counts only if it is an instance of the requested class; otherwise
 * a new instance is created and store.put replaces whatever was under that key. Creation tries the
 * factory's create overloads from newest to oldest, catching AbstractMethodError, so a factory
 * that implements only an older overload still works.
 */
package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.internal.d_2
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(
    @JvmField val store: ViewModelStore,
    @JvmField val factory: ViewModelProvider.Factory,
    @JvmField val extras: CreationExtras,
) {
    /**
     * The owner's store is read once here; later calls use that store even if the owner's store
     * changes.
     */
    constructor(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras,
    ) : this(owner.viewModelStore, factory, extras)

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store[key]
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as T
        } else {
            // Each call builds its own mutable extras from the shared ones before adding the key
            // under d_2.a, so the shared extras are left unchanged.
            val viewModelCreationExtras = MutableCreationExtras(extras)
            viewModelCreationExtras[d_2.a] = key
            val newViewModel =
                try {
                    factory.create(modelClass, viewModelCreationExtras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, viewModelCreationExtras)
                    } catch (e: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
            store.put(key, newViewModel)
            return newViewModel
        }
    }
}
