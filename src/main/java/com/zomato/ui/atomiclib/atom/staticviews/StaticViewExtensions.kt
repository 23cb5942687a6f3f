/*
 * Adds binding helpers to StaticTextView and StaticIconView. TextData is wrapped into ZTextData
 * using the view's own text type. Every text path ends in the library setTextData, which is
 * imported as applyZTextData.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData as applyZTextData

fun StaticTextView.setTextData(data: ZTextData?) = applyZTextData(data)

fun StaticTextView.setTextData(data: TextData?) = setTextData(ZTextData.create(textViewType, data))

fun StaticTextView.setData(data: TextData?) = setTextData(data)

fun StaticTextView.setStaticTextData(data: TextData?) = setTextData(data)

fun StaticIconView.setStaticIconData(data: IconData?) = setIconData(data)
fun StaticTextView.setData(data: ZTextData?) = setTextData(data)

/**
 * The default keeps the current left padding, and the other three paddings are left unchanged.
 */
fun StaticIconView.setData(data: IconData?, dimensionLeftPadding: Int = paddingLeft) {
    setIconData(data)
    setPadding(dimensionLeftPadding, paddingTop, paddingRight, paddingBottom)
}
