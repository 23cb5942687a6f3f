/*
 * Type that the details fragment's Hilt base casts its generated component to.
 */
package com.application.edition.commons.details.ui;

public interface DetailsFragmentInjector {
}
