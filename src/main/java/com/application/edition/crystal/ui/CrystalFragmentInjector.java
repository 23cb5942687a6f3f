/*
 * Marker type that the fragment's injection casts its component to.
 */
package com.application.edition.crystal.ui;

public interface CrystalFragmentInjector {
}
