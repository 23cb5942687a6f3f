/*
 * Names the two toggleable buttons of a crystal row; ToggleButton wraps one of them as a value.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

enum class CrystalSnippetButtons { LEFT_BUTTON, MIDDLE_BUTTON }

data class ToggleButton(val button: CrystalSnippetButtons)
