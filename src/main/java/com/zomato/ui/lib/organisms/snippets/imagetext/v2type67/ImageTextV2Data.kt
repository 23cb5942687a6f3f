/*
 * Holds one mutable, untyped interaction reference, which is null by default.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

class ImageTextV2Data(var interaction: Any? = null)
