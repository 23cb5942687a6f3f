/*
 * A theme carrying a colour scheme, a fresh default one unless given.
 */
package com.zomato.sushi.compose.foundation

class SushiTheme(val colorScheme: SushiColorScheme = SushiColorScheme())
