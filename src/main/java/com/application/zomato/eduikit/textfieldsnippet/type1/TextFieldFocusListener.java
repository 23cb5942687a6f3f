/*
 * Focus listener for the type-1 text field; on each focus change it only reads
 * TextFieldSnippetType1.defaultFlag.
 */
package com.application.zomato.eduikit.textfieldsnippet.type1;

import android.view.View;

public final class TextFieldFocusListener implements View.OnFocusChangeListener {
    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int flag = TextFieldSnippetType1.defaultFlag;
    }
}
