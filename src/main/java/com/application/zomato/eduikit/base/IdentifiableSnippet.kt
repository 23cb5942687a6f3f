/*
 * Visible-cards holder that also has a reassignable, nullable identity and read-only, nullable
 * toggle button data.
 */
package com.application.zomato.eduikit.base

import com.application.zomato.eduikit.base.atoms.EdIdentificationData
import com.application.zomato.eduikit.base.atoms.EdToggleButtonData
import com.zomato.ui.atomiclib.data.interfaces.VisibleCardsHolder

interface IdentifiableSnippet : VisibleCardsHolder {
    var identity: EdIdentificationData?
    val toggleButtonData: EdToggleButtonData?
}
