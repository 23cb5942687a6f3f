/*
 * An empty interface; implementing it adds no members.
 */
package com.zomato.ui.atomiclib.data.action

interface ActionListener
