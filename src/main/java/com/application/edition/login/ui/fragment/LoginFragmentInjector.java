/*
 * Empty interface with no members, used only as a type.
 */
package com.application.edition.login.ui.fragment;

public interface LoginFragmentInjector {
}
