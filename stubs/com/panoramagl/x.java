// Stands in for PanoramaGL's panorama view holder (R8 name x; the library is not served): the fields its render callback reads, and a flat image view in place of its GL view that shows the panorama and turns its camera on drags.
package com.panoramagl;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class x {
    public boolean t;
    public boolean Q;
    public Scene q;
    public Panorama p;
    public GLSurfaceView e;
    public Object z;
    public Object H;
    private ImageView contentView;
    private float lastX;
    private float lastY;

    public x() {
    }

    public x(Context context) {
        contentView = new ImageView(context);
        contentView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        p = new Panorama();
    }

    public View getContentView() {
        return contentView;
    }

    /** Shows the panorama. */
    public void i0(Panorama panorama) {
        p = panorama;
        if (contentView != null) {
            contentView.setImageBitmap(panorama.bitmap);
        }
    }

    /** A drag turns the camera: yaw follows the horizontal move, pitch the vertical one. */
    public boolean i(MotionEvent event) {
        if (p == null) {
            return false;
        }
        Camera camera = p.m();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float degreesPerPixel = camera.E() / Math.max(1, contentView == null ? 1 : contentView.getWidth());
            camera.X(camera.pitch + (event.getY() - lastY) * degreesPerPixel,
                    camera.yaw - (event.getX() - lastX) * degreesPerPixel, camera.E(), false);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public static class Scene {
        public boolean d;
    }

    public static class Camera {
        private float pitch;
        private float yaw;
        private float fov = 70f;

        public float getPitch() {
            return pitch;
        }

        public float getYaw() {
            return yaw;
        }

        public void q(x view, Object z, Object h) {
        }

        /** Sets the pitch, within -90..90 degrees. */
        public void q0(float pitch) {
            this.pitch = Math.max(-90f, Math.min(90f, pitch));
        }

        /** Sets the yaw, within 0..360 degrees. */
        public void e0(float yaw) {
            this.yaw = ((yaw % 360f) + 360f) % 360f;
        }

        /** The field of view in degrees. */
        public float E() {
            return fov;
        }

        /** Looks at pitch and yaw with the field of view; the animated flag is ignored. */
        public void X(float pitch, float yaw, float fov, boolean animated) {
            q0(pitch);
            e0(yaw);
            if (fov > 0f) {
                this.fov = fov;
            }
        }
    }

    /** A spherical panorama: its image and its camera (L, also m()). */
    public static class Panorama {
        public final Bitmap bitmap;
        public final Camera L = new Camera();

        public Panorama() {
            this(null);
        }

        public Panorama(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Camera m() {
            return L;
        }
    }
}
