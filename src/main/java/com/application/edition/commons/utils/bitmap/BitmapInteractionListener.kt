package com.application.edition.commons.utils.bitmap

import com.application.edition.commons.base.BaseSnippetInteraction
import java.lang.ref.WeakReference

/**
 * Interaction for snippets drawn into a shared bitmap: nothing on it can be tapped, so no host is held.
 */
class BitmapInteractionListener(reference: WeakReference<out Any?>?) : BaseSnippetInteraction(reference)
