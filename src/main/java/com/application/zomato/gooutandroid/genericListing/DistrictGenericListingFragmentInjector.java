/*
 * An empty interface that gives implementers no members to provide.
 */
package com.application.zomato.gooutandroid.genericListing;

public interface DistrictGenericListingFragmentInjector {
}
