/*
 * An empty interface that declares no members.
 */
package com.application.zomato.eduikit.custom.youtube;

public interface YouTubePlayerFragmentInjector {
}
