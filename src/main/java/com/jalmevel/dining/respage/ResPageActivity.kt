/*
 * Subclass of ResPageV2Activity that adds nothing beyond a name in this package.
 */
package com.jalmevel.dining.respage

import com.zomato.dining.resPageV2.ResPageV2Activity

class ResPageActivity : ResPageV2Activity()
