/*
 * Declares no members, so only whether a type implements it can matter.
 */
package com.zomato.ui.atomiclib.utils.rv.interfaces

interface DividerIconProvider
