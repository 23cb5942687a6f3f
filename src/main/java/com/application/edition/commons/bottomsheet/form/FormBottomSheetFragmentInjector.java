/*
 * An empty interface; the form sheet's inject() casts its component to it.
 */
package com.application.edition.commons.bottomsheet.form;

public interface FormBottomSheetFragmentInjector {
}
