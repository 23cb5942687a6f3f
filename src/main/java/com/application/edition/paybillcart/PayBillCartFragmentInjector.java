/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.application.edition.paybillcart;

public interface PayBillCartFragmentInjector {
}
