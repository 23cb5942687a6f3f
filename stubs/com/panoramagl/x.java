// Stands in for PanoramaGL's panorama view holder (R8 name x; the library is not served): the fields its render callback reads.
package com.panoramagl;

import android.opengl.GLSurfaceView;

public class x {
    public boolean t;
    public boolean Q;
    public Scene q;
    public Renderer p;
    public GLSurfaceView e;
    public Object z;
    public Object H;

    public static class Scene {
        public boolean d;
    }

    public static class Camera {
        public void q(x view, Object z, Object h) {
        }
    }

    public static class Renderer {
        private final Camera camera = new Camera();

        public Camera m() {
            return camera;
        }
    }
}
