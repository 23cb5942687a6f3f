package com.zomato.android.zcommons.init

import android.app.Application
import com.zomato.commons.helpers.ResourceUtils

object ZCommonsKit {
    val application: Application
        get() = ResourceUtils.context as Application

    /** Set by the host app once the user has transacted; null until then. */
    var communicator: Any? = null
}
