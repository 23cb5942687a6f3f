/*
 * Empty interface; inject in Hilt_GenericOfferWallFragment casts the generated component to it.
 */
package com.application.edition.promo.base;

public interface PromoFragmentInjector {
}
