/*
 * Declares an empty class with no members or behavior.
 */
package com.application.edition.commons.utils

class CommonsUtils
