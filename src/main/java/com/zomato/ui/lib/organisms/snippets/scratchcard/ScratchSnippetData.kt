/*
 * An empty Serializable class with no fields or methods, used for scratch snippet data.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import java.io.Serializable

class ScratchSnippetData : Serializable
