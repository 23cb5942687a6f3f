/*
 * Final class with no members; only the implicit no-argument constructor exists.
 */
package com.application.zomato.eduikit.utils;

public final class PlaceholderUtilsV {
}
