/*
 * An empty interface with no members to implement.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface ClickActionHandler
