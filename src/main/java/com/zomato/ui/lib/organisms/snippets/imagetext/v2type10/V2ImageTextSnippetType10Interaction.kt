package com.zomato.ui.lib.organisms.snippets.imagetext.v2type10

/**
 * Every tap a type-10 image-text snippet reports: its stepper, top and bottom buttons, second right
 * action and the snippet itself.
 */
interface V2ImageTextSnippetType10Interaction : ZV2ImageTextSnippetType10Interaction {
    fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?)
    fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?)
    fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?)
}
