// Stands in for a material3 internal (R8 name d_2) that takes a horizontal and a vertical amount.
package androidx.compose.material3.internal;

public interface d_2 {
    void a(float x, float y);
}
