/*
 * Reads the init_model entry from a Bundle as a DTSelectorBottomSheetData. This class-checked
 * getSerializable overload requires API 33 and returns null when the entry is missing.
 */
package com.application.zomato.eduikit.textfieldsnippet.common;

import android.os.Bundle;

import java.io.Serializable;

public final class TextFieldBundleUtils {
    public static Serializable getInitModel(Bundle bundle) {
        return bundle.getSerializable("init_model", DTSelectorBottomSheetData.class);
    }
}
