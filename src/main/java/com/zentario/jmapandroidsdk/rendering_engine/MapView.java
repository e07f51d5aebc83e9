/*
 * Shows a map on a SurfaceView, drawing it on a background render thread while the UI thread turns
 * touch input into changes of one shared transform matrix from map coordinates to screen pixels.
 * Touch handling, the transform setters and the render loop all change that matrix while holding
 * its lock, and each change is followed by updateViewport, which derives the map-space viewport
 * that clamping and clipping compare against. Each render frame steps any animation, reports
 * rotation, scale and pan changes to listeners, flags drawables outside the last viewport as
 * clipped, applies fling motion, and draws through the matrix. Taps are mapped back through the
 * inverse matrix and hit-tested against the layers, last layer first, before they reach the
 * listeners. Nothing is drawn until a map is set with setCurrentMapDrawable and the loop is
 * started with resumeMap; pauseMap stops the loop.
 */
package com.zentario.jmapandroidsdk.rendering_engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.google.gson.Gson;
import com.zentario.jmapandroidsdk.R;
import com.zentario.jmapandroidsdk.analytics_kit.AnalyticsEvent;
import com.zentario.jmapandroidsdk.analytics_kit.Data;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.MapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.gestures.RotationGestureDetector;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * MapView SurfaceView that handles the user gestures (Pan/Scale/Rotate) aside from that, handles
 * the drawing of Map Data in a separate Thread(mapViewThread).
 */
public class MapView extends SurfaceView implements Runnable {

    /**
     * True between the rotation detector's begin and end callbacks; while it is set, two-finger
     * moves rotate the matrix and single-pointer events skip the tap and fling detector.
     */
    private boolean rotating;
    /**
     * Render loop thread, assigned only by resumeMap; pauseMap joins it, so pauseMap needs an
     * earlier resumeMap.
     */
    private Thread renderThread = null;
    /**
     * When true, single-pointer events are not passed to the tap, long-press and fling detector.
     */
    private boolean gestureBlocked = false;
    /**
     * Reused by the render loop to resize icon and bitmap bounds for clip tests. It is created in
     * setCurrentMapDrawable, and the loops that use it only run once mapDrawable is non-null, so
     * it exists by then.
     */
    Matrix scratchMatrix;
    /**
     * Drawn in the bottom-right corner of each frame while the map reports itself inactive.
     */
    private Bitmap logoBitmap;


    // Store all map data and map state in one object
    private MapDrawable mapDrawable;

    /**
     * Loop flag for run; volatile so that a write from pauseMap or resumeMap on another thread is
     * seen by the render thread.
     */
    private volatile boolean running;
    /**
     * Frames per second of the latest frame that took at least one millisecond.
     */
    private long fps;
    /**
     * Set and cleared by the SurfaceHolder callbacks; drawFrame locks the canvas only while this
     * is true.
     */
    private boolean surfaceReady;
    private SurfaceHolder surfaceHolder;
    /**
     * Canvas locked for the frame in progress, reset to null at the start of each frame.
     */
    private Canvas canvas;

    // Store all map transformations in one matrix
    Matrix transformMatrix = new Matrix();

    // Variables related to the touch listeners
    PointF touchStart = new PointF();
    /**
     * Midpoint of the two pointers when a pinch started; all pinch scaling in that gesture pivots
     * about this screen point.
     */
    PointF pivot = new PointF();
    /**
     * Viewport center last reported to the pan listener, compared each frame to detect a pan.
     */
    private PointF lastPan;
    /**
     * Viewport center of the current frame, in map coordinates.
     */
    private PointF center;
    private OnTapListener tapListener;
    private OnDoubleTapListener doubleTapListener;
    private OnLongPressListener longPressListener;
    private OnScaleListener scaleListener;
    private OnRotateListener rotateListener;
    private OnPanListener panListener;
    /**
     * Receives every touch event before handleTouch; its callbacks in RotationListener set
     * rotating and rotationAngle.
     */
    private RotationGestureDetector rotationDetector;
    /**
     * Detects taps, double taps, long presses and flings; only single-pointer events reach it.
     */
    private GestureDetectorCompat gestureDetector;
    /**
     * Inverse of transformMatrix as of the last updateViewport call; it maps screen points to map
     * coordinates, both for the viewport and for tap positions.
     */
    private Matrix inverseMatrix;
    /**
     * Set on ACTION_POINTER_UP and cleared on ACTION_DOWN, so once a second finger has lifted, the
     * remaining finger cannot produce taps or flings until a new gesture starts.
     */
    private boolean afterPointerUp;

    // Gesture related variables
    Matrix savedMatrix = new Matrix();
    /**
     * 0 means no gesture, 1 a one-finger pan and 2 a two-finger pinch; set on down events and
     * reset on up events.
     */
    int touchMode = 0;
    /**
     * Pointer distance at pinch start; each move's scale factor is the current distance divided by
     * this.
     */
    float startPinchDistance = 1.0f;
    /**
     * Scratch pair for converting a tap's screen position into map coordinates.
     */
    private float[] touchCoords;
    /**
     * Latest angle from the rotation detector, applied negated on each two-finger move while
     * rotating.
     */
    private float rotationAngle = 0;
    private boolean rotateEnabled;
    private boolean panEnabled;
    private boolean scaleEnabled;

    // Update state related variables
    private RectF tempRect;
    /**
     * Width of the first Background shape; the explorable area, the initial fit rectangle and the
     * fling limits all derive from it.
     */
    private float mapWidth;
    /**
     * Color painted over the whole surface each frame, taken from the first Background shape.
     */
    private int backgroundColor;
    /**
     * Drives fling motion; drawFrame reads its position each frame and moves the map by the
     * change.
     */
    private OverScroller scroller;
    /**
     * Scroller position already applied to the matrix, so each frame adds only the travel since
     * the previous frame.
     */
    private final PointF lastFling = new PointF();
    /**
     * Axis-aligned bounds, in map coordinates, of the screen area under the current transform;
     * recomputed by updateViewport.
     */
    private RectF viewport;
    /**
     * Set when a clamp method pushed the map back inside contentBounds. drawFrame uses it to stop
     * a fling, and the next pan move uses it to restart from the corrected position.
     */
    private boolean clamped;
    /**
     * Last rectangle fitted without animation by fitBoundsInView.
     */
    private RectF fittedBounds;
    /**
     * Scratch for the stroke width of the shape being clip-tested.
     */
    private float strokeWidth;
    /**
     * Viewport snapshot used by the clip tests. It is updated when touches start and end, and
     * after flings, animation steps and transform setters, but not on each pan move, so clipping
     * during a pan uses the viewport from the start of the pan.
     */
    private RectF lastViewport;
    /**
     * Rotation and scale last reported to listeners; getCurrentRotation and getCurrentScale return
     * these, so they lag the matrix until the next frame.
     */
    private float currentRotation;
    private float currentScale;
    /**
     * Per-frame reads of the matrix rotation and scale, compared with the reported values.
     */
    private float rotation;
    private float scale;

    /**
     * Union of all Units shape bounds, computed only when the map has no unit bitmap yet.
     */
    private RectF unitBounds;
    private DisplayMetrics displayMetrics;

    /**
     * Stepped once per frame by updateMapState. The animated setters replace it, and any touch
     * cuts it short while at least one gesture type is enabled.
     */
    private MapAnimation animation;
    /**
     * True until the first map arrives, so only the first setCurrentMapDrawable call moves the
     * camera and sets minScale.
     */
    private boolean needsInitialFit;
    /**
     * -1 means no zoom-in limit; otherwise pinches and animations stop at this scale.
     */
    private float maxScale;
    /**
     * Smallest scale that pinches and animations allow; set by the first fit or by
     * showMapWithBounds.
     */
    private float minScale;
    /**
     * Map-coordinate area that the viewport may not leave; the clamp methods translate the matrix
     * back when a viewport edge passes it. An empty rectangle turns clamping off.
     */
    private RectF contentBounds;

