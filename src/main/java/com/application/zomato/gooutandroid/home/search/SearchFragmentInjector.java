/*
 * Type Hilt_SearchListFragment casts its component to; it declares no members.
 */
package com.application.zomato.gooutandroid.home.search;

public interface SearchFragmentInjector {
}
