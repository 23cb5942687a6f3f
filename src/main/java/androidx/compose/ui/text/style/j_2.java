// The form sheet's add-photos interaction (R8 moved it under androidx.compose.ui.text.style.j_2); the sheet creates it and calls nothing on it.
package androidx.compose.ui.text.style;

public final class j_2 {
}
