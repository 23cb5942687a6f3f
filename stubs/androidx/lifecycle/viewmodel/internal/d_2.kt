// Stands in for lifecycle 2.8's ViewModelProviders key holder (R8 name d_2); lifecycle 2.6.2 keeps the key on NewInstanceFactory.
package androidx.lifecycle.viewmodel.internal

import androidx.lifecycle.ViewModelProvider

object d_2 {
    @JvmField
    val a = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY
}
