// R8's merged click listener under Material's short name; kind 5 is a crystal type-2 snippet's left text-container button.
package com.google.android.material.datepicker

import android.view.View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2View

class o(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            5 -> (target as CrystalSnippetType2View).run {
                snippetData?.let { interaction?.onCrystalSnippetV2Type2Clicked(it.leftButton?.clickAction) }
            }
        }
    }
}
