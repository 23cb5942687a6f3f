/*
 * Type that the Hilt base fragment casts its component to in inject().
 */
package com.application.edition.cart.base;

public interface CartFragmentInjector {
}
