package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.zentario.jmapandroidsdk.jcore.JMemoryManager;
import com.zentario.jmapandroidsdk.rendering_engine.MapLayer;
import com.zentario.jmapandroidsdk.rendering_engine.MatrixUtils;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  Map drawable contains all of the elements in the map.
 *
 *  This is the class that is responsible for containing all of the layers / elements
 *  for a given level.
 */
public class MapDrawable {
    //The maximum number of time stamps kept for the frames per second calculation.
    private final int frameSampleCount = 100;
    private final double nanosPerSecond = 1000000000.0;

    //The unique id for the map drawable.
    private int id;

    //The level of map drawable.
    private int level;

    //The width and height values that was passed to the map drawable.
    private float width;
    private float height;

    private boolean active;

    private PointF tempPoint = new PointF();

    // Values reused across draw calls
    private float textHeightPx;
    private float textWidthPx;
    private float boxHeightPx;
    private float boxWidthPx;
    private float labelCenterX;
    private float labelCenterY;
    private float imageLabelSize;
    private float bitmapScale;
    private float iconScale;

    //The maximum bitmap width a bitmap should be changed to during rendering.
    private float maxBitmapWidth = 175;

    //The fully rendered unit layer
    private Bitmap unitBitmap;
    private PointF unitOrigin;
    //The list containing all of the current map layers.
    private List<MapLayer> mapLayers = new CopyOnWriteArrayList<MapLayer>();

    //The list containing all of the time stamps for each draw cycle.
    private LinkedList<Long> frameTimestamps = new LinkedList<Long>() {
        { //initializer
            this.add(System.nanoTime());
        }
    };

    private Bitmap backgroundImage;
    private Rect backgroundSourceRect, backgroundDestRect;

    /**
     * Instantiates a new map drawable by passing in its width and height.
     * @param width The width of the map drawable.
     * @param height The height of the map drawable.
     * @param active Whether the map is currently active
     */
    public MapDrawable(float width, float height, boolean active){
        this.width = width;
        this.height = height;
        this.active = active;
    }

    /**
     * Whether the map is currently active
     * @return active status
     */
    public boolean isActive(){ return this.active; }

    /**
     * Gets the width of the map drawable.
     * @return the width of the map drawable.
     */
    public float getWidth(){ return this.width; }

    /**
     * Gets the height of the map drawable.
     * @return The height of the map drawable.
     */
    public float getHeight(){ return this.height; }

    /**
     * Gets the unique id for the current map drawable.
     * @return The integer representation of the id.
     */
    public synchronized int getId(){ return this.id; }

    /**
     * Sets the unique id for the current map drawable.
     * @param id the integer representation of the id.
     */
    public synchronized void setId(int id){ this.id = id; }

    /**
     * Gets the level of the map drawable.
     * @return The level the map drawable is on.
     */
    public synchronized int getLevel(){ return this.level; }

    /**
     * Sets the level for the map drawable.
     * @param level The level the map drawable is on.
     */
    public synchronized void setLevel(int level){ this.level = level; }

    /**
     * Adds a map layer drawable to the current map drawable.
     * @param mapLayer The instance of the map layer to add to the map drawable.
     */
    public synchronized void addMapLayer(MapLayer mapLayer){
        this.mapLayers.add(mapLayer);
    }

    /**
     * Gets all of the map layers in a list.
     * @return A list containing all of the map layers.
     */
    public synchronized List<MapLayer> getAllMapLayers(){
        return this.mapLayers;
    }

    /**
     * Gets the map layer with the corresponding layer name.
     * @param layerName The name of the layer you want to get.
     * @return The MapLayer that is associated with the layer name you passed in.
     */
    public synchronized MapLayer getMapLayer(String layerName){

        MapLayer resultLayer = null;

        for(MapLayer mapLayer : this.mapLayers){
            if(mapLayer.getLayerName() != null && mapLayer.getLayerName().equalsIgnoreCase(layerName)){
                resultLayer = mapLayer;
                break;
            }
        }

        return resultLayer;
    }