    /**
     * Constructor for the Map View
     */
    public MapView(Context context) {
        // Both constructors finish in initialize, which creates the detectors, the scroller and
        // the surface callbacks.
        super(context);
        initialize(context);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Initialize function to create everything that needs to be created before launching the
     * thread.
     *
     * @param context Context of the view
     */
    private void initialize(Context context) {

        // The 0.1f argument is passed straight to the vector rendering helper.
        logoBitmap = Utilities.getBitmapFromVectorDrawable(context, R.drawable.logo_zentario, 0.1f);
        lastPan = new PointF();
        center = new PointF();
        rotationDetector = new RotationGestureDetector(new RotationListener());
        gestureDetector = new GestureDetectorCompat(getContext(), new GestureListener());
        // All three gesture kinds start enabled.
        rotateEnabled = true;
        panEnabled = true;
        scaleEnabled = true;

        // Creating a SurfaceHolder to have a dedicated canvas that is separate from the UI and
        // elements drawn on it.
        surfaceHolder = getHolder();
        // These callbacks only toggle surfaceReady; drawFrame checks it together with the
        // surface's own validity before each lock.
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                surfaceReady = true;
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                surfaceReady = false;
            }
        });
        inverseMatrix = new Matrix();
        touchCoords = new float[2];
        rotating = false;
        scroller = new OverScroller(context);
        scroller.setFriction(0.5f);
        viewport = new RectF();
        fittedBounds = new RectF();
        // -1 marks that no maximum scale is set.
        maxScale = -1;
        contentBounds = new RectF();
        clamped = false;
        tempRect = new RectF();
        currentRotation = 0;
        currentScale = 0;
        lastViewport = new RectF();
        needsInitialFit = true;
        afterPointerUp = false;
        // Display metrics are passed to every draw call of the map.
        displayMetrics = getContext().getResources().getDisplayMetrics();
    }

    // Used to retrieve all map data
    public synchronized MapDrawable getCurrentMapDrawable() {
        // Synchronized on the view itself, not on mapDrawable, which the render loop and hit tests
        // lock while iterating layers.
        return mapDrawable;
    }

    /**
     * Expects a Background layer with at least one shape, whose width becomes mapWidth. drawFrame
     * and dispatchTap do nothing while mapDrawable is still null.
     */
    public void setCurrentMapDrawable(MapDrawable currentMapDrawable) {

        // Map width and background color come from the background shape
        mapWidth = currentMapDrawable.getMapLayer("Background").getShapeDrawables()[0].getWidth();
        backgroundColor = currentMapDrawable.getMapLayer("Background").getShapeDrawables()[0].getStyle().getColor();
        // Created here rather than in initialize; the clip loops only run once a map is set.
        scratchMatrix = new Matrix();


        mapDrawable = currentMapDrawable;

        // Render the Units bitmap if it is missing.
        if (currentMapDrawable.getUnitBitmap() == null) {
            // When the Units layer is missing, an empty rectangle is passed to renderUnitBitmap.
            unitBounds = new RectF();
            MapLayer layer = currentMapDrawable.getMapLayer("Units");
            if (layer != null) {
                for (JShapeDrawable unit : layer.getShapeDrawables()) {
                    unitBounds.union(unit.getBounds());
                }
            }
            mapDrawable.renderUnitBitmap(unitBounds);
        }

        // Define the boundaries in which the user is allowed to explore the Map area.
        contentBounds.set(mapWidth * -0.25f, mapWidth * -0.25f, mapWidth * 1.25f, mapWidth * 1.25f);


        // Example: mapWidth 1000 gives an explorable area from -250 to 1250 on both axes, and an
        // initial view fitted to 250..750, the middle half of the map; the scale that this fit
        // produces becomes minScale.
        if (needsInitialFit) {
            // Fit the camera to the map bounds when it first becomes available.
            fitBoundsInView(new RectF(mapWidth * 0.25f, mapWidth * 0.25f, mapWidth * 0.75f, mapWidth * 0.75f));
            minScale = MatrixUtils.getScaleX(transformMatrix);
            needsInitialFit = false;
        }


        // The clip tests use this snapshot, so it is refreshed to the viewport after any fit.
        lastViewport.set(viewport);
    }

    /**
     * Update the map data to better fit what should be reflected in the viewport,
     * called every loop.
     */
    private void updateMapState() {

        // Check if Map Animation is running.
        if (animation != null && !animation.isFinished()) {
            // Stepped under the matrix lock so that touch handling on the UI thread cannot
            // interleave with a frame of the animation.
            synchronized (transformMatrix) {
                animation.step();
            }
        }

        // Fire callbacks as necessary
        rotation = MatrixUtils.getRotDgrs(transformMatrix);
        scale = MatrixUtils.getScaleX(transformMatrix);
        center.x = viewport.centerX();
        center.y = viewport.centerY();

        // Check if rotation has changed and adjust.
        if (rotation != currentRotation) {
            // Listeners are called from the render thread on any frame where the value differs at
            // all, because floats are compared exactly.
            currentRotation = rotation;
            if (rotateListener != null) {
                rotateListener.onRotateChanged(rotation);
            }
        }

        // Check if scale has changed and adjust.
        if (scale != currentScale) {
            currentScale = scale;
            if (scaleListener != null) {
                scaleListener.onScaleChanged(currentScale);
            }
        }

        // Check if pan has changed and adjust.
        if (center.x != lastPan.x || center.y != lastPan.y) {
            // The center is the viewport center in map coordinates, so a rotation about a point
            // other than the screen center can also report a pan.
            lastPan.x = center.x;
            lastPan.y = center.y;
            if (panListener != null) {
                panListener.onPanChanged(lastPan);
            }
        }

        // Layers are read under the mapDrawable lock, the same lock that hit tests use.
        if (mapDrawable != null && mapDrawable.getAllMapLayers() != null) {
            // Synchronizing our mapDrawable before iterating through it.
            synchronized (mapDrawable) {

                MapLayer backgroundLayer = mapDrawable.getMapLayer("Background");
                // Adjusting SurfaceView background color to match map background.
                if (backgroundLayer != null && backgroundLayer.getShapeDrawables().length > 0) {
                    // The background color is read again every frame, so style changes show
                    // without reloading the map.
                    backgroundColor = backgroundLayer.getShapeDrawables()[0].getStyle().getColor();
                }


                for (MapLayer layer : mapDrawable.getAllMapLayers()) {

                    // Check if the layer is visible
                    if(!layer.isVisible()) {
                        // Hidden layers keep whatever clipped flags they last had.
                        continue;
                    }
                    // Skip over the background because it will always fill the view
                    if (layer.getLayerName().equalsIgnoreCase("Background")) {
                        continue;
                    }

                    // Special behavior for the layer used to show custom unit labels
                    if (layer.getLayerName().equalsIgnoreCase("Text-Unit-Labels")) {
                        // Check if each unit label is onscreen to determine whether or not to clip the label
                        for (JTextDrawable label : layer.getTextDrawables()) {
                            // Check if text label is visible.
                            if(label.isVisible()) {
                                // metaData[0] contains the label bounding box shape.
                                if (label.getMetaData("lbox-shape")[0] != null) {
                                    // Labels are tested by the bounds of their lbox-shape
                                    // metadata, not by their own bounds.
                                    JShapeDrawable metaData = (JShapeDrawable) label.getMetaData("lbox-shape")[0];
                                    if (metaData.getBounds() != null) {
                                        // Set the label bounds as a temporary rectF
                                        tempRect.set(metaData.getBounds());
                                        // check if label is within view
                                        if (RectF.intersects(lastViewport, tempRect)) {
                                            label.setClipped(false);
                                        } else {
                                            label.setClipped(true);
                                        }
                                    }
                                }
                            }
                        }
                        continue;
                    }

                    // Special behavior for the layer used to show custom unit images
                    if (layer.getLayerName().equalsIgnoreCase("Image-Unit-Labels")) {
                        // Check if each unit bitmap is onscreen to determine whether or not to clip the bitmap
                        for (JBitmapDrawable label : layer.getBitmapDrawables()) {
                            // Check if bitmap label is visible.
                            if(label.isVisible()) {
                                // metaData[0] contains the label bounding box shape.
                                if (label.getMetaData("lbox-shape")[0] != null) {
                                    // Same lbox-shape test as for text labels, applied to bitmap
                                    // labels.
                                    JShapeDrawable metaData = (JShapeDrawable) label.getMetaData("lbox-shape")[0];
                                    if (metaData.getBounds() != null) {
                                        // Set the label bounds as a temporary rectF
                                        tempRect.set(metaData.getBounds());
                                        // check if label is within view
                                        if (RectF.intersects(lastViewport, tempRect)) {
                                            label.setClipped(false);
                                        } else {
                                            label.setClipped(true);
                                        }
                                    }
                                }
                            }
                        }
                        continue;
                    }

                    // Held while reading the scale, so the scale-dependent thresholds below all
                    // match one matrix state. The Units gate applies only to the shape loop: with
                    // minScale 0.5, Units shapes keep their previous clipped flags until the scale
                    // passes 1.0, while icons and bitmaps in every layer are still tested.
                    synchronized (transformMatrix) {

                        // Avoid doing any work on units until zoomed in past twice the minimum scale
                        if (
                                MatrixUtils.getScaleX(transformMatrix) > minScale * 2 ||
                                        !layer.getLayerName().equalsIgnoreCase("Units")) {

                            // Check shapes to see if they are onscreen and update accordingly
                            for (JShapeDrawable shape : layer.getShapeDrawables()) {
                                if (shape.isVisible()) {
                                    if (shape.getBounds() != null) {
                                        tempRect.set(shape.getBounds());
                                        // Account for stroke width when calculating clip bounds
                                        strokeWidth = shape.getStyle().getStrokeWidth();
                                        if (strokeWidth != 0) {
                                            // A negative inset grows the box by half the stroke on
                                            // each side; a stroke of 4 widens it by 2 all round,
                                            // so thick outlines just off screen still count as
                                            // visible.
                                            tempRect.inset(-1 * (strokeWidth / 2), -1 * (strokeWidth / 2));
                                        }
                                        if (RectF.intersects(lastViewport, tempRect)) {
                                            shape.setClipped(false);
                                        } else {
                                            shape.setClipped(true);
                                        }
                                    }
                                }
                            }
                        }

                        // Check custom icons to see if they are onscreen and update accordingly
                        float pinLabelScale = 2 / MatrixUtils.getScaleX(transformMatrix);
                        // Icons are tested with their bounds scaled by 2/scale about their center;
                        // at scale 4 the box shrinks to half its size, and at scale 1 it doubles.
                        for (JIconDrawable pin : layer.getIconDrawables()) {
                            // Avoid updating state for pins that are invisible.
                            if(pin.isVisible()) {
                                if (pin.getBounds() != null) {
                                    tempRect.set(pin.getBounds());
                                    scratchMatrix.reset();
                                    scratchMatrix.setScale(pinLabelScale, pinLabelScale, tempRect.centerX(), tempRect.centerY());
                                    scratchMatrix.mapRect(tempRect);
                                    if (RectF.intersects(lastViewport, tempRect)) {
                                        pin.setClipped(false);
                                    } else {
                                        pin.setClipped(true);
                                    }
                                }
                            }
                        }

                        // Check bitmapDrawables to see if they are onscreen and update accordingly
                        float bitmapScale = 0.5f / MatrixUtils.getScaleX(transformMatrix);
                        // Bitmaps use 0.5/scale instead, so at scale 2 the box is a quarter of its
                        // size.
                        for (JBitmapDrawable oImage : layer.getBitmapDrawables()) {
                            // Avoid updating state of invisible bitmaps.
                            if (oImage.isVisible()) {
                                if (oImage.getBounds() != null) {
                                    tempRect.set(oImage.getBounds());
                                    scratchMatrix.reset();
                                    scratchMatrix.setScale(bitmapScale, bitmapScale, tempRect.centerX(), tempRect.centerY());
                                    scratchMatrix.mapRect(tempRect);
                                    if (RectF.intersects(lastViewport, tempRect)) {
                                        oImage.setClipped(false);
                                    } else {
                                        oImage.setClipped(true);
                                    }
                                }
                            }
                        }
                    }

                    // Check custom texts to see if they are onscreen and update accordingly
                    for (JTextDrawable oText : layer.getTextDrawables()) {
                        // Text in other layers is tested by its own bounds, outside the matrix
                        // lock because no scale is read.
                        if(oText.isVisible()) {
                            if (oText.getBounds() != null) {
                                tempRect.set(oText.getBounds());
                                if (RectF.intersects(lastViewport, tempRect)) {
                                    oText.setClipped(false);
                                } else {
                                    oText.setClipped(true);
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Method for drawing a frame on the canvas, it's called in the mapViewThread run method.
     */
    private void drawFrame() {
        // Make sure our drawing surface is valid or we crash
        if (surfaceReady && surfaceHolder.getSurface().isValid() && mapDrawable != null) {

            // Cleared first so that finally only unlocks a canvas that this frame actually locked.
            canvas = null;
            try {
                // lockCanvas and unlockCanvasAndPost must be paired. If an
                // IllegalArgumentException is thrown in between, the frame is abandoned and the
                // canvas is still unlocked in finally.
                canvas = surfaceHolder.lockCanvas();

                // Paint background of SurfaceView with the color of the map background.
                canvas.drawColor(backgroundColor, PorterDuff.Mode.SRC);

                // Synchronizing transform matrix before drawing.
                synchronized (transformMatrix) {

                    // The scale is read before the fling moves the matrix; a fling only
                    // translates, so the value still holds for the clamps and the draw.
                    float scaleX = MatrixUtils.getScaleX(transformMatrix);

                    // In case of fling behavior.
                    if (scroller.computeScrollOffset()) {
                        // The scroller's travel since the previous frame is added to the matrix.
                        transformMatrix.postTranslate(
                                scroller.getCurrX() - lastFling.x,
                                scroller.getCurrY() - lastFling.y
                        );
                        lastFling.set(scroller.getCurrX(), scroller.getCurrY());
                        // The viewport is recomputed before clamping because the clamps compare
                        // its edges with contentBounds; lastViewport then follows so that clipping
                        // tracks the fling.
                        updateViewport();
                        clampLeft(scaleX);
                        clampTop(scaleX);
                        clampRight(scaleX);
                        clampBottom(scaleX);
                        lastViewport.set(viewport);

                        // Hitting an edge ends the fling, and clamped is cleared so the next pan
                        // move does not treat this as its own clamp.
                        if (clamped) {
                            scroller.forceFinished(true);
                            clamped = false;
                        }
                    }

                    // Dispatch draw commands to our mapDrawables.
                    canvas.save();
                    // setMatrix replaces the canvas matrix, so map drawing uses map coordinates
                    // directly; restore returns to screen pixels for the logo.
                    canvas.setMatrix(transformMatrix);
                    mapDrawable.draw(
                            canvas,
                            displayMetrics,
                            scaleX,
                            MatrixUtils.getRotDgrs(transformMatrix),
                            minScale
                    );

                    canvas.restore();
                }

                // Check if map is active or not.
                if (!mapDrawable.isActive()) {
                    // Example: a 100 by 40 logo on a 1080 by 1920 view is drawn at (970, 1870).
                    if (logoBitmap != null) {
                        canvas.drawBitmap(
                                logoBitmap,
                                getWidth() - logoBitmap.getWidth() - 10,
                                getHeight() - logoBitmap.getHeight() - 10,
                                null
                        );
                    }
                }

            /*
             * If there's any problem with the canvas, log it; the canvas is still unlocked below.
             */
            } catch (IllegalArgumentException e) {
                Log.e("JMap Error", "Issue drawing the map frame.", e);
            } finally {
                // Draw the current frame on the surface.
                if (canvas != null) {
                    try {
                        // An error while posting is logged rather than thrown, so the render loop
                        // keeps running.
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (IllegalArgumentException e) {
                        Log.e("JMap Error", "Issue posting the map frame.", e);
                    }
                }
            }
        }
    }

    /**
     * Depending on features that are enabled such as zoom, rotate, tap and pan, calls action on
     * certain event.
     *
     * @param event The action user is performing on the SurfaceView.
     * @return True once an event is received.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN and ACTION_POINTER_UP matter here; the mask strips the pointer index
        // from multi-touch actions.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                afterPointerUp = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                afterPointerUp = true;
                break;
            }
        }

        // Any touch ends a running animation at once if at least one gesture type is enabled.
        // frameIndex jumps to frameCount so isFinished becomes true, onAnimationInterrupted runs
        // on the UI thread, and onAnimationComplete is never called for that animation.
        if (animation != null && !animation.isFinished()) {
            if (panEnabled || scaleEnabled || rotateEnabled) {
                animation.frameIndex = animation.frameCount;
                if (animation.callback != null) {
                    animation.callback.onAnimationInterrupted();
                }
            }
        }
        // Locking on the matrix here, else we'll get some sync problems when at the same time, rotation and draw happening.
        synchronized (transformMatrix) {

            // Handle gestures
            rotationDetector.onTouchEvent(event);
            // The rotation detector runs first so that rotating and rotationAngle are current when
            // the rotate step below reads them.
            handleTouch(event);

            // Rotate map if needed

            if (event.getPointerCount() >= 2) {
                if (rotating && rotateEnabled) {
                    // The rotation pivots about the midpoint of the first two pointers in screen
                    // pixels; only the viewport is refreshed, and lastViewport waits until the
                    // gesture ends.
                    transformMatrix.postRotate(
                            rotationAngle * -1,
                            (event.getX(0) + event.getX(1)) / 2,
                            (event.getY(0) + event.getY(1)) / 2
                    );
                    updateViewport();
                }
            }
        }

        // Dispatch taps to the gesture detector if they are allowed to do so
        if (event.getPointerCount() == 1) {
            // Taps, long presses and flings are detected only from single-pointer events outside a
            // rotation, before any second finger has lifted in this gesture, and while
            // gestureBlocked is false.
            if (!afterPointerUp && !rotating && !gestureBlocked) {
                gestureDetector.onTouchEvent(event);
            }
        }
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }

    /**
     * Sets the callback for taps on the map.
     *
     * @param listener Instance of the callback.
     */
    public void setOnTapListener(OnTapListener listener) {
        // Tap, double-tap and long-press listeners are called on the UI thread, with the event
        // moved into map coordinates and with the hit object or null.
        this.tapListener = listener;
    }

    /**
     * Sets the callback for double taps on the map.
     *
     * @param listener Instance of the callback.
     */
    public void setOnDoubleTapListener(MapView.OnDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    /**
     * Sets the callback for long presses on the map.
     *
     * @param listener Instance of the callback.
     */
    public void setOnLongPressListener(OnLongPressListener listener) {
        this.longPressListener = listener;
    }

    /**
     * Sets the callback for scale changes.
     *
     * @param listener Instance of the callback.
     */
    public void setOnScaleListener(OnScaleListener listener) {
        // Scale, rotate and pan listeners are called from the render thread.
        this.scaleListener = listener;
    }

    /**
     * Sets the callback for rotation changes.
     *
     * @param listener Instance of the callback.
     */
    public void setOnRotateListener(OnRotateListener listener) {
        this.rotateListener = listener;
    }

    /**
     * Sets the callback for pan changes.
     *
     * @param listener Instance of the callback.
     */
    public void setOnPanListener(OnPanListener listener) {
        this.panListener = listener;
    }

    private Object hitTest(@NonNull MotionEvent event) {
        // Searches every visible, interactive layer.
        return hitTestLayers(event, null);
    }

    /**
     * Returns the first drawable, view or moving object under the event's point. Layers are
     * searched from last to first, so later layers win; within a layer the order is custom
     * drawables, views, moving objects, icons, bitmaps, texts, then shapes. The point is expected
     * in map coordinates, as dispatchTap supplies it.
     */
    private Object hitTestLayers(@NonNull MotionEvent event, ArrayList<String> layerNames) {
        // Coordinates are truncated to whole map units before testing.
        int x = (int) event.getX();
        int y = (int) event.getY();
        // One scratch matrix serves every counter-scaling test in the search.
        Matrix scratch = new Matrix();
        synchronized (mapDrawable) {
            // Read once; the counter-scaled hit boxes below depend on it.
            float scale = MatrixUtils.getScaleX(transformMatrix);
            for (int k = mapDrawable.getAllMapLayers().size() - 1; k >= 0; k--) {
                MapLayer layer = mapDrawable.getAllMapLayers().get(k);
                if (!layer.isVisible() || !layer.isInteractive()) {
                    continue;
                }
                if (layerNames != null) {
                    boolean matchedLayer = false;
                    // Names match without regard to case.
                    for (String name : layerNames) {
                        if (name.equalsIgnoreCase(layer.getLayerName())) {
                            matchedLayer = true;
                        }
                    }
                    if (!matchedLayer) {
                        return null;
                    }
                }
                for (JDrawable custom : layer.getCustomDrawables()) {
                    if (custom.getBounds().contains(x, y)) {
                        return custom;
                    }
                }
                for (View oView : layer.getViews()) {
                    // A view is hit by its layout rectangle of left, top, right and bottom.
                    if ((new RectF(oView.getLeft(), oView.getTop(), oView.getRight(), oView.getBottom())).contains(x, y)) {
                        return oView;
                    }
                }
                for (MovingObject movingObj : layer.getMovingObjects()) {
                    // For counter-scaling objects, the box returned by getBounds is scaled by
                    // 2/scale about its center and tested, then mapped with the inverse matrix on
                    // both the hit and the miss path.
                    scratch.reset();
                    if (movingObj.isCounterScaling()) {
                        scratch.postScale(2 / scale, 2 / scale, movingObj.getBounds().centerX(), movingObj.getBounds().centerY());
                    }
                    scratch.mapRect(movingObj.getBounds());
                    if (movingObj.getBounds().contains(x, y)) {
                        scratch.invert(scratch);
                        scratch.mapRect(movingObj.getBounds());
                        return movingObj;
                    }
                    scratch.invert(scratch);
                    scratch.mapRect(movingObj.getBounds());
                }
                for (JIconDrawable pin : layer.getIconDrawables()) {
                    // Only icons with at least one shape are tested; visibility is checked after
                    // the scaled containment test.
                    if (pin.getShapeDrawables().size() > 0) {
                        scratch.reset();
                        if (pin.isCounterScaling()) {
                            scratch.postScale(2 / scale, 2 / scale, pin.getBounds().centerX(), pin.getBounds().centerY());
                        }
                        scratch.mapRect(pin.getBounds());
                        if (pin.getBounds().contains(x, y) && pin.isVisible()) {
                            scratch.invert(scratch);
                            scratch.mapRect(pin.getBounds());
                            return pin;
                        }
                        scratch.invert(scratch);
                        scratch.mapRect(pin.getBounds());

                    }
                }
                for (JBitmapDrawable oImage : layer.getBitmapDrawables()) {
                    if (oImage.isCounterScaling()) {
                        RectF tempBounds = new RectF(oImage.getBounds());
                        scratch.reset();
                        // Both axes use the bitmap's width times 0.5/scale; a 64-pixel-wide bitmap
                        // at scale 2 scales a copy of its bounds by 16 about their center.
                        scratch.postScale((0.5f / scale) * oImage.getBitmap().getWidth(), (0.5f / scale) * oImage.getBitmap().getWidth(), oImage.getBounds().centerX(), oImage.getBounds().centerY());
                        scratch.mapRect(tempBounds);
                        if (tempBounds.contains(x, y)) {
                            return oImage;
                        }
                    } else if (oImage.getBounds().contains(x, y)) {
                        return oImage;
                    }
                }
                for (JTextDrawable oText : layer.getTextDrawables()) {
                    if (oText.isCounterScaling()) {
                        RectF tempBounds = new RectF(oText.getBounds());
                        scratch.reset();
                        // Counter-scaled texts are scaled about their anchor point rather than
                        // their center, on a copy of the bounds; if that misses, the unscaled
                        // bounds are tried as well.
                        scratch.postScale(2 / scale, 2 / scale, oText.getX(), oText.getY());
                        scratch.mapRect(tempBounds);
                        if (tempBounds.contains(x, y)) {
                            return oText;
                        }
                    }
                    if (oText.getBounds().contains(x, y)) {
                        return oText;
                    }
                }
                for (JShapeDrawable oShape : layer.getShapeDrawables()) {
                    // Shapes with exactly two segments are hit by their bounding box.
                    if (oShape.getSegments() != null && oShape.getSegments().size() == 2) {
                        if (oShape.isCounterScaling()) {
                            RectF tempBounds = new RectF(oShape.getBounds());
                            scratch.reset();
                            scratch.postScale(2 / scale, 2 / scale, oShape.getX(), oShape.getY());
                            scratch.mapRect(tempBounds);
                            if (tempBounds.contains(x, y)) {
                                return oShape;
                            }
                        } else if (oShape.getBounds().contains(x, y)) {
                            return oShape;
                        }
                    } else if (oShape.getStyle().getColor() == Color.TRANSPARENT) {
                        // Transparent-fill shapes are hit only near their outline: the path is
                        // sampled about every 4 units, and any sample inside a square of half the
                        // stroke width around the tap counts. Example: stroke 6 gives a square
                        // from x-3 to x+3.
                        float hits = 2;
                        float strokeWidth = oShape.getStyle().getStrokeWidth();
                        RectF dot = new RectF(x - (strokeWidth / hits), y - (strokeWidth / hits), x + (strokeWidth / hits), y + (strokeWidth / hits));
                        PointF[] points = samplePath(oShape.getPath());
                        for (PointF point : points) {
                            if (point != null && dot.contains(point.x, point.y)) {
                                return oShape;
                            }
                        }
                    } else {
                        // Filled shapes are hit by their exact path region, unless they are
                        // counter-scaling, which uses the scaled bounds about the shape's anchor.
                        if (oShape.isCounterScaling()) {
                            RectF tempBounds = new RectF(oShape.getBounds());
                            scratch.reset();
                            scratch.postScale(2 / scale, 2 / scale, oShape.getX(), oShape.getY());
                            scratch.mapRect(tempBounds);
                            if (tempBounds.contains(x, y)) {
                                return oShape;
                            }
                        } else if (oShape.getPathRegion().contains(x, y)) {
                            return oShape;
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * The flags are read on each touch event, so a change applies to the next event; disabling pan
     * also stops new flings.
     */
    public void setRotateEnabled(boolean enabled) {
        this.rotateEnabled = enabled;
    }

    public void setPanEnabled(boolean enabled) {
        this.panEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isRotateEnabled() {
        return rotateEnabled;
    }

    public boolean isPanEnabled() {
        return panEnabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /**
     * Threaded render loop isolated from the UI thread.
     */
    @Override
    public void run() {
        // The state update runs before drawing, so clip flags and callbacks reflect any animation
        // step before the frame is drawn.
        while (running) {
            // Capture the current time in milliseconds
            long startFrameTime = System.currentTimeMillis();

            updateMapState();
            drawFrame();

            // Calculate the fps this frame
            long timeThisFrame = System.currentTimeMillis() - startFrameTime;
            // Integer division: a 16 ms frame gives 62. Frames under 1 ms leave fps unchanged,
            // which avoids dividing by zero.
            if (timeThisFrame >= 1) {
                fps = 1000 / timeThisFrame;
            }
        }
    }

    /**
     * Helper function to clean out the mapViewThread.
     */
    public void pauseMap() {
        // Clearing running lets the current frame finish, and join then waits for the thread to
        // exit.
        running = false;
        try {
            renderThread.join();
        } catch (InterruptedException e) {
            Log.e("JMap Error", "Issue trying to join mapViewThread.");
        }
    }

    /**
     * Helper function that spawns mapViewThread based off the MapView class that implements
     * Runnable.
     */
    public void resumeMap() {
        // Each call starts a new thread; pair it with pauseMap so that only one loop runs over the
        // shared state.
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    /**
     * Prevents user from moving the map to the right (pan) out of the window.
     *
     * @param scale The scale of the map.
     */
    private void clampLeft(float scale) {
        // viewport and contentBounds are in map coordinates, so the overshoot is multiplied by
        // scale to get screen pixels. Because the screen axes turn with the map, the rotation band
        // picks the screen axis and sign that move the map back. Example: rotation 10,
        // viewport.left -300, bound -250 and scale 2 give postTranslate(-100, 0), which moves the
        // viewport 50 units right, onto the bound.
        if (!contentBounds.isEmpty() && viewport.left < contentBounds.left) {
            if (MatrixUtils.getRotDgrs(transformMatrix) >= 0 && MatrixUtils.getRotDgrs(transformMatrix) < 45) {
                transformMatrix.postTranslate(((viewport.left - (contentBounds.left)) * scale), 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 45 && MatrixUtils.getRotDgrs(transformMatrix) < 135) {
                transformMatrix.postTranslate(0, (viewport.left - (contentBounds.left)) * scale);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 135 && MatrixUtils.getRotDgrs(transformMatrix) <= 180) {
                transformMatrix.postTranslate((viewport.left - (contentBounds.left)) * scale * -1, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -180 && MatrixUtils.getRotDgrs(transformMatrix) < -135) {
                transformMatrix.postTranslate((viewport.left - (contentBounds.left)) * scale * -1, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -135 && MatrixUtils.getRotDgrs(transformMatrix) < -45) {
                transformMatrix.postTranslate(0, (viewport.left - (contentBounds.left)) * scale * -1);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -45 && MatrixUtils.getRotDgrs(transformMatrix) < 0) {
                transformMatrix.postTranslate(((viewport.left - (contentBounds.left)) * scale), 0);
            }

            updateViewport();
            clamped = true;
        }
    }

    /**
     * Prevents user from moving the map to the bottom (pan) out of the window.
     *
     * @param scale The scale of the map.
     */
    private void clampTop(float scale) {
        // Same scheme for the top edge; in the 45 to 135 band the map's vertical axis lies along
        // the screen's horizontal axis, hence the X translation with flipped sign.
        if (!contentBounds.isEmpty() && viewport.top < contentBounds.top) {
            if (MatrixUtils.getRotDgrs(transformMatrix) >= 0 && MatrixUtils.getRotDgrs(transformMatrix) < 45) {
                transformMatrix.postTranslate(0, (viewport.top - (contentBounds.top)) * scale);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 45 && MatrixUtils.getRotDgrs(transformMatrix) < 135) {
                transformMatrix.postTranslate((viewport.top - (contentBounds.top)) * scale * -1, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 135 && MatrixUtils.getRotDgrs(transformMatrix) <= 180) {
                transformMatrix.postTranslate(0, (viewport.top - (contentBounds.top)) * scale * -1);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -180 && MatrixUtils.getRotDgrs(transformMatrix) < -135) {
                transformMatrix.postTranslate(0, (viewport.top - (contentBounds.top)) * scale * -1);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -135 && MatrixUtils.getRotDgrs(transformMatrix) < -45) {
                transformMatrix.postTranslate((viewport.top - (contentBounds.top)) * scale, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -45 && MatrixUtils.getRotDgrs(transformMatrix) < 0) {
                transformMatrix.postTranslate(0, (viewport.top - (contentBounds.top)) * scale);
            }
            updateViewport();
            clamped = true;
        }
    }

    /**
     * Prevents user from moving the map to the left (pan) out of the window.
     *
     * @param scale The scale of the map.
     */
    private void clampRight(float scale) {
        // The overshoot here is positive. Example: a right edge at 1300 against 1250, at scale 1
        // and rotation 0, shifts the map 50 pixels right and pulls the viewport back 50 units.
        if (!contentBounds.isEmpty() && viewport.right > contentBounds.right) {
            if (MatrixUtils.getRotDgrs(transformMatrix) >= 0 && MatrixUtils.getRotDgrs(transformMatrix) < 45) {
                transformMatrix.postTranslate((viewport.right - (contentBounds.right)) * scale, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 45 && MatrixUtils.getRotDgrs(transformMatrix) < 135) {
                transformMatrix.postTranslate(0, (viewport.right - (contentBounds.right)) * scale);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 135 && MatrixUtils.getRotDgrs(transformMatrix) <= 180) {
                transformMatrix.postTranslate((viewport.right - (contentBounds.right)) * scale * -1, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -180 && MatrixUtils.getRotDgrs(transformMatrix) < -135) {
                transformMatrix.postTranslate((viewport.right - (contentBounds.right)) * scale * -1, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -135 && MatrixUtils.getRotDgrs(transformMatrix) < -45) {
                transformMatrix.postTranslate(0, (viewport.right - (contentBounds.right)) * scale * -1);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -45 && MatrixUtils.getRotDgrs(transformMatrix) < 0) {
                transformMatrix.postTranslate((viewport.right - (contentBounds.right)) * scale, 0);
            }
            updateViewport();
            clamped = true;
        }
    }


    /**
     * Prevents user from moving the map to the top (pan) out of the window.
     *
     * @param scale The scale of the map.
     */
    private void clampBottom(float scale) {
        // Uses the same bands as clampTop, with a positive overshoot.
        if (!contentBounds.isEmpty() && viewport.bottom > contentBounds.bottom) {
            if (MatrixUtils.getRotDgrs(transformMatrix) >= 0 && MatrixUtils.getRotDgrs(transformMatrix) < 45) {
                transformMatrix.postTranslate(0, (viewport.bottom - (contentBounds.bottom)) * scale);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 45 && MatrixUtils.getRotDgrs(transformMatrix) < 135) {
                transformMatrix.postTranslate((viewport.bottom - (contentBounds.bottom)) * scale * -1, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 135 && MatrixUtils.getRotDgrs(transformMatrix) <= 180) {
                transformMatrix.postTranslate(0, (viewport.bottom - (contentBounds.bottom)) * scale * -1);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -180 && MatrixUtils.getRotDgrs(transformMatrix) < -135) {
                transformMatrix.postTranslate(0, (viewport.bottom - (contentBounds.bottom)) * scale * -1);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -135 && MatrixUtils.getRotDgrs(transformMatrix) < -45) {
                transformMatrix.postTranslate((viewport.bottom - (contentBounds.bottom)) * scale, 0);
            } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -45 && MatrixUtils.getRotDgrs(transformMatrix) < 0) {
                transformMatrix.postTranslate(0, (viewport.bottom - (contentBounds.bottom)) * scale);
            }
            updateViewport();
            clamped = true;
        }
    }

    /**
     * Handles pan and pinch-zoom touch events from the user.
     *
     * @param event The motion event itself {@link MotionEvent}
     */
    private void handleTouch(@NonNull MotionEvent event) {
        // Called under the matrix lock from onTouchEvent. Pans and pinches are rebuilt from
        // savedMatrix on each move rather than added up, so every move applies the total offset
        // since the gesture began.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                // The snapshot to rebuild from, the start point and the clip viewport are all
                // taken at first touch.
                savedMatrix.set(transformMatrix);
                touchStart.set(event.getX(), event.getY());
                lastViewport.set(viewport);
                touchMode = 1;
                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                // A second finger starts a pinch only if the two pointers are more than 10 pixels
                // apart; closer pointers leave touchMode as it was.
                startPinchDistance = pinchDistance(event);
                if (startPinchDistance > 10f) {
                    savedMatrix.set(transformMatrix);
                    midpoint(pivot, event);
                    touchMode = 2;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // No break: ACTION_UP continues into the ACTION_POINTER_UP case, so both end the
                // gesture mode and clear clamped.
                lastViewport.set(viewport);
            }

            case MotionEvent.ACTION_POINTER_UP: {
                touchMode = 0;
                clamped = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {

                if (touchMode == 1) {
                    if (!panEnabled) {
                        // Returning here also skips postInvalidateOnAnimation.
                        return;
                    }
                    // When the viewport reaches past contentBounds on both the left and the right,
                    // the drag component along the map's horizontal direction is cancelled by
                    // zeroing that screen coordinate in both the start point and the event, chosen
                    // by rotation band. The event itself is rewritten, so the gesture detector
                    // later sees the changed location.
                    if (!contentBounds.isEmpty() && viewport.left < contentBounds.left && viewport.right > contentBounds.right) {
                        savedMatrix.set(transformMatrix);
                        if (MatrixUtils.getRotDgrs(transformMatrix) >= 0 && MatrixUtils.getRotDgrs(transformMatrix) < 45) {
                            touchStart.set(0, touchStart.y);
                            event.setLocation(0, event.getY());
                        } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 45 && MatrixUtils.getRotDgrs(transformMatrix) < 135) {
                            touchStart.set(touchStart.x, 0);
                            event.setLocation(event.getX(), 0);
                        } else if (MatrixUtils.getRotDgrs(transformMatrix) >= 135 && MatrixUtils.getRotDgrs(transformMatrix) <= 180) {
                            touchStart.set(0, touchStart.y);
                            event.setLocation(0, event.getY());
                        } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -180 && MatrixUtils.getRotDgrs(transformMatrix) < -135) {
                            touchStart.set(0, touchStart.y);
                            event.setLocation(0, event.getY());
                        } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -135 && MatrixUtils.getRotDgrs(transformMatrix) < -45) {
                            touchStart.set(touchStart.x, 0);
                            event.setLocation(event.getX(), 0);
                        } else if (MatrixUtils.getRotDgrs(transformMatrix) >= -45 && MatrixUtils.getRotDgrs(transformMatrix) < 0) {
                            touchStart.set(0, touchStart.y);
                            event.setLocation(0, event.getY());
                        }
                    }
                    // After a clamp, this move only rebases the pan on the corrected matrix and
                    // the current finger position, so the next move starts from the edge instead
                    // of jumping back.
                    if (clamped) {
                        savedMatrix.set(transformMatrix);
                        touchStart.set(event.getX(), event.getY());
                        clamped = false;
                        updateViewport();
                        return;
                    } else {
                        // Example: a finger moving from (100, 200) to (160, 180) gives
                        // postTranslate(60, -20) on top of the saved matrix.
                        transformMatrix.set(savedMatrix);
                        transformMatrix.postTranslate(event.getX() - touchStart.x, event.getY() - touchStart.y);
                        updateViewport();

                        // The clamps run after every pan move and may set clamped for the next
                        // one.
                        float scale = MatrixUtils.getScaleX(transformMatrix);
                        clampLeft(scale);
                        clampTop(scale);
                        clampRight(scale);
                        clampBottom(scale);

                    }

                } else if (touchMode == 2) {
                    float newPinchDistance = pinchDistance(event);
                    if (newPinchDistance > 10f) {
                        // Restored before the scaleEnabled check, so with scaling off the matrix
                        // still returns to its pinch-start state.
                        transformMatrix.set(savedMatrix);
                        if (!scaleEnabled) {
                            return;
                        }
                        float scale = newPinchDistance / startPinchDistance;
                        // Example: saved scale 1, minScale 0.8 and pointers at half their starting
                        // distance give 0.5, which is below the minimum, so the factor becomes 0.8
                        // and the scale lands exactly on minScale. The max branch does the same
                        // against maxScale when a limit is set.
                        if (((MatrixUtils.getScaleX(transformMatrix) * scale) > minScale) && (maxScale == -1 || MatrixUtils.getScaleX(transformMatrix) * scale < maxScale)) {
                            transformMatrix.postScale(scale, scale, pivot.x, pivot.y);
                        } else if (MatrixUtils.getScaleX(transformMatrix) * scale < minScale) {
                            scale = minScale / MatrixUtils.getScaleX(transformMatrix);
                            transformMatrix.postScale(scale, scale, pivot.x, pivot.y);
                        } else if (maxScale != -1 && MatrixUtils.getScaleX(transformMatrix) * scale > maxScale) {
                            scale = maxScale / MatrixUtils.getScaleX(transformMatrix);
                            transformMatrix.postScale(scale, scale, pivot.x, pivot.y);
                        }
                        updateViewport();
                    }
                }
                // Requests a redraw of the view; the map surface itself is drawn by the render
                // loop.
                postInvalidateOnAnimation();
                break;
            }
        }
    }

    /**
     * Samples a path to calculate points to detect taps
     *
     * @param path The path to sample
     * @return The sample points
     */
    private PointF[] samplePath(Path path) {
        // PathMeasure measures the first contour of the path, not closed.
        PathMeasure meter = new PathMeasure(path, false);
        float len = meter.getLength();
        float approxPointSpacing = 4;
        // Example: length 10 gives round(2.5) = 3 points, at 0, 3.33 and 6.67. A length under 2
        // gives an empty array. Callers skip null entries.
        PointF[] output = new PointF[Math.round(len / approxPointSpacing)];
        float averagePointSpacing = len / Math.round(len / approxPointSpacing);
        float distance = 0;
        float[] posXY = new float[2];
        for (int i = 0; distance < len && i < Math.round(len / approxPointSpacing); ++i) {
            meter.getPosTan(distance, posXY, null);
            output[i] = new PointF(posXY[0], posXY[1]);
            distance += averagePointSpacing;
        }
        return output;
    }

    /**
     * Calculates the distance between the first two pointers.
     *
     * @param event the event
     * @return distance
     */
    private float pinchDistance(MotionEvent event) {
        // Uses pointers 0 and 1 only; any further fingers are ignored.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Calculates the midpoint between two pointers.
     *
     * @param point The point struct to store the midpoints in
     * @param event The motion event to calculate the midpoints from
     */
    private void midpoint(PointF point, MotionEvent event) {
        // Midpoint of pointers 0 and 1, in screen pixels.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Maps the screen rectangle through the inverse transform. With rotation the result is the
     * axis-aligned box around the rotated screen, so it covers more map than is visible. It also
     * refreshes inverseMatrix, which tap conversion reads.
     */
    public void updateViewport() {
        transformMatrix.invert(inverseMatrix);
        viewport.set(0, 0, getWidth(), getHeight());
        inverseMatrix.mapRect(viewport);
    }

    /**
     * Resets the map's transform back to its startup transformation.
     */
    public void resetMapTransform() {

        // Refits to the middle half of the map as on first load, keeping the current rotation;
        // minScale and contentBounds are unchanged.
        fitBoundsInView(new RectF(mapWidth * 0.25f, mapWidth * 0.25f, mapWidth * 0.75f, mapWidth * 0.75f));
    }


    public void resetMapTransform(int animationDuration, OnAnimationCallback callback) {

        // Animated form of the same refit, stepped by the render loop.
        fitBoundsInView(new RectF(mapWidth * 0.25f, mapWidth * 0.25f, mapWidth * 0.75f, mapWidth * 0.75f), animationDuration, callback);
    }

    /**
     * Sets map transformation
     *
     * @param transform The translation, rotation and scale to apply.
     */
    public void setMapTransform(Transform transform) {

        // The target point is given in map coordinates, or is the viewport center when no
        // translation is set. The point is rotated about the viewport center by the target
        // rotation; the matrix is then rotated to that rotation about the screen center, shifted
        // by the gap between the viewport center and the rotated point in pixels, and finally
        // scaled about the screen center to the requested scale, unless that is below minScale,
        // which leaves the scale unchanged.
        synchronized (transformMatrix) {
            float[] pts = new float[2];

            if (transform.getTranslate() != null) {

                pts[0] = transform.getTranslate().x;
                pts[1] = transform.getTranslate().y;

            } else {

                pts[0] = viewport.centerX();
                pts[1] = viewport.centerY();
            }
            Matrix flippedPts = new Matrix();
            float rotation = transform.getRotate();

            if (rotation != currentRotation) {
                // current + (rotation - current) equals rotation.
                float newRotationInverse = MatrixUtils.getRotDgrs(transformMatrix) + (rotation - MatrixUtils.getRotDgrs(transformMatrix));
                flippedPts.postRotate(newRotationInverse, viewport.centerX(), viewport.centerY());
            } else {
                flippedPts.postRotate(MatrixUtils.getRotDgrs(transformMatrix), viewport.centerX(), viewport.centerY());
            }


            flippedPts.mapPoints(pts);

            // Applying rotation.
            transformMatrix.postRotate((rotation - MatrixUtils.getRotDgrs(transformMatrix)), (getWidth() / 2), (getHeight() / 2));

            // Applying transform.
            float translateX = (float) (viewport.centerX() - pts[0]) * MatrixUtils.getScaleX(transformMatrix);
            float translateY = (float) (viewport.centerY() - pts[1]) * MatrixUtils.getScaleX(transformMatrix);
            transformMatrix.postTranslate(translateX, translateY);

            // Example: requesting 3 at a current scale of 2 posts a factor of 1.5.
            if (transform.getScale() >= minScale) {
                // Applying scale.
                float appliedScale = transform.getScale() / MatrixUtils.getScaleX(transformMatrix);
                transformMatrix.postScale(appliedScale, appliedScale, (getWidth() / 2), (getHeight() / 2));
            }
            updateViewport();
            lastViewport.set(viewport);
        }
    }

    /**
     * Only records the animation; the render thread applies it over the following frames. A new
     * call replaces any animation in progress without calling its callback.
     */
    public void setMapTransform(Transform transform, int animationDuration, OnAnimationCallback callback) {

        animation = new MapAnimation(
                transform.getTranslate(),
                transform.getScale(),
                transform.getRotate(),
                animationDuration,
                callback
        );
    }

    /**
     * Resets the matrix, which makes the viewport the plain screen rectangle, fits rect into it
     * keeping the aspect ratio and centering it, then reapplies the previous rotation about the
     * screen center.
     */
    public void fitBoundsInView(@NonNull RectF rect) {
        synchronized (transformMatrix) {
            float rotationInDegrees = MatrixUtils.getRotDgrs(transformMatrix);
            transformMatrix.reset();
            updateViewport();
            boolean success = transformMatrix.setRectToRect(rect, viewport, Matrix.ScaleToFit.CENTER);
            transformMatrix.postRotate(rotationInDegrees, viewport.centerX(), viewport.centerY());
            // On failure this returns before fittedBounds, viewport and lastViewport are
            // refreshed; the rotation has already been applied.
            if (!success) {
                return;
            }
            fittedBounds.set(rect);
            updateViewport();
            lastViewport.set(viewport);
        }
    }

    /**
     * The animation setup maps the given rectangle in place by the current rotation, so the
     * caller's rectangle is changed.
     */
    public void fitBoundsInView(@NonNull RectF rect, int animationDuration, OnAnimationCallback callback) {
        animation = new MapAnimation(
                rect,
                animationDuration,
                callback
        );
    }

    /**
     * Sets a user-defined limit on how much zooming in is allowed.
     *
     * @param maxScale maximum scale float value.
     */
    public void setMaxScale(float maxScale) {
        // Pass -1 to remove the limit; the value is not checked against minScale.
        this.maxScale = maxScale;
    }

    /**
     * Returns the user-defined limit on how much zooming in is allowed.
     *
     * @return max scale float value.
     */
    public float getMaxScale() {
        return maxScale;
    }

    /**
     * Returns the current scale of the Map.
     *
     * @return return a float value.
     */
    public float getCurrentScale() {
        // Value seen by the render loop's last frame.
        return currentScale;
    }

    /**
     * Returns the current rotation of the Map.
     *
     * @return return a float value.
     */
    public float getCurrentRotation() {
        return currentRotation;
    }

    /** Fits the map to the given bounds so the minimum map scale and the
     * explorable area are based off of them and not the previous bounds */
    public void showMapWithBounds(RectF rectF){

        // Resets rotation, translation and scale, fits rectF to the screen, then makes that fit
        // the floor for zooming out and the fitted viewport the limit for panning. Unlike
        // fitBoundsInView, the previous rotation is dropped.
        synchronized (transformMatrix) {
            // Dont want other transforms from being used in calculation
            transformMatrix.reset();

            // With an identity matrix this first viewport is simply the screen rectangle in
            // pixels.
            inverseMatrix.set(transformMatrix);
            inverseMatrix.invert(inverseMatrix);
            viewport.set(0, 0, getWidth(), getHeight());
            inverseMatrix.mapRect(viewport);
            boolean success = transformMatrix.setRectToRect(rectF, viewport, Matrix.ScaleToFit.CENTER);
            if (!success) {
                // On failure the matrix stays reset, and minScale and contentBounds keep their old
                // values.
                return;
            }
            inverseMatrix.set(transformMatrix);
            inverseMatrix.invert(inverseMatrix);
            viewport.set(0, 0, getWidth(), getHeight());
            inverseMatrix.mapRect(viewport);

            // Example: fitting a 500-unit-wide rectangle into a 1000-pixel-wide screen gives
            // minScale 2 when width is the limiting side.
            minScale = MatrixUtils.getScaleX(transformMatrix);

            // Limit the explorable area to the fitted viewport
            contentBounds.set(viewport);
        }

    }

    /**
     * Returns the live matrix, so changes to it move the map; the render loop and gestures
     * synchronize on this matrix object, not on the view.
     */
    public synchronized Matrix getTransformationMatrix()
    {
        return transformMatrix;
    }

    /**
     * Holds precomputed per-frame deltas for rotation, scale and translation; step applies one
     * frame's worth under the matrix lock on each render frame until frameIndex reaches
     * frameCount.
     */
    private class MapAnimation {

        private float rotateDelta;
        private float scaleDelta;
        /**
         * Per-frame offsets in map units: a single entry is reused on every frame, while
         * frameCount entries give each frame its own offset when rotating.
         */
        private ArrayList<Float> translateXs;
        private ArrayList<Float> translateYs;
        private int frameCount;
        private int frameIndex;
        /**
         * Screen center; rotation and scale pivot here.
         */
        private PointF pivot;
        private OnAnimationCallback callback;

        // Transform variant
        private MapAnimation(@Nullable PointF translate, float scale, float rotate, int duration, OnAnimationCallback callback) {
            this.callback = callback;
            this.frameIndex = 0;

            if (duration > 0) {
                // The frame count assumes 60 frames a second: 500 ms gives 30 frames and 10 ms
                // gives 1. Zero or negative durations use 2 frames.
                this.frameCount = Math.round(((float) duration / 1000.0f) * 60.0f);
            } else {
                this.frameCount = 2;
            }

            this.translateXs = new ArrayList<>();
            this.translateYs = new ArrayList<>();

            initFromTransform(translate, scale, rotate);
        }

        // Fit bounds variant
        private MapAnimation(RectF bounds, int duration, @Nullable OnAnimationCallback callback) {
            this.callback = callback;
            this.frameIndex = 0;

            if (duration > 0) {
                this.frameCount = Math.round(((float) duration / 1000.0f) * 60.0f);
            } else {
                this.frameCount = 2;
            }

            this.translateXs = new ArrayList<>();
            this.translateYs = new ArrayList<>();

            initFromBounds(bounds);
        }

        /**
         * The target scale comes from fitting the rotated bounds into the screen, and the target
         * position is the center of the bounds; both differences are spread evenly across the
         * frames.
         */
        private void initFromBounds(RectF bounds) {

            RectF destRect = new RectF(0, 0, getWidth(), getHeight());
            Matrix addRotMat = new Matrix();

            // Apply the current rotation to the bounds rect so we fit based off of it
            addRotMat.postRotate(MatrixUtils.getRotDgrs(transformMatrix), viewport.centerX(), viewport.centerY());
            // Mapping the rectangle by the rotation replaces it with its axis-aligned box, so a
            // rotated view still fits the whole area.
            addRotMat.mapRect(bounds);

            // Setup matrix fit bounds into the view's rect
            addRotMat.setRectToRect(bounds, destRect, Matrix.ScaleToFit.CENTER);

            // Setup deltas for interpolation
            this.translateXs.add((viewport.centerX() - bounds.centerX()) / frameCount);
            this.translateYs.add((viewport.centerY() - bounds.centerY()) / frameCount);

            // always pivot at the screen center
            this.pivot = new PointF(getWidth() / 2, getHeight() / 2);
            // Example: current scale 1 and fitted scale 2 over 30 frames add 1/30 each frame; the
            // fitted scale is not checked against minScale or maxScale.
            this.scaleDelta = (MatrixUtils.getScaleX(addRotMat) - MatrixUtils.getScaleX(transformMatrix)) / frameCount;
        }

        /**
         * The scale is clamped into the minScale to maxScale range. With both a rotation change
         * and a target point, each frame gets its own offset because the target's screen position
         * shifts as the map turns; with only a target point one offset is reused; with no target
         * point only rotation and scale animate.
         */
        private void initFromTransform(@Nullable PointF translate, float scale, float rotate) {
            this.pivot = new PointF(getWidth() / 2, getHeight() / 2);

            // Make sure scale is within constraints
            if(scale <= minScale) {
                scale = minScale;
            } else if (maxScale != -1 && scale >= maxScale){
                scale = maxScale;
            }
            this.scaleDelta = (scale - MatrixUtils.getScaleX(transformMatrix)) / frameCount;

            Matrix rotTransMatrix = new Matrix();

            if (rotate != MatrixUtils.getRotDgrs(transformMatrix) && translate != null) {
                float[] pt = new float[2];
                pt[0] = translate.x;
                pt[1] = translate.y;

                // make sure rotation constraints are met
                if (rotate > 360) {
                    rotate = 360;
                } else if (rotate < -360) {
                    rotate = -360;
                }

                this.rotateDelta = (rotate - MatrixUtils.getRotDgrs(transformMatrix)) / frameCount;

                for (int i = 0; i < frameCount; i++) {
                    pt[0] = translate.x;
                    pt[1] = translate.y;
                    rotTransMatrix.reset();
                    // Rotation reached after frame i+1, used to place the target point for that
                    // frame.
                    rotTransMatrix.postRotate(MatrixUtils.getRotDgrs(transformMatrix) + rotateDelta * (i + 1), viewport.centerX(), viewport.centerY());
                    rotTransMatrix.mapPoints(pt);
                    // The gap is divided by frameCount, as in the single-offset case.
                    translateXs.add((viewport.centerX() - pt[0]) / frameCount);
                    translateYs.add((viewport.centerY() - pt[1]) / frameCount);
                }
            } else if (translate != null){
                float[] pt = new float[2];
                pt[0] = translate.x;
                pt[1] = translate.y;

                this.rotateDelta = 0;

                // The target point is rotated by the current rotation about the viewport center
                // before the offset is taken.
                rotTransMatrix.postRotate(MatrixUtils.getRotDgrs(transformMatrix), viewport.centerX(), viewport.centerY());
                rotTransMatrix.mapPoints(pt);
                translateXs.add((viewport.centerX() - pt[0]) / frameCount);
                translateYs.add((viewport.centerY() - pt[1]) / frameCount);
            } else {
                // make sure rotation constraints are met
                if (rotate > 360) {
                    rotate = 360;
                } else if (rotate < -360) {
                    rotate = -360;
                }

                // Without a target point translateXs stays empty, so step moves nothing.
                this.rotateDelta = (rotate - MatrixUtils.getRotDgrs(transformMatrix)) / frameCount;


            }
        }


        /**
         * Applies one frame: rotation about the screen center, then the stored map-unit offset
         * converted to pixels at the current scale, then a scale step; it then refreshes both
         * viewports and advances frameIndex.
         */
        private void step() {

            // The scale step is a ratio read before this frame's rotation and translation, neither
            // of which changes scale: at scale 2 with delta 0.1 the factor is 1.05, giving 2.1.
            float scalePercent = (MatrixUtils.getScaleX(transformMatrix) + scaleDelta) / MatrixUtils.getScaleX(transformMatrix);

            if (rotateDelta != 0) {
                transformMatrix.postRotate(rotateDelta, pivot.x, pivot.y);
            }

            // One entry means a fixed offset on every frame; otherwise entries are taken by
            // frameIndex, and an empty list moves nothing.
            if (translateXs.size() == 1 && translateYs.size() == 1) {
                // no rotation was applied
                transformMatrix.postTranslate(translateXs.get(0) * MatrixUtils.getScaleX(transformMatrix), translateYs.get(0) * MatrixUtils.getScaleX(transformMatrix));
            } else {
                if (frameIndex < translateXs.size()) {
                    transformMatrix.postTranslate(translateXs.get(frameIndex) * MatrixUtils.getScaleX(transformMatrix), translateYs.get(frameIndex) * MatrixUtils.getScaleX(transformMatrix));
                }
            }

            if (scalePercent != 1.0f) {
                transformMatrix.postScale(scalePercent, scalePercent, pivot.x, pivot.y);
            }
            updateViewport();
            lastViewport.set(viewport);
            frameIndex++;

            // Completion runs once, on the render thread, on the step that reaches frameCount.
            if (isFinished()){
                if(callback != null) {
                    callback.onAnimationComplete();
                }
            }

        }

        /**
         * Also true after onTouchEvent forces frameIndex to frameCount.
         */
        private boolean isFinished() {
            return frameIndex >= frameCount;
        }


    }

    /**
     * Listener for rotation gestures.
     */
    private class RotationListener implements RotationGestureDetector.OnRotationGestureListener {

        /**
         * The angle is stored only while rotation is enabled, but rotating is set regardless,
         * which still keeps single-pointer events from the tap detector.
         */
        @Override
        public void onRotation(RotationGestureDetector detector) {
            if (rotateEnabled) {
                rotationAngle = detector.getAngle();
            }
        }

        @Override
        public void onRotationBegin(RotationGestureDetector detector) {
            rotating = true;
        }

        @Override
        public void onRotationEnd(RotationGestureDetector detector) {
            rotating = false;
        }
    }

    /**
     * Listener for gestures to be handled, like onTap etc
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Starts the scroller at the fling's first touch point and records that point as already
         * applied. Travel is bounded to 0..mapWidth on both axes with no overscroll; drawFrame
         * then moves the map each frame by the scroller's change.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (panEnabled) {
                lastFling.set(Math.round(e1.getX()), Math.round(e1.getY()));
                scroller.fling(
                        Math.round(e1.getX()),
                        Math.round(e1.getY()),
                        Math.round(velocityX),
                        Math.round(velocityY),
                        0,
                        (int) mapWidth,
                        0,
                        (int) mapWidth,
                        0,
                        0
                );
                touchStart.x = e1.getX();
                touchStart.y = e1.getY();
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            // Map the tap from screen coordinates to map coordinates.
            touchCoords[0] = e.getX();
            // inverseMatrix is the one from the last updateViewport, so the event is rewritten
            // into map coordinates before hit testing and before the listener sees it.
            touchCoords[1] = e.getY();
            inverseMatrix.mapPoints(touchCoords);
            e.setLocation(touchCoords[0], touchCoords[1]);

            dispatchTap(e, 0);
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(@NonNull MotionEvent e) {
            touchCoords[0] = e.getX();
            touchCoords[1] = e.getY();
            inverseMatrix.mapPoints(touchCoords);
            e.setLocation(touchCoords[0], touchCoords[1]);

            dispatchTap(e, 1);
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(@NonNull MotionEvent e) {
            touchCoords[0] = e.getX();
            touchCoords[1] = e.getY();
            inverseMatrix.mapPoints(touchCoords);
            e.setLocation(touchCoords[0], touchCoords[1]);

            dispatchTap(e, 2);
            super.onLongPress(e);
        }

        /**
         * type 0 is a confirmed single tap, 1 a double tap and 2 a long press; nothing runs until
         * a map is set.
         */
        private void dispatchTap(@NonNull MotionEvent event, int type) {
            if (mapDrawable != null) {

                if (type == 0) {
                    // Every single tap is reported to analytics with its map coordinates, whether
                    // or not a listener is set.
                    Data data = new Data();
                    data.addEventData("mapId", String.valueOf(mapDrawable.getId()));
                    data.addEventData("coordinates", String.valueOf(event.getX()) + ", " + String.valueOf(event.getY()));
                    EventBus.getDefault().post(new AnalyticsEvent("JMAP_VIEW_TAP", data));
                }

                // The hit test runs for every tap kind, and its result may be null.
                Object obj = hitTest(event);

                if (type == 0 && tapListener != null) {

                    if (obj instanceof JShapeDrawable) {
                        JShapeDrawable oShape = ((JShapeDrawable) obj);

                        if (oShape.getMetaData("waypoint-unit") != null) {

                            // Brackets are stripped from the JSON, so a value serialized as
                            // [12,13] becomes 12,13.
                            String json = new Gson().toJson(oShape.getMetaData("waypoint-unit"));

                            // Tracking shape tap for analytics.
                            Data data = new Data();
                            data.addEventData("mapId", String.valueOf(mapDrawable.getId()));
                            data.addEventData("shapeType", oShape.getClassName());

                            if (oShape.getClassName() != null) {
                                data.addEventData("shapeType", oShape.getClassName());
                            }
                            if (json != null) {
                                String filteredWaypointIds = json.replaceAll("\\[", "").replaceAll("\\]", "");
                                data.addEventData("waypointIds", filteredWaypointIds);
                            }
                            EventBus.getDefault().post(new AnalyticsEvent("JMAP_VIEW_TAP_SHAPE", data));
                        }
                    } else if (obj instanceof JIconDrawable) {
                        JIconDrawable oIcon = ((JIconDrawable) obj);

                        // Tracking icon tap for analytics.
                        Data data = new Data();
                        data.addEventData("mapId", String.valueOf(mapDrawable.getId()));
                        data.addEventData("iconId", String.valueOf(oIcon.getId()));
                        if (oIcon.getClassName() != null) {
                            data.addEventData("iconType", oIcon.getClassName());
                        }
                        data.addEventData("waypoint", oIcon.getX() + "," + oIcon.getY());
                        EventBus.getDefault().post(new AnalyticsEvent("JMAP_VIEW_TAP_ICON", data));
                    }

                    // The listener runs after analytics, with the hit object or null.
                    tapListener.onTap(event, obj);

                } else if (type == 1 && doubleTapListener != null) {
                    doubleTapListener.onDoubleTap(event, obj);
                } else if (type == 2 && longPressListener != null) {
                    longPressListener.onLongPress(event, obj);
                }
            }
        }
    }


    /**
     * Callback interfaces for map view events.
     */
    public interface OnTapListener {
        /**
         * obj is the drawable, view or moving object under the tap, or null; the event coordinates
         * are map coordinates.
         */
        void onTap(MotionEvent event, Object obj);
    }

    public interface OnDoubleTapListener {
        void onDoubleTap(MotionEvent event, Object obj);
    }

    public interface OnLongPressListener {
        void onLongPress(MotionEvent event, Object obj);
    }

    public interface OnScaleListener {
        /**
         * Called from the render thread.
         */
        void onScaleChanged(float scale);
    }

    public interface OnRotateListener {
        void onRotateChanged(float rotation);
    }

    public interface OnPanListener {
        /**
         * oCenter is the view's own PointF and is updated in place each frame; copy it to keep a
         * value.
         */
        void onPanChanged(PointF oCenter);
    }

    public interface OnAnimationCallback {
        /**
         * Complete is called from the render thread when an animation runs its last frame, and
         * interrupted from the UI thread when a touch ends it early; an animation replaced by a
         * new one gets neither.
         */
        void onAnimationComplete();
        void onAnimationInterrupted();
    }
}
