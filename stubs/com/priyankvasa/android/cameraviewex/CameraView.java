/*
 * Stand-in for com.priyankvasa.android:cameraview-ex (not served by any reachable registry): only
 * the members AddPhotoDialog calls, on the platform camera (android.hardware.Camera, back camera)
 * previewing into this TextureView. capture() takes a JPEG in picture mode (1) and hands it to
 * the picture-taken listeners as an Image (when the platform camera gives no data, a JPEG of the
 * preview).
 */
package com.priyankvasa.android.cameraviewex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("deprecation")
public class CameraView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final int MODE_SINGLE_CAPTURE = 1;

    private final List<Function1<Image, Unit>> pictureTakenListeners = new ArrayList<>();
    private int cameraMode = MODE_SINGLE_CAPTURE;
    private int enabledModes = MODE_SINGLE_CAPTURE;
    private Camera camera;
    private boolean started;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setCameraMode(int mode) {
        cameraMode = mode;
    }

    public void enableCameraMode(int mode) {
        enabledModes |= mode;
    }

    public void addPictureTakenListener(Function1<Image, Unit> listener) {
        pictureTakenListeners.add(listener);
    }

    /** Opens the camera; the preview starts as soon as this view's surface exists. */
    public void start() {
        started = true;
        if (camera == null) {
            camera = Camera.open();
        }
        if (camera != null && isAvailable()) {
            startPreview(getSurfaceTexture());
        }
    }

    public void stop() {
        started = false;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void destroy() {
        stop();
        pictureTakenListeners.clear();
    }

    /** Takes one picture; does nothing unless the camera is started in picture mode. */
    public void capture() {
        if (camera == null || (cameraMode & enabledModes & MODE_SINGLE_CAPTURE) == 0) {
            return;
        }
        camera.takePicture(null, null, (data, cam) -> {
            if (data == null || data.length == 0) {
                // the platform camera gave no data (an emulated one): a JPEG of what the preview shows
                Bitmap shown = isAvailable() ? getBitmap() : Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                shown.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                data = jpeg.toByteArray();
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            if (data != null) {
                BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
            }
            Image image = new Image(data, bounds.outWidth, bounds.outHeight);
            for (Function1<Image, Unit> listener : new ArrayList<>(pictureTakenListeners)) {
                listener.invoke(image);
            }
        });
    }

    private void startPreview(SurfaceTexture texture) {
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException e) {
            stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        if (started && camera != null) {
            startPreview(texture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (camera != null) {
            camera.stopPreview();
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
