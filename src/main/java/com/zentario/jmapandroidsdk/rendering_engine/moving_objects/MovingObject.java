/*
 * A map marker that is painted onto a Canvas and either jumps to a point or glides toward one over
 * successive frames. animateTo works out a per-axis step ratio and direction. Each call to draw
 * then advances the marker, clamps any overshoot and fires the location callbacks, before painting
 * a translucent confidence circle, an expanding pulse ring, and either a bitmap or a dot with a
 * white outline. Arrival is only detected inside draw, so draw must keep being called for an
 * animation to move and finish. moveTo places the marker at once and drops the animation callback.
 */
package com.zentario.jmapandroidsdk.rendering_engine.moving_objects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.zentario.jmapandroidsdk.components.Waypoint;
import com.zentario.jmapandroidsdk.main.Utilities;
import com.zentario.jmapandroidsdk.rendering_engine.Transform;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;

/**
 * The width and height setters are overridden as no-ops, so the bounds come only from
 * confidenceRadius around the current point.
 */
public class MovingObject extends JDrawable{
    //region Properties ----------------------------------------------------------------------------
    private PointF destination;
    /**
     * Updated only by setPosition and when draw detects arrival, so during an animation it can lag
     * behind getX/getY.
     */
    private PointF position;
    private Transform transform;
    private Bitmap image;
    private boolean animating;
    /**
     * The axis with the larger distance gets a step of magnitude 1 and the other gets the ratio of
     * the distances; speed scales both.
     */
    private float velocityX, velocityY, speed;
    /**
     * movingUp is true when the target y is not smaller than the current y, i.e. y is growing;
     * both flags choose which side the overshoot clamp in draw checks.
     */
    private boolean movingLeft, movingUp;

    private boolean snapToWaypoint;
    private boolean snapToGrid;
    private boolean scaleWithMap;
    private boolean rotateWithMap;

    private String name;
    private int mapId;
    private String color;
    private String layerName;

    private String pulseColor;
    private String confidenceColor;
    private float startAlpha;
    private float endAlpha;
    private float confidenceAlpha;
    private float pulseAnimationDuration;
    private long delayBetweenPulseCycles;
    /**
     * draw paints this bitmap, not image; when it is null a coloured dot is drawn instead.
     */
    private Bitmap bitmap;
    private boolean shouldRedraw;

    /**
     * pulseRadius grows every frame until it passes confidenceRadius and then resets; centerRadius
     * sizes the fallback dot.
     */
    private float pulseRadius, centerRadius;
    private float pulseAlpha;
    private int confidenceRadius;

    private MovingObjectCallback callback;
    /**
     * Kept separate from callback because moveTo clears callback but leaves this one in place.
     */
    private MovingObjectCallback watchCallback;

    private Paint pulsePaint, confidencePaint, strokePaint;

    /**
     * These flags make onAnimationComplete fire once per arrival for each callback, even though
     * draw keeps running the arrival branch on every frame afterwards.
     */
    private boolean startNotified;
    private boolean watchNotified;

    //endregion ------------------------------------------------------------------------------------
    //region Getters & Setters ---------------------------------------------------------------------
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public int getMapId() { return mapId; }
    public void setMapId(int mapId) { this.mapId = mapId; }

    public void setSnapToWaypoint(boolean snapToWaypoint) { this.snapToWaypoint = snapToWaypoint; }
    public boolean shouldSnapToWaypoint() { return snapToWaypoint; }
    public void setSnapToGrid(boolean snapToGrid) { this.snapToGrid = snapToGrid; }
    public boolean shouldSnapToGrid() { return snapToGrid; }

    public void setScaleWithMap(boolean scaleWithMap) { this.scaleWithMap = scaleWithMap; }
    public boolean shouldScaleWithMap() { return this.scaleWithMap; }
    public void setRotateWithMap(boolean rotateWithMap) { this.rotateWithMap = rotateWithMap; }
    public boolean shouldRotateWithMap() { return this.rotateWithMap; }

    public String getColor() { return color; }
    public void setColor(String color) { this.color = color; }

    public Bitmap getImage() { return image; }
    public void setImage(Bitmap image) { this.image = image; }

