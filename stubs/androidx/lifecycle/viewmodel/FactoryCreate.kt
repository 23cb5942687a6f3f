// Stands in for lifecycle 2.8's ViewModelProvider.Factory.create(KClass, CreationExtras), missing from the served 2.6.2.
package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

fun <T : ViewModel> ViewModelProvider.Factory.create(modelClass: KClass<T>, extras: CreationExtras): T =
    create(modelClass.java, extras)
