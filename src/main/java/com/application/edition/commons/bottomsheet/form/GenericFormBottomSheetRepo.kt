/*
 * Declares an injectable class with no constructor parameters, fields or methods.
 */
package com.application.edition.commons.bottomsheet.form

import javax.inject.Inject

class GenericFormBottomSheetRepo @Inject constructor(

)
