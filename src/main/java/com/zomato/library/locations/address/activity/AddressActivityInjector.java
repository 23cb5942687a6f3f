/*
 * Declares one method that takes an AddressActivity to inject into.
 */
package com.zomato.library.locations.address.activity;

public interface AddressActivityInjector {
    void injectAddressActivity(AddressActivity addressActivity);
}
