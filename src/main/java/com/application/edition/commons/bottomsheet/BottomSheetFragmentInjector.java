/*
 * Empty interface; Hilt_GenericBottomSheet casts its component to this type in inject.
 */
package com.application.edition.commons.bottomsheet;

public interface BottomSheetFragmentInjector {
}
