// Stands in for rive's Renderer (rive is not served): b is its posted frame step; no animation is drawn here.
package app.rive.runtime.kotlin.renderers;

public class Renderer {
    public static void b(Renderer renderer) {
    }
}
