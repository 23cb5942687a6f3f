/*
 * Marker interface with no members.
 */
package com.zomato.ui.lib.utils

interface SnackbarActionListener
