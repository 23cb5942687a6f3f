package com.zomato.android.zcommons.init

import android.app.Application
import com.zomato.commons.helpers.ResourceUtils

object ZCommonsKit {
    val application: Application
        get() = ResourceUtils.context as Application
}
