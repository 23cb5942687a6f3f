/*
 * A stepper is either enabled or disabled; there is no third state.
 */
package com.zomato.ui.atomiclib.data.stepper

enum class StepperState { EnabledState, DisabledState }
