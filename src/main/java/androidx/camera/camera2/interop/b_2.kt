// The pay-bill cart's scroll-change listener that R8 moved here (b_2): a scroll of the cart hides the keyboard.
package androidx.camera.camera2.interop

import androidx.core.widget.NestedScrollView
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment

class b_2(private val fragment: ZomatoPayV3CartFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) fragment.hideKeyboard()
    }
}
