/*
 * An empty interface with no members, usable only as a type.
 */
package com.application.edition.commons.bottomsheet.offers;

public interface OffersBottomSheetFragmentInjector {
}
