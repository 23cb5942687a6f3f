package com.application.edition.commons.offline.ncv

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.eduikit.ncv.NoContentView

/**
 * The no-content view of a page that keeps its last content: the view model reports an error only
 * when there is nothing to show.
 */
class NoContentViewWithOfflineContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NoContentView(context, attrs, defStyleAttr)
