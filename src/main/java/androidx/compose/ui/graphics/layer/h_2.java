/*
 * Handles a message by drawing each GraphicsLayer in the shared state's set b into a 1x1 hardware
 * canvas taken from an ImageReader surface, then posting that canvas. The reader is made on first
 * use and kept in state field c, with an i_2 listener on handler d that discards each image. While
 * drawing, flag f is true and the CanvasHolder's AndroidCanvas points at the hardware canvas; both
 * are put back afterwards. Layers in list e are then passed one by one to the state's method a,
 * and the list is emptied before the canvas is posted.
 */
package androidx.compose.ui.graphics.layer;

import android.graphics.Canvas;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import androidx.collection.ObjectList;
import androidx.collection.ScatterSet;
import androidx.compose.ui.graphics.AndroidCanvas;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.CanvasHolder;

import kotlin.collections.ArraysKt;

public final class h_2 implements Handler.Callback {

    /**
     * Shared state read and changed on every message; the handler keeps none of its own.
     */
    public final j_2 a;

    public h_2(j_2 layerState) {
        this.a = layerState;
    }

    @Override
    public final boolean handleMessage(Message message) {
        j_2 layerRenderState = this.a;
        ScatterSet scatterSet = layerRenderState.b;
        // Runs only on API 23 and up, when set b is not empty and static flag h is false;
        // otherwise nothing is drawn.
        if (Build.VERSION.SDK_INT >= 23 && scatterSet.isNotEmpty() && !j_2.h) {
            ImageReader imageReader = layerRenderState.c;
            if (imageReader == null) {
                // A 1x1 reader with format 1 and room for 3 images.
                imageReader = ImageReader.newInstance(1, 1, 1, 3);
                imageReader.setOnImageAvailableListener(new i_2(), layerRenderState.d);
                layerRenderState.c = imageReader;
            }
            Surface surface = imageReader.getSurface();
            Canvas lockHardwareCanvas = LockHardwareCanvasHelper.INSTANCE.lockHardwareCanvas(surface);
            layerRenderState.f = true;
            CanvasHolder canvasHolder = layerRenderState.a;
            AndroidCanvas androidCanvas = canvasHolder.getAndroidCanvas();
            // Keep the previous internal canvas so it can be swapped back after drawing.
            Canvas canvas = androidCanvas.getInternalCanvas();
            androidCanvas.setInternalCanvas(lockHardwareCanvas);
            lockHardwareCanvas.save();
            lockHardwareCanvas.clipRect(0, 0, 1, 1);
            Object[] elements = scatterSet.elements;
            long[] metadata = scatterSet.metadata;
            // The final metadata word is never scanned; with a single word, lastGroup is -1 and no
            // layer is visited.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                // Walk the metadata groups of the set and visit every occupied slot
                for (int group = 0; group != lastGroup + 1; group++) {
                    long slots = metadata[group];
                    if ((~slots << 7 & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Every group has 8 slots except the last, which gets 7: with lastGroup 2,
                        // group 0 gives ~(-2) = 1, 1 >>> 31 = 0, so 8; group 2 gives ~0 = -1, -1
                        // >>> 31 = 1, so 7.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        for (int slot = 0; slot < slotCount; slot++) {
                            // Each slot owns one metadata byte, lowest first; a byte below 128
                            // marks an occupied slot.
                            if ((255 & slots) < 128) {
                                GraphicsLayer graphicsLayer = (GraphicsLayer) elements[(group << 3) + slot];
                                graphicsLayer.getClass();
                                // Drawn only while the canvas is hardware accelerated; a layer without a
                                // display list is recorded first, and a failed recording is swallowed.
                                graphicsLayer.drawForPersistence$ui_graphics_release(androidCanvas);
                            }
                            slots >>= 8;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                }
            }
            lockHardwareCanvas.restore();
            canvasHolder.getAndroidCanvas().setInternalCanvas(canvas);
            layerRenderState.f = false;
            ObjectList objectList = layerRenderState.e;
            if (objectList != null) {
                int size = objectList._size;
                if (size != 0) {
                    Object[] content = objectList.content;
                    int index = 0;
                    do {
                        Object obj = content[index];
                        index++;
                        GraphicsLayer pendingLayer = (GraphicsLayer) obj;
                        layerRenderState.a(pendingLayer);
                        if (index >= size) {
                            break;
                        }
                    } while (true);
                    // Null the used entries so the list keeps no layer references, then mark it
                    // empty.
                    ArraysKt.fill(objectList.content, null, 0, objectList._size);
                    objectList._size = 0;
                }
            }
            // Posting the frame hands an image to the reader, where i_2 closes it.
            surface.unlockCanvasAndPost(lockHardwareCanvas);
        }
        // Reports the message as handled even when the guard skipped all drawing.
        return true;
    }
}
