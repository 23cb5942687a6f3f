/*
 * Adds nothing to SpacingConfiguration; implementers supply the same four spacings.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface SpacingConfigurationHolder : SpacingConfiguration
