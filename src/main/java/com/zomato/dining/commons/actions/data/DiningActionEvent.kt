package com.zomato.dining.commons.actions.data

/**
 * The bus key of a dining action: its payload is the ActionItemData to run on the open page.
 */
object DiningActionEvent
