// The app's retry listener that R8 moved under this name: the reviews feed page loads again.
package androidx.camera.core.impl.utils.futures

import android.view.View
import com.zomato.reviewsFeed.obp.ObpBaseFragment

class e_2(val fragment: ObpBaseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.fetchData()
    }
}