    // This is where the main rendering happens each frame
    /**
     * The draw method that is used to draw the canvas for this rendering engine.
     * @param canvas The canvas instance that is used to draw each element.
     * @param metrics The display metrics used to convert dimensions.
     * @param scaleX The current scale of the map.
     * @param rotation The current rotation of the map in degrees.
     * @param scaleThreshold The scale threshold used to decide whether the rendered unit bitmap is drawn.
     */
    public synchronized void draw(Canvas canvas, DisplayMetrics metrics, float scaleX, float rotation,
                                  float scaleThreshold) {
        //First draw the background image
        if(backgroundImage != null){
            canvas.drawBitmap(backgroundImage, backgroundSourceRect, backgroundDestRect, null);
        }
        //Sort the map layers
        sortMapLayers();

        // Called once per frame to record a timestamp. The returned rate is passed to moving objects.
        int fps = calculateFps();

        for (MapLayer mapLayer : getAllMapLayers()) {
            //Draw shape drawable elements.
            //Check if map layer is visible
            if (mapLayer.isVisible()) {
                // The cached unit bitmap replaces drawing each Units shape, but only below twice
                // the scale threshold. Above that, shapes are drawn individually so they stay
                // sharp. The name match ignores case, and this assumes the bitmap and unitOrigin
                // were set together by renderUnitBitmap.
                if(this.unitBitmap != null && scaleX < (scaleThreshold * 2)
                        && mapLayer.getLayerName().equalsIgnoreCase("Units")){
                    //Draw the unit layer if we have rendered it
                    canvas.drawBitmap(this.unitBitmap, this.unitOrigin.x, this.unitOrigin.y, null);
                }else{

                    for (JShapeDrawable shape : mapLayer.getShapeDrawables()) {
                        //Check if shape is visible
                        if (!shape.isVisible() || shape.isClipped()) continue;
                        //Check if the shape drawable has anti text scale
                        if (shape.isCounterScaling()) {
                            canvas.save();

                            // Scaling by 2/scaleX around the shape center cancels the map zoom.
                            // Example: at scaleX 4 the shape draws at half size, so it looks
                            // constant on screen. Its size is equal to the unscaled size when
                            // scaleX is 2.
                            canvas.scale(2 / scaleX, 2 / scaleX,
                                    shape.getBounds().centerX(), shape.getBounds().centerY());
                            shape.draw(canvas);
                            canvas.restore();
                        } else {
                            shape.draw(canvas);
                        }
                    }
                }

                //Draw text drawable elements.
                for (JTextDrawable text : mapLayer.getTextDrawables()) {
                    //Check if text is visible
                    if (!text.isVisible() || text.isClipped()) continue;

                    if (mapLayer.getLayerName().equalsIgnoreCase("Text-Unit-Labels")) {
                        // Every text in this layer must carry "lbox-shape" metadata. A missing
                        // entry throws before the null check on the element is reached.
                        JShapeDrawable labelShape = (JShapeDrawable)(text.getMetaData("lbox-shape")[0]);

                        if (labelShape != null) {
                            // A box taller than it is wide is treated as vertical: the text is
                            // turned 90 degrees, and the fit test compares text height against box
                            // width.
                            if (labelShape.getHeight() > labelShape.getWidth()) {
                                // This is the text label case where the text is always vertically placed
                                this.textHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        text.getTextBounds().height(), metrics);
                                this.textWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        text.getTextBounds().width(), metrics);

                                this.boxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        labelShape.getHeight(), metrics);
                                this.boxWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        labelShape.getWidth(), metrics);

                                // The text structure has a word wrap flag that lets us know how to render the text
                                if(text.isWordWrap()){
                                    // We render the text without scale
                                    tempPoint.set(
                                            labelShape.getX() + labelShape.getWidth(),
                                            labelShape.getY() + labelShape.getHeight());

                                    // Center of box shape
                                    this.labelCenterX = (labelShape.getX() + tempPoint.x) / 2;
                                    this.labelCenterY = (labelShape.getY() + tempPoint.y) / 2;

                                    canvas.save();

                                    // Adjusting the rotation direction for the side of the map
                                    float rotationDegrees = 0;
                                    // Map rotations outside -90..90 would show the text upside
                                    // down, so it is turned 180 degrees about the box center.
                                    if ((rotation < -90 || rotation > 90)) {
                                        // Backward case adjustment
                                        rotationDegrees += 180;
                                    }

                                    canvas.rotate(rotationDegrees, this.labelCenterX, this.labelCenterY);

                                    // TODO: Find a more efficient way to word wrap
                                    // Word wrap iteratively
                                    if (text.getTextBounds().width() > boxWidthPx
                                            && text.getText().split(" ").length > 0) {

                                        float offset = this.labelCenterY
                                                - ((text.getText().split(" ").length * text.getTextBounds().height()) / 2);

                                        for (String word : text.getText().split(" ")) {
                                            offset += text.getTextBounds().height();
                                            canvas.drawText(word, this.labelCenterX, offset, text.getStyle());
                                        }
                                    } else {
                                        text.setX(this.labelCenterX);
                                        text.setY(this.labelCenterY);
                                        text.draw(canvas);
                                    }

                                    canvas.restore();
                                }else {

                                    // Draws only if the counter-scaled text fits the rotated box.
                                    // Text height is checked against box width and text width
                                    // against box height. Otherwise the label is skipped entirely.
                                    if ((this.textHeightPx / scaleX < this.boxWidthPx)
                                            && (this.textWidthPx / scaleX < this.boxHeightPx)) {

                                        // Scale the text by this and keep it from resizing
                                        // TODO: Update this with the updated counter scale value
                                        float roughScaleX, roughScaleY;
                                        // 1/scaleX cancels the zoom, so text keeps a constant
                                        // screen size. Example: at scaleX 2 text is drawn at half
                                        // scale.
                                        roughScaleX = roughScaleY = 1 / scaleX;

                                        tempPoint.set(
                                                labelShape.getX() + labelShape.getWidth(),
                                                labelShape.getY() + labelShape.getHeight());

                                        float transRotDgrs = 0;
                                        // The box's own rotation comes from its "transform"
                                        // matrix, when there is one. It is combined with the map
                                        // rotation to decide which way the text should read.
                                        if (labelShape.getMetaData("transform") != null) {
                                            transRotDgrs = MatrixUtils.getRotDgrs(
                                                    (Matrix) labelShape.getMetaData("transform")[0]);
                                        }

                                        // Center of box shape
                                        this.labelCenterX = (labelShape.getX() + tempPoint.x) / 2;
                                        // The center is shifted by half the scaled text height so
                                        // the baseline-drawn text sits centered across the box.
                                        this.labelCenterX += ((text.getTextBounds().height() * roughScaleX) / 2);
                                        this.labelCenterY = (labelShape.getY() + tempPoint.y) / 2;

                                        canvas.save();
                                        canvas.scale(roughScaleX, roughScaleY, this.labelCenterX, this.labelCenterY);

                                        // Adjusting the rotation direction for the side of the map
                                        float textRotationDegrees = transRotDgrs;

                                        float normalizedRotation = normalizeAngle(transRotDgrs + rotation);

                                        // The text is rotated -90 or +90 depending on which half
                                        // circle the combined angle falls in, so it always reads
                                        // upward. A normalized angle of exactly 360 matches
                                        // neither branch, and the text then gets no rotation.
                                        if (normalizedRotation >= 0 && normalizedRotation <= 180) {
                                            // Normal angle case
                                            textRotationDegrees -= 90;
                                            canvas.rotate(textRotationDegrees,
                                                    this.labelCenterX, this.labelCenterY);
                                        } else if ((normalizedRotation > 180 && normalizedRotation < 360))  {
                                            // Backward case adjustment
                                            textRotationDegrees += 90;
                                            // Fix center values
                                            this.labelCenterX = (labelShape.getX() + tempPoint.x) / 2;
                                            this.labelCenterX += text.getTextBounds().height() / 2.0f;

                                            canvas.rotate(textRotationDegrees,
                                                    this.labelCenterX, this.labelCenterY);
                                        }

                                        text.setX(this.labelCenterX);
                                        text.setY(this.labelCenterY);
                                        text.draw(canvas);

                                        canvas.restore();
                                    }
                                }

                            } else {
                                // This is the text label case where the text is always horizontally placed
                                this.textHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        text.getTextBounds().height(), metrics);
                                this.textWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        text.getTextBounds().width(), metrics);

                                this.boxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        labelShape.getHeight(), metrics);
                                this.boxWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                        labelShape.getWidth(), metrics);

                                if(text.isWordWrap()){
                                    // We render the text without scale because the shape is left-right oriented
                                    tempPoint.set(
                                            labelShape.getX() + labelShape.getWidth(),
                                            labelShape.getY() + labelShape.getHeight());

                                    // Center of box shape
                                    this.labelCenterX = (labelShape.getX() + tempPoint.x) / 2;
                                    // Scale and account for text height drawing
                                    this.labelCenterY = (labelShape.getY() + tempPoint.y) / 2;
                                    // For horizontal boxes the vertical center is moved down by
                                    // half the scaled text height, because text is drawn from its
                                    // baseline.
                                    this.labelCenterY += (text.getTextBounds().height() * (1 / scaleX)) / 2;

                                    canvas.save();

                                    // Adjusting the rotation direction for the side of the map
                                    float rotationDegrees = 0;
                                    if ((rotation < -90 || rotation > 90)) {
                                        // Backward case adjustment
                                        rotationDegrees += 180;
                                    }

                                    canvas.rotate(rotationDegrees, this.labelCenterX, this.labelCenterY);

                                    // TODO: Find a more efficient way to word wrap
                                    // Word wrap iteratively
                                    if (text.getTextBounds().width() > boxWidthPx
                                            && text.getText().split(" ").length > 0) {

                                        float offset = this.labelCenterY
                                                - ((text.getText().split(" ").length * text.getTextBounds().height()) / 2);

                                        for (String word : text.getText().split(" ")) {
                                            offset += text.getTextBounds().height();
                                            canvas.drawText(word, this.labelCenterX, offset, text.getStyle());
                                        }
                                    } else {
                                        text.setX(this.labelCenterX);
                                        text.setY(this.labelCenterY);
                                        text.draw(canvas);
                                    }

                                    canvas.restore();
                                }else {

                                    // Horizontal fit test: the counter-scaled text height and
                                    // width must each be smaller than the matching box dimension.
                                    if ((this.textHeightPx / scaleX < this.boxHeightPx)
                                            && (this.textWidthPx / scaleX < this.boxWidthPx)) {

                                        // Scale the text by this and keep it from resizing
                                        // TODO: Update this with the updated counter scale value
                                        float roughScaleX, roughScaleY;
                                        roughScaleX = roughScaleY = 1 / scaleX;

                                        tempPoint.set(
                                                labelShape.getX() + labelShape.getWidth(),
                                                labelShape.getY() + labelShape.getHeight());

                                        float transRotDgrs = 0;
                                        if (labelShape.getMetaData("transform") != null) {
                                            transRotDgrs = MatrixUtils.getRotDgrs(
                                                    (Matrix) labelShape.getMetaData("transform")[0]);
                                        }

                                        // Center of box shape
                                        this.labelCenterX = (labelShape.getX() + tempPoint.x) / 2;
                                        this.labelCenterY = (labelShape.getY() + tempPoint.y) / 2;
                                        this.labelCenterY += ((text.getTextBounds().height() * roughScaleX) / 2);

                                        canvas.save();

                                        canvas.scale(roughScaleX, roughScaleY, this.labelCenterX, this.labelCenterY);

                                        // Adjusting the rotation direction for the side of the map
                                        float textRotationDegrees = transRotDgrs;

                                        // Allow for some overlap in the determination
                                        if (((rotation >= 90 && rotation <= 180) || ((rotation <= -90) && (rotation > -180)))) {
                                            // We want to make sure the upside is down by accounting for the text height
                                            this.labelCenterY = (labelShape.getY() + tempPoint.y) / 2;
                                            this.labelCenterY -= text.getTextBounds().height() / 2.0f;
                                        }

                                        float normalizedRotation = normalizeAngle(transRotDgrs + rotation);

                                        // A combined angle from 90 to 270 would read upside down,
                                        // so the text is flipped 180 degrees.
                                        if (normalizedRotation >= 90 && normalizedRotation <= 270) {
                                            // Adjust for auto rotation case from pixel rotation
                                            textRotationDegrees += 180;
                                        }

                                        canvas.rotate(textRotationDegrees,
                                                this.labelCenterX, this.labelCenterY);

                                        text.setX(this.labelCenterX);
                                        text.setY(this.labelCenterY);
                                        text.draw(canvas);

                                        canvas.restore();
                                    }
                                }
                            }
                        }
                    }else{
                        // Combined angle of the text plus the map. It is read only by the
                        // flip-heads-up branch.
                        float drawableCorotation = normalizeAngle(text.getRotation() + rotation);
                        canvas.save();

                        if (text.isCounterScaling()) {
                            canvas.scale(2 / scaleX, 2 / scaleX,
                                    text.getX(), text.getY());
                        }

                        if (text.isHeadsUp()) {
                            // Heads-up elements are turned by minus the map rotation so they
                            // always face up on screen.
                            canvas.rotate(rotation * -1, text.getX(), text.getY());
                        }else if(text.isFlipHeadsUp()){
                            int rotationOffset = 0;
                            // Flips the element 180 degrees when its combined angle would leave it
                            // upside down. Both ends, 90 and 270, flip.
                            if(drawableCorotation >= 90 && drawableCorotation <= 270){
                                //We don't want the text to be upside down
                                rotationOffset = 180;
                            }
                            canvas.rotate(text.getRotation() + rotationOffset, text.getX(), text.getY());
                        }else if(text.getRotation() != 0){
                            canvas.rotate(text.getRotation(), text.getX(), text.getY());
                        }

                        text.draw(canvas);
                        canvas.restore();
                    }
                }

                //Draw bitmap drawable elements.
                for (JBitmapDrawable bitmap : mapLayer.getBitmapDrawables()) {
                    //Check if bitmap is visible
                    if (!bitmap.isVisible() || bitmap.isClipped()) continue;

                    if (mapLayer.getLayerName().equalsIgnoreCase("Image-Unit-Labels")) {
                        // Like text labels, image labels require "lbox-shape" metadata; an entry
                        // missing at index 0 fails here.
                        JShapeDrawable labelShape = (JShapeDrawable)(bitmap.getMetaData("lbox-shape")[0]);

                        // Effective scale: quality factor times bitmap scale times 0.5/scaleX.
                        // Example: quality 1, scale 1, scaleX 2 gives 0.25.
                        float calculatedScale = (JMemoryManager.getInstance().getQualityFactor() *
                                bitmap.getScale())
                                * (0.5f / scaleX);

                        this.bitmapScale = calculatedScale * bitmap.getBitmap().getWidth();
                        this.imageLabelSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                this.bitmapScale, metrics);
                        this.boxHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                labelShape.getHeight(), metrics);
                        this.boxWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                labelShape.getWidth(), metrics);

                        // An image label is drawn only if its on-screen size fits inside both
                        // dimensions of its box.
                        if ((this.imageLabelSize < this.boxWidthPx) &&
                                (this.imageLabelSize < this.boxHeightPx)) {

                            this.tempPoint.set(labelShape.getX() + labelShape.getWidth() / 2,
                                    labelShape.getY() + labelShape.getHeight() / 2);

                            canvas.save();

                            if (bitmap.isCounterScaling()) {
                                float finalScale = 0.5f / scaleX * JMemoryManager.getInstance().getQualityFactor();
                                canvas.scale(finalScale,
                                        finalScale,
                                        this.tempPoint.x, this.tempPoint.y);
                            }
                            bitmap.draw(canvas);
                            canvas.restore();
                        }

                    }else {
                        // Projected on-screen width in pixels. It is clamped to maxBitmapWidth,
                        // then divided by the bitmap width to turn it back into a scale factor.
                        // Example: a 500-pixel-wide bitmap with a 250 projection becomes 175/500 =
                        // 0.35.
                        this.bitmapScale = (JMemoryManager.getInstance().getQualityFactor() *
                                bitmap.getScale()) * (0.5f / scaleX) * bitmap.getBitmap().getWidth();

                        if (this.bitmapScale > maxBitmapWidth) {
                            this.bitmapScale = maxBitmapWidth;
                        }

                        this.bitmapScale = this.bitmapScale / bitmap.getBitmap().getWidth();

                        canvas.save();

                        if (bitmap.isCounterScaling()) {
                            canvas.scale(this.bitmapScale, this.bitmapScale,
                                    (bitmap.getX() + (this.bitmapScale / 2)),
                                    (bitmap.getY() + (this.bitmapScale / 2)));
                        } else {
                            //Need to override scale for non anti text bitmaps.
                            this.bitmapScale = JMemoryManager.getInstance().getQualityFactor() *
                                    bitmap.getScale() * 0.03f;

                            canvas.scale(this.bitmapScale, this.bitmapScale,
                                    (bitmap.getX() + (this.bitmapScale / 2)),
                                    (bitmap.getY() + (this.bitmapScale / 2)));
                        }

                        if (bitmap.isHeadsUp()) {
                            canvas.rotate(rotation * -1,
                                    bitmap.getX() + (this.bitmapScale / 2),
                                    bitmap.getY() + (this.bitmapScale / 2));
                        }else if(bitmap.isFlipHeadsUp()){
                            int rotationOffset = 0;
                            // Unlike text, only the map rotation decides the flip here; the
                            // bitmap's own rotation is ignored.
                            float drawableCorotation = normalizeAngle(rotation);

                            if(drawableCorotation >= 90 && drawableCorotation <= 270){
                                //We don't want the bitmap to be upside down
                                rotationOffset = 180;
                            }
                            canvas.rotate(bitmap.getRotation() + rotationOffset, bitmap.getX(), bitmap.getY());
                        }else if(bitmap.getRotation() != 0){
                            canvas.rotate(bitmap.getRotation(),
                                    (bitmap.getX() + (this.bitmapScale / 2)),
                                    (bitmap.getY() + (this.bitmapScale / 2)));
                        }

                        bitmap.draw(canvas);

                        canvas.restore();
                    }
                }

                //Draw wayfind drawable elements.
                for (JWayfindDrawable JWayfindDrawable : mapLayer.getWayfindDrawables()) {
                    //Check if wayfind drawable is visible
                    if (!JWayfindDrawable.isVisible()) continue;
                    //Draw the wayfind drawable
                    JWayfindDrawable.draw(canvas);
                }

				//Draw moving object drawable elements.
				for (MovingObject movingObject : mapLayer.getMovingObjects()){
					//Check if moving object drawable is visible
					if (!movingObject.isVisible()) continue;
					//Draw the moving object.
                    tempPoint.set(movingObject.getX(), movingObject.getY());

					canvas.save();

                    //Heads up rotation override.
                    if (movingObject.isHeadsUp()) {
                        canvas.rotate(rotation * -1,
                                tempPoint.x + (movingObject.getWidth() / 2),
                                tempPoint.y + (movingObject.getHeight() / 2));
                    }else if(movingObject.getRotation() != 0){
                        canvas.rotate(movingObject.getRotation(),
                                tempPoint.x + (movingObject.getWidth() / 2),
                                tempPoint.y + (movingObject.getHeight() / 2));
                    }

					// The frame rate computed once for this frame is passed to each moving object;
					// the first frame after a pause measures no time yet, so 60 is assumed there.
					movingObject.draw(canvas, scaleX, fps > 0 ? fps : 60);
					canvas.restore();
				}

                //Draw icon drawable elements.
                for (JIconDrawable icon : mapLayer.getIconDrawables()) {
                    //Check if icon drawable is visible
                    if (!icon.isVisible() || icon.isClipped()) continue;
                    //Draw the icon.
                    canvas.save();

                    // Starts at 1 so the icon's own scale alone applies when it is not
                    // counter-scaled.
                    float scaleOverride = 1.0f;

                    if (icon.isCounterScaling()) {
                        scaleOverride = 2 / scaleX;
                    }

                    scaleOverride *= icon.getScale();
                    this.iconScale = scaleOverride;
                    canvas.scale(this.iconScale, this.iconScale,
                            (icon.getX() + (icon.getWidth() / 2)),
                            (icon.getY() + (icon.getHeight() / 2)));

                    if (icon.isHeadsUp()) {
                        canvas.rotate(rotation * -1,
                                icon.getX() + (icon.getWidth() / 2),
                                icon.getY() + (icon.getHeight() / 2));
                    }else if(icon.isFlipHeadsUp()){
                        //Keep the rotation of this element upright
                        int rotationOffset = 0;

                        // Icons flip based on the raw map rotation in -90..90, not a normalized
                        // combined angle, so rotations beyond ±180 are judged differently.
                        if(rotation >= -90 && rotation <= 90){
                            //Don't flip the element
                            canvas.rotate(icon.getRotation(),
                                    icon.getX() + (icon.getWidth() / 2),
                                    icon.getY() + (icon.getHeight() / 2));
                        }else{
                            rotationOffset = 180;
                            //Flip the element by 180 degrees.
                            canvas.rotate(icon.getRotation() + rotationOffset,
                                    icon.getX() + (icon.getWidth() / 2),
                                    icon.getY() + (icon.getHeight() / 2));
                        }
                    }else if(icon.getRotation() != 0){
                        canvas.rotate(icon.getRotation(),
                                icon.getX() + (icon.getWidth() / 2),
                                icon.getY() + (icon.getHeight() / 2));
                    }

                    icon.draw(canvas);

                    canvas.restore();
                }

                //Draw view drawable elements.
                for (View view : mapLayer.getViews()) {
                    canvas.save();
                    // Views are positioned through their layout left and top, translated into map
                    // space.
                    canvas.translate(view.getLeft(), view.getTop());
                    if(view.getRotation() != 0){
                        // The pivot is the horizontal center and the full measured height, so the
                        // view rotates about its bottom-center point.
                        canvas.rotate(view.getRotation(),
                                view.getMeasuredWidth() / 2, view.getMeasuredHeight());
                        view.draw(canvas);
                    }else{
                        view.draw(canvas);
                    }
                    canvas.restore();
                }

                //Draw custom drawable elements.
                for(JDrawable customDrawable : mapLayer.getCustomDrawables()){
                    //Check if custom drawable is visible
                    if (customDrawable.isVisible()) {
                        //Draw the drawable.
                        this.iconScale = 2 / scaleX;
                        canvas.save();

                        if (customDrawable.isCounterScaling()) {
                            canvas.scale(this.iconScale, this.iconScale,
                                    customDrawable.getX(),
                                    customDrawable.getY());
                        }

                        if (customDrawable.isHeadsUp()) {
                            canvas.rotate(rotation * -1,
                                    customDrawable.getX(),
                                    customDrawable.getY());
                        }else if(customDrawable.getRotation() != 0){
                            canvas.rotate(customDrawable.getRotation(),
                                    customDrawable.getX(),
                                    customDrawable.getY());
                        }

                        customDrawable.draw(canvas);
                        canvas.restore();
                    }
                }
            }
        }
    }

    /**
     * This function calculates the current frames per second for the rendering
     * at any given moment.
     * @return The frames per second.
     */
    private int calculateFps() {
        long now = System.nanoTime();

        // After a pause in drawing (another floor was shown, or the map was made and not yet
        // shown) the sample starts again, so the pause does not count as frame time.
        if (now - frameTimestamps.getLast() > this.nanosPerSecond) {
            frameTimestamps.clear();
            frameTimestamps.add(now);
        }

        //Calculate the number of seconds passed based off the time in nanoseconds.
        double secondsPassed = (now - frameTimestamps.getFirst()) / this.nanosPerSecond;
        frameTimestamps.addLast(now);

        //Keep only the most recent time stamps.
        if (frameTimestamps.size() > this.frameSampleCount) {
            frameTimestamps.removeFirst();
        }

        // The count includes the timestamp just added, so it is one more than the number of
        // intervals measured. Example: 100 stamps spanning 2 seconds report 50. Returns 0 when no
        // time has passed, which avoids dividing by zero.
        return (secondsPassed > 0) ? (int)Math.round((frameTimestamps.size()) / secondsPassed) : 0;
    }

    /**
     * Sorts the map layers stored in the current map drawable.
     */
    public synchronized void sortMapLayers(){
        // Sorts a snapshot array, then swaps it back in with clear and addAll. Between those two
        // calls the list is briefly empty, so a reader outside this lock can see no layers.
        // Callers that hold this monitor see the full sorted list.
        List mapLayerList = Arrays.asList(mapLayers.toArray());

        Collections.sort(mapLayerList, new Comparator() {
            @Override
            public int compare(Object elem1, Object elem2) {
                MapLayer newMapLayer1 = (MapLayer) elem1;
                MapLayer newMapLayer2 = (MapLayer) elem2;

                // Subtraction compare: zIndex values far enough apart to overflow int would give
                // the wrong sign. Collections.sort is stable, so layers with equal zIndex keep
                // their insertion order.
                return newMapLayer1.getzIndex() - newMapLayer2.getzIndex();
            }
        });

        mapLayers.clear();
        mapLayers.addAll(mapLayerList);
    }

    /**
     * Retrieve the bitmap object for this layer
     * @return the fully rendered unit Bitmap
     */
    public Bitmap getUnitBitmap(){ return this.unitBitmap;}

    /**
     * Render the unit layer based on a give bitmap size
     * @param bmpSize the rectangle holding the dimension information of the unit layer
     */
    public void renderUnitBitmap(RectF bmpSize){

        // An empty bounds rect clears the cached bitmap so draw falls back to drawing each shape,
        // since createBitmap rejects zero sizes. unitOrigin keeps its old value.
        if(bmpSize.width() == 0 || bmpSize.height() == 0){
            this.unitBitmap = null;
        }else {

            this.unitOrigin = new PointF(bmpSize.left, bmpSize.top);

            Matrix translateMatrix = new Matrix();
            // Shapes are moved so that the bounds origin lands at bitmap pixel (0,0). draw puts
            // them back by drawing the bitmap at unitOrigin.
            translateMatrix.postTranslate(-bmpSize.left, -bmpSize.top);

            Matrix invertedTransformation = new Matrix(translateMatrix);
            // Inverting in place yields the translation back. It is applied after drawing so each
            // shared Path is returned to map coordinates. Float rounding may leave tiny drift over
            // repeated renders.
            invertedTransformation.invert(invertedTransformation);

            // Create the bitmap
            this.unitBitmap = Bitmap.createBitmap(
                    Math.round(bmpSize.width()), Math.round(bmpSize.height()), Bitmap.Config.ARGB_8888);
            Canvas unitCanvas = new Canvas(this.unitBitmap);

            // The layer is looked up by name, ignoring case. Without a Units layer the bitmap
            // stays transparent, and draw still uses it in place of that layer's shapes.
            MapLayer mapLayer = getMapLayer("Units");

            if(mapLayer != null) {
                // Draw unit shape drawable elements, translated to the bitmap origin.
                for (JShapeDrawable shape : mapLayer.getShapeDrawables()) {
                    // Check if the shape is visible
                    if (shape.isVisible()) {
                        shape.getPath().transform(translateMatrix);
                        shape.draw(unitCanvas);
                        shape.getPath().transform(invertedTransformation);
                    }
                }
            }
        }

    }

    /**
     * Gets the bitmap representing the background image of the map.
     * @return bitmap of the background image.
     */
    public Bitmap getBackgroundImage() {
        return this.backgroundImage;
    }

    /**
     * Sets the bitmap for the background image of the map.
     * @param backgroundImage bitmap for the background image
     */
    public void setBackgroundImage(Bitmap backgroundImage) {
        if(backgroundImage != null) {
            backgroundSourceRect = new Rect();
            backgroundSourceRect.top = 0;
            backgroundSourceRect.left = 0;
            backgroundSourceRect.right = backgroundImage.getWidth();
            backgroundSourceRect.bottom = backgroundImage.getHeight();

            backgroundDestRect = new Rect();
            backgroundDestRect.top = 0;
            backgroundDestRect.left = 0;
            // The background is stretched to the size given at construction. Its aspect ratio is
            // not preserved, and fractions are truncated.
            backgroundDestRect.right = (int)width;
            backgroundDestRect.bottom = (int)height;
        }
        this.backgroundImage = backgroundImage;
    }

    /**
     * The result lies in 0..360 inclusive: 360 itself is kept and not folded to 0. The loops run
     * once per full turn, so very large angles take many iterations.
     */
    private float normalizeAngle(float degree){
        float outDeg = degree;

        while(outDeg < 0){
            outDeg = outDeg + 360;
        }

        while (outDeg > 360){
            outDeg = outDeg - 360;
        }

        return outDeg;
    }
}
