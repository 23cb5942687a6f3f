package com.zomato.dining.commons.actions.data

/**
 * The bus key of a dining action: its payload is the action's data for the open page (a restaurant
 * page's refresh).
 */
object DiningActionEvent
