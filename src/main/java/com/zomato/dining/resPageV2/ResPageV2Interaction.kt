/*
 * Declares no members, so implementing it adds only the type.
 */
package com.zomato.dining.resPageV2

interface ResPageV2Interaction
