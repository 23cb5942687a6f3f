/*
 * An empty class serving only as the namespace for the FormFieldListener marker interface.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

class ZFormFieldType2VH {
    interface FormFieldListener
}