    public PointF getPosition() { return position; }
    public void setPosition(PointF position) {
        this.position = position;
        // moveTo also stops any animation and clears callback; a null argument is stored here but
        // ignored by moveTo.
        this.moveTo(position);
    }

    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }

    public Transform getTransform() { return transform; }
    public void setTransform(Transform transform) { this.transform = transform; }

    public String getLayerName() { return layerName; }
    public void setLayerName(String layerName) { this.layerName = layerName; }

    public String getPulseColor() { return pulseColor; }
    public void setPulseColor(String pulseColor) { this.pulseColor = pulseColor; }

    public String getConfidenceColor() { return confidenceColor; }
    public void setConfidenceColor(String confidenceColor) { this.confidenceColor = confidenceColor; }

    public float getStartAlpha() { return startAlpha; }
    public void setStartAlpha(float startAlpha) { this.startAlpha = startAlpha; }

    public float getEndAlpha() { return endAlpha; }
    public void setEndAlpha(float endAlpha) { this.endAlpha = endAlpha; }

    public float getConfidenceAlpha() { return confidenceAlpha; }
    public void setConfidenceAlpha(float confidenceAlpha) { this.confidenceAlpha = confidenceAlpha; }

    public int getConfidenceRadius() { return confidenceRadius; }
    public void setConfidenceRadius(int confidenceRadius) { this.confidenceRadius = confidenceRadius; }

    public float getPulseAnimationDuration() { return pulseAnimationDuration; }
    public void setPulseAnimationDuration(float pulseAnimationDuration) { this.pulseAnimationDuration = pulseAnimationDuration; }

    public long getDelayBetweenPulseCycles() { return delayBetweenPulseCycles; }
    public void setDelayBetweenPulseCycles(long delayBetweenPulseCycles) { this.delayBetweenPulseCycles = delayBetweenPulseCycles; }

    public boolean isShouldRedraw() { return shouldRedraw; }
    public void setShouldRedraw(boolean shouldRedraw) { this.shouldRedraw = shouldRedraw; }

    public Bitmap getBitmap() { return bitmap; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }

    private PointF finalDestinationPoint;
    public void setFinalDestinationPoint(PointF finalDestinationPoint) { this.finalDestinationPoint = finalDestinationPoint; }
    public PointF getFinalDestinationPoint() { return finalDestinationPoint; }

    private int finalDestinationMapId;
    /**
     * The field is a primitive int, so passing null unboxes and throws NullPointerException.
     */
    public void setFinalDestinationMapId(Integer finalDestinationMapId) { this.finalDestinationMapId = finalDestinationMapId; }
    public Integer getFinalDestinationMapId() { return finalDestinationMapId; }

    public void setWatchMovingObjectCallback(MovingObjectCallback watchCallback) { this.watchCallback = watchCallback; }

    @Override
    public void setWidth(float width) {
    }

    @Override
    public void setHeight(float height) {

    }

    //endregion ------------------------------------------------------------------------------------
    //region Methods -------------------------------------------------------------------------------
    public static interface MovingObjectCallback{
        /**
         * Called from draw, with the snapped position, once the truncated coordinates match the
         * destination.
         */
        void onAnimationComplete(PointF currentPosition);
        /**
         * Called on every animated frame with a new PointF after clamping.
         */
        void onLocationChanged(PointF currentPosition);
    }

    public MovingObject(float x, float y) {
        super();
        initialize(x, y);
    }

    private void initialize(float x, float y) {
        super.setId(Utilities.getAutoId());
        super.setVisible(true);
        // Counter-scaling makes draw apply an inverse map scale before it paints the centre
        // marker.
        super.setCounterScale(true);
        this.animating = false;

        this.snapToGrid = false;
        this.snapToWaypoint = false;
        this.scaleWithMap = true;
        this.rotateWithMap = true;

        this.color = "#0000ff";

        this.pulseColor = "#0000ff";
        this.confidenceColor = "#0000ff";
        this.startAlpha = 0;
        this.endAlpha = 0;
        this.confidenceAlpha = 0.1f;
        this.speed = 25;

        this.pulsePaint = new Paint();
        this.pulsePaint.setStyle(Paint.Style.FILL);
        this.pulsePaint.setAntiAlias(true);
        this.pulsePaint.setColor(Color.parseColor(pulseColor));
        // startAlpha is 0 here, so the pulse paint starts fully transparent.
        this.pulsePaint.setAlpha((int) (startAlpha*255));

        this.confidencePaint = new Paint();
        this.confidencePaint.setStyle(Paint.Style.FILL);
        this.confidencePaint.setAntiAlias(true);
        this.confidencePaint.setColor(Color.parseColor(confidenceColor));
        this.confidencePaint.setAlpha((int) (confidenceAlpha*255));

        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.FILL);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(color));
        this.strokePaint.setStrokeWidth(2);

        this.confidenceRadius = 25;
        this.pulseAnimationDuration = 1000;
        this.delayBetweenPulseCycles = 0;
        this.pulseRadius = 0;
        this.centerRadius = 10;
        this.pulseAlpha = 0.0f;
        // The destination starts at the origin; moveTo and animateTo replace it.
        this.destination = new PointF();

        // A square of side 2*confidenceRadius centred on the start point; for x=100, y=50 and
        // radius 25 this gives (75, 25, 125, 75).
        this.setBounds(new RectF(x-confidenceRadius, y-confidenceRadius, x+confidenceRadius, y+confidenceRadius));

        this.startNotified = false;
        this.watchNotified = false;
    }

    public void draw(Canvas canvas, float mapScale, int velocityFactor) {

        // Coordinates are truncated to int, so 99.6 and 99.2 both count as 99 and arrival is
        // accepted within the same whole unit. This branch also catches a zero-length animateTo,
        // before the NaN velocity from its 0/0 can be used.
        if((int) this.getX() == (int) destination.x && (int) this.getY() == (int) destination.y){
            // Snaps position to the exact destination, not to the truncated match.
            position = new PointF(destination.x, destination.y);
            animating = false;

            if(callback !=null && !startNotified){
                callback.onAnimationComplete(position);
                startNotified = true;
            }

            if(watchCallback !=null && !watchNotified){
                watchCallback.onAnimationComplete(position);
                watchNotified = true;
            }

        } else if(animating) {

            // Re-arms both notifications so that the next arrival reports again.
            startNotified = false;
            watchNotified = false;

            // Step per frame = velocity * speed / velocityFactor. For dx=300, dy=-100, speed 25
            // and velocityFactor 5, x gains 5 and y loses about 1.67 each frame.
            this.setX(this.getX() + (this.velocityX * speed) / velocityFactor);
            this.setY(this.getY() + (this.velocityY * speed) / velocityFactor);

            // Pins the axis to the destination once a step passes it, so the last frame lands
            // exactly and the arrival check can succeed.
            if(movingLeft){
                if(this.getX()<destination.x){
                    this.setX(destination.x);
                }
            }
            else{
                if(this.getX()>destination.x){
                    this.setX(destination.x);
                }
            }

            if(movingUp){
                if(this.getY()>destination.y){
                    this.setY(destination.y);
                }
            }
            else{
                if(this.getY()<destination.y){
                    this.setY(destination.y);
                }
            }

            if(callback !=null){
                callback.onLocationChanged(new PointF(this.getX(), this.getY()));
            }

            if(watchCallback !=null){
                watchCallback.onLocationChanged(new PointF(this.getX(), this.getY()));
            }
        }

        // Colours are parsed again on every frame, so the colour and alpha setters take effect on
        // the next draw; Color.parseColor throws IllegalArgumentException for strings it cannot
        // parse.
        confidencePaint.setColor(Color.parseColor(confidenceColor));
        confidencePaint.setAlpha((int) (confidenceAlpha*255));
        canvas.drawCircle(this.getX(), this.getY(), confidenceRadius, confidencePaint);

        // The bounds follow the marker as it moves, keeping the same size as in initialize.
        this.setBounds(new RectF(this.getX()-confidenceRadius, this.getY()-confidenceRadius, this.getX()+confidenceRadius, this.getY()+confidenceRadius));

        // With velocityFactor 5 the step is 10, so with radius 25 the ring grows to 10, 20 and 30.
        // pulseAlpha rises by (1-0)/(25/10)=0.4 each time, reaching 1.2 at radius 30, and the ring
        // is drawn once more before it resets.
        float pulseStep =(50.0f/velocityFactor);
        if(pulseRadius <= confidenceRadius){
            pulseRadius += pulseStep;
            pulseAlpha += (1-startAlpha)/(confidenceRadius/pulseStep);        // TODO : Do I have to factor in alpha dimension to the velocity factor?
        }
        pulsePaint.setColor(Color.parseColor(pulseColor));
        // The summed alpha is multiplied by 127, so a sum of 1 gives about half opacity; the 1.2
        // from the example above gives 152.
        pulsePaint.setAlpha((int) ((startAlpha + pulseAlpha)*127));
        canvas.drawCircle(this.getX(), this.getY(), pulseRadius, pulsePaint);

        // The reset comes after drawing, so the largest ring, just past confidenceRadius, is still
        // shown for one frame.
        if(pulseRadius > confidenceRadius){
            pulseRadius = 0;
            pulseAlpha = 0;
        }

        if(this.isCounterScaling()){
            // For mapScale 4 the factor is 0.5. The scale stays on the canvas after draw returns,
            // so only the centre marker is drawn under it here and the caller decides whether to
            // restore it.
            float invertedMapScale = 2 / mapScale;
            canvas.scale(invertedMapScale, invertedMapScale, this.getX() + this.getWidth() / 2.0f, this.getY() + this.getHeight() / 2.0f);
        }

        if(bitmap != null) {
            // Centres the bitmap on the marker, using integer halves of its size.
            canvas.drawBitmap(bitmap, this.getX() - bitmap.getWidth() / 2, this.getY() - bitmap.getHeight() / 2, null);
        } else{
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor(color));
            canvas.drawCircle(this.getX(), this.getY(), centerRadius, strokePaint);

            // A second pass in STROKE style draws a 2px white outline over the filled dot.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);
            canvas.drawCircle(this.getX(), this.getY(), centerRadius, strokePaint);
        }
    }

    public void animateTo(Waypoint waypoint, MovingObjectCallback callback) {
        PointF point = new PointF();

        // Coordinate index 0 is read as x and index 1 as y.
        point.x = (waypoint.getCoordinates()[0].floatValue());
        point.y = (waypoint.getCoordinates()[1].floatValue());

        animateTo(point, callback);
    }
    public void animateTo(PointF point, MovingObjectCallback callback) {
        this.destination = point;
        this.callback = callback;
        // Defaults for a move right with y growing; the checks below flip them.
        this.movingLeft = false;
        this.movingUp = true;
        startNotified = false;
        watchNotified = false;

        float dx = point.x - this.getX();
        float dy = point.y - this.getY();

        // Giving the longer axis 1 keeps both axes arriving together, so the path is a straight
        // line; for dx=300 and dy=-100, velocityY starts as 1/3.
        if(Math.abs(dx) > Math.abs(dy)){
            velocityX = 1;
            velocityY = Math.abs(dy/dx);
        }
        else {
            velocityY = 1;
            velocityX = Math.abs(dx / dy);
        }

        // The signs are applied after the magnitudes, since the ratios were taken with Math.abs.
        if(point.x < this.getX()){
            velocityX *= -1;
            movingLeft = true;
        }

        if(point.y < this.getY()){
            velocityY *= -1;
            movingUp = false;
        }

        animating = true;
    }

    public boolean isAnimating(){
        return animating;
    }

    public void moveTo(Waypoint waypoint){
        PointF point = new PointF();
        point.x = waypoint.getCoordinates()[0].floatValue();
        point.y = waypoint.getCoordinates()[1].floatValue();

        moveTo(point);
    }

    /**
     * Null is ignored and leaves the state unchanged. Setting destination to the point makes the
     * next draw run its arrival branch; clearing callback keeps a pending animateTo from being
     * notified, while watchCallback stays.
     */
    public void moveTo(PointF point){
        if(point != null){
            this.setX(point.x);
            this.setY(point.y);
            destination = point;
            callback = null;
            animating = false;
        }
    }

    public static float convertPixelsToDp(float px){
        // Uses the system display metrics rather than a Context; at 480 dpi the divisor is 3, so
        // 90 px becomes 30 dp.
        return px / (Resources.getSystem().getDisplayMetrics().densityDpi / 160f);
    }
    
    //endregion ------------------------------------------------------------------------------------
}
