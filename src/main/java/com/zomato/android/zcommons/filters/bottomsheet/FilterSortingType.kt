package com.zomato.android.zcommons.filters.bottomsheet

/**
 * The sort a filters sheet applies, named by the id of its pill in the "sort_by" section.
 */
enum class FilterSortingType(val filterId: String?) {
    NONE(null),
    POPULARITY("popularity"),
    RATING("rating"),
    DISTANCE("distance"),
    COST_LOW_TO_HIGH("cost_low_to_high"),
    COST_HIGH_TO_LOW("cost_high_to_low");

    companion object {
        /** An unknown or missing id sorts by nothing. */
        @JvmStatic
        fun fromFilterId(filterId: String?): FilterSortingType =
            entries.firstOrNull { it.filterId != null && it.filterId.equals(filterId, ignoreCase = true) } ?: NONE
    }
}
