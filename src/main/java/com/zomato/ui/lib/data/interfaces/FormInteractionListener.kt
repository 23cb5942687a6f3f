/*
 * Has no members; implementing it adds the type without requiring any method.
 */
package com.zomato.ui.lib.data.interfaces

interface FormInteractionListener
