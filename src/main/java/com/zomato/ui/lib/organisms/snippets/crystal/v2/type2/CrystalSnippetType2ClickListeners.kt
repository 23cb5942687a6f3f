package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** A tap on the snippet sends its own action. */
class CrystalSnippetType2ClickListener(val view: CrystalSnippetType2View) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.snippetData?.clickAction?.let { view.interaction?.onCrystalSnippetV2Type2Clicked(it) }
    }
}

/** The first of the row's buttons: the button is selected and the snippet told. */
class LeftButtonClickListener(val button: ButtonData, val data: CrystalSnippetDataType2, val view: CrystalSnippetType2View) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onFirstButtonClicked(data)
    }
}

/** The middle button of the row. */
class MiddleButtonClickListener(val button: ButtonData, val data: CrystalSnippetDataType2, val view: CrystalSnippetType2View) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onMiddleButtonClicked(data)
    }
}

/** The single button shown when the snippet has no middle or right button sends its action. */
class OnlyButtonClickListener(val button: ButtonData, val data: CrystalSnippetDataType2, val view: CrystalSnippetType2View) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        view.interaction?.onCrystalSnippetV2Type2Clicked(button.clickAction)
    }
}

/** A toggle button shows its data with the given horizontal padding. */
fun ZButton.bindToggleButtonData(data: ButtonData?, horizontalPaddingRes: Int) = bindButtonData(data, horizontalPaddingRes)

/** A button without data is hidden; one with data shows it. */
fun ZButton.Companion.applyButtonData(button: ZButton, data: ButtonData?) = button.setButtonData(data)

fun ZTag.setZTagDataWithVisibility(data: ZTagData?) {
    setZTagData(data?.tagData)
    visibility = if (data?.tagData == null) View.GONE else View.VISIBLE
}
