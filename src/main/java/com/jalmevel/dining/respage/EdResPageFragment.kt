package com.jalmevel.dining.respage

import com.zomato.dining.resPageV2.ResPageV2Fragment

/**
 * The restaurant page as the app hosts it.
 */
open class EdResPageFragment : ResPageV2Fragment()
