// Stands in for the Facebook SDK's automatic advanced-matching view observer (R8 name e_2), an analytics feature whose
// EditText processing the real MetadataViewObserver keeps private: a plain stand-in that reads nothing.
package com.facebook.appevents.aam;

import android.widget.EditText;

public final class e_2 {
    public void b(EditText view) {
    }
}
