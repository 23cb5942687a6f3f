/*
 * An animator class with no members.
 */
package com.zomato.ui.atomiclib.animation

class DuplicateViewAnimatorImpl
