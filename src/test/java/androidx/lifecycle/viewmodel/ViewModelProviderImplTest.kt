/*
 * Checks ViewModelProviderImpl's keyed cache on a fresh store. Asking again for the same class and
 * key returns the same model. Another class under that key gets a new model, which replaces the
 * old one in the store. Each creation sees the key through its creation extras.
 */
package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test

class ViewModelProviderImplTest {
    class First : ViewModel()
    class Second : ViewModel()

    private val keys = mutableListOf<String?>()
    /**
     * Logs the key found in each creation's extras, so the list also counts factory calls.
     */
    private val factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            keys.add(extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY])
            // This needs a public no-argument constructor, which First and Second both have.
            return modelClass.getDeclaredConstructor().newInstance()
        }
    }

    @Test
    fun keepsOneModelPerKeyAndReplacesAnotherClass() {
        val provider = ViewModelProviderImpl(ViewModelStore(), factory, CreationExtras.Empty)
        val first = provider.getViewModel(First::class, "k")
        assertSame(first, provider.getViewModel(First::class, "k"))
        val second = provider.getViewModel(Second::class, "k")
        assertNotSame(first, second)
        assertSame(second, provider.store["k"])
        // Two creations, one for each class; reusing First made no call.
        assertEquals(listOf("k", "k"), keys)
    }
}
