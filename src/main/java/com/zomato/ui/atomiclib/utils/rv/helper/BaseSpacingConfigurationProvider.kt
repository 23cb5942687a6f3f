/*
 * Lets spacing be set per adapter position with plain lambdas instead of a subclass of
 * SpacingConfigurationProvider. Each override calls the matching lambda with the same arguments
 * and returns its result.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Only the between spacing is required. By default, edges are included and an item's own edges are
 * not respected. The top and bottom edges reuse the between spacing, and side spacing is null,
 * which SpacingItemDecoration reads as leaving left and right as they were.
 */
open class BaseSpacingConfigurationProvider(
    val getBetweenSpacingConfiguration: (Int) -> Int,
    val getShouldIncludeEdgeSpacing: (Int) -> Boolean = { true },
    val getShouldRespectOwnEdges: (Int) -> Boolean = { false },
    val getShouldIncludeEdgesForItem: (Int) -> Boolean = { true },
    val getTopEdgeSpacingConfiguration: (Int) -> Int = getBetweenSpacingConfiguration,
    val getBottomEdgeSpacingConfiguration: (Int) -> Int = getBetweenSpacingConfiguration,
    val getSideEdgesSpacingConfiguration: (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>? = { _, _, _, _, _ -> null }
) : SpacingConfigurationProvider {

    override fun getBetweenSpacing(position: Int): Int = getBetweenSpacingConfiguration(position)

    override fun shouldIncludeEdgeSpacing(position: Int): Boolean = getShouldIncludeEdgeSpacing(position)

    override fun shouldRespectOwnEdges(position: Int): Boolean = getShouldRespectOwnEdges(position)

    override fun shouldIncludeEdgesForItem(position: Int): Boolean = getShouldIncludeEdgesForItem(position)

    override fun getTopEdgeSpacing(position: Int): Int = getTopEdgeSpacingConfiguration(position)

    override fun getBottomEdgeSpacing(position: Int): Int = getBottomEdgeSpacingConfiguration(position)

    override fun getSideEdgesSpacing(position: Int, left: Int, right: Int, containerWidth: Int, isRtl: Boolean): Pair<Int, Int>? =
        getSideEdgesSpacingConfiguration(position, left, right, containerWidth, isRtl)
}
