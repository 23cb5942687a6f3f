/*
 * Empty marker interface; the remind-me sheet's inject() casts its component to it.
 */
package com.application.edition.commons.bottomsheet.remindme;

public interface RemindMeBottomSheetFragmentInjector {
}
