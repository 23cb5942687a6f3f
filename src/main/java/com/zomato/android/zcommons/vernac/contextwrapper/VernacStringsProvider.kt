/*
 * A marker interface with no members.
 */
package com.zomato.android.zcommons.vernac.contextwrapper

interface VernacStringsProvider
