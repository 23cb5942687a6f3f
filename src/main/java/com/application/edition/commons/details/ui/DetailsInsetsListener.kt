/*
 * Applies system bar insets to one of two screens, chosen by kind. Kind 0 covers the generic
 * details fragment's header and bottom container; any other kind covers the home list fragment's
 * stack container and bottom container. In both cases the bottom spacing is a fixed dimension plus
 * the bottom system bar inset, so the bottom content clears the navigation bar.
 */
package com.application.edition.commons.details.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.application.zomato.district.R
import com.application.zomato.gooutandroid.home.homelist.HomeListFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ActivityResolver
import org.robolectric.internal.bytecode.j_2

class DetailsInsetsListener(val target: Any?, val kind: Int) : OnApplyWindowInsetsListener, j_2.c_2 {

    // Builds "$$robo$$<class name with '.' and '$' as '_'>$<method name>"
    override fun a(className: String, methodName: String): String {
        // For example, className "a.b.Outer$Inner" with methodName "run" gives
        // "$$robo$$a_b_Outer_Inner$run".
        val mangledClassName = className.replace('.', '_').replace('$', '_')
        return "\$\$robo\$\$" + mangledClassName + "\$" + methodName
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val fragment = target as GenericDetailsFragment
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                fragment.headerBinding?.header?.applyWindowInsets(insets)
                val binding = fragment.binding
                if (binding != null) {
                    // If dimen_16 resolves to 32 px and the bottom inset is 48 px, the spacing
                    // becomes 80 px. It is rebuilt from the fixed dimension on every pass, so
                    // repeated inset callbacks do not add up.
                    ActivityResolver.setBottomSpacing(
                        7,
                        binding.bottomContainer,
                        null,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16) + systemBarInsets.bottom,
                    )
                }
            }
            else -> {
                val fragment = target as HomeListFragment
                val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The top inset goes to the stack container so its content starts below the top
                // system bar.
                fragment.binding?.stackContainer?.setStackPaddingTop(systemBarInsets.top)
                val binding = fragment.binding
                if (binding != null) {
                    val bottomView = binding.bottomContainer
                    // Only the bottom padding is replaced; left, top and right keep their current
                    // values.
                    bottomView.setPadding(
                        bottomView.paddingLeft,
                        bottomView.paddingTop,
                        bottomView.paddingRight,
                        AtomicInitHolder.getDimensionPixelOffset(R.dimen.sushi_spacing_mini) + systemBarInsets.bottom,
                    )
                }
            }
        }
        // The insets are returned unchanged and not consumed, so the rest of the dispatch still
        // receives them.
        return insets
    }
}
