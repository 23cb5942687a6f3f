/*
 * A linear layout snippet whose nested Data class is an empty serializable type.
 */
package com.zomato.ui.android.snippets.feed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.io.Serializable

class FeedHeaderSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Data : Serializable
}
