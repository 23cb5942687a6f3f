/*
 * Declares an interface with no members, so it adds no methods to implementers.
 */
package com.application.edition.commons.discovery.ui;

public interface DiscoveryFragmentInjector {
}
