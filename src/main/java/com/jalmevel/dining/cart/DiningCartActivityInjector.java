/*
 * Declares no members; any class can implement it without adding methods.
 */
package com.jalmevel.dining.cart;

public interface DiningCartActivityInjector {
}
