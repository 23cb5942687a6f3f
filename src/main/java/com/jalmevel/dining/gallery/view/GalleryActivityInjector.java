/*
 * Interface with no members, so it requires nothing of implementers.
 */
package com.jalmevel.dining.gallery.view;

public interface GalleryActivityInjector {
}
