package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

// A feedback question row; only its comment field is used.
class ChatItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val commentEditText: EditText? = EditText(context).also { addView(it) }
}
