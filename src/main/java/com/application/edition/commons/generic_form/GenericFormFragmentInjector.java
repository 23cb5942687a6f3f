/*
 * Declares an interface with no members, so it adds no methods to implementers.
 */
package com.application.edition.commons.generic_form;

public interface GenericFormFragmentInjector {
}
