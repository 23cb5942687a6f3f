package com.application.edition.commons.details.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ActivityResolver
import org.robolectric.internal.bytecode.j_2

/**
 * Kind 0 expects a GenericDetailsFragment target, so a mismatched target fails the cast.
 */
class DetailsInsetsListener(val target: Any?, val kind: Int) : OnApplyWindowInsetsListener, j_2.c_2 {

    // Builds "$$robo$$<class name with '.' and '$' as '_'>$<method name>"
    override fun a(className: String, methodName: String): String {
        val mangledClassName = className.replace('.', '_').replace('$', '_')
        return "\$\$robo\$\$" + mangledClassName + "\$" + methodName
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val fragment = target as GenericDetailsFragment
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The header takes the full insets itself; of this fragment's views, only the
                // bottom container is padded here.
                fragment.headerBinding?.header?.applyWindowInsets(insets)
                val binding = fragment.binding
                if (binding != null) {
                    // The spacing is dimen_16 plus the system bar bottom inset. For example, 48 px
                    // plus a 63 px bar gives 111 px.
                    ActivityResolver.setBottomSpacing(
                        7,
                        binding.bottomContainer,
                        null,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16) + systemBarInsets.bottom,
                    )
                }
            }
            // Other kinds padded a stack container of a home layout that this app's home list
            // doesn't have (it pads its root itself), so they leave the views as they are.
        }
        // The insets are returned unconsumed.
        return insets
    }
}
