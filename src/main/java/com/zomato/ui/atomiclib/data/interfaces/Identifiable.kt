package com.zomato.ui.atomiclib.data.interfaces

// The same contract as IdentifiableData under the name some callers use.
typealias Identifiable = IdentifiableData
