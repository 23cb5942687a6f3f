package com.zomato.dining.zomatoPayV3.statusPage

import android.view.View
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View

/**
 * kind 2: a crystal type-2 snippet's right icon sends the icon's action. Other kinds belong to the
 * status page, which isn't written.
 */
class IconClickListener(val kind: Int, val target: Any, val iconData: IconData?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (target as CrystalSnippetType2View).interaction?.onCrystalSnippetV2Type2Clicked(iconData?.clickAction)
        }
    }
}
