/*
 * Carries optional CTA button data; a null ctaData hides the details screen's bottom container.
 */
package com.application.edition.commons.details.ui

import com.zomato.ui.atomiclib.data.button.ButtonData

data class GenericDetailsBottomContainer(val ctaData: ButtonData?)
