/*
 * An empty marker interface; a trigger animation host returns one, or null.
 */
package com.zomato.android.zcommons.baseinterface

interface ClickActionHost
