/*
 * Base type for items a map layer draws. It holds position, size, rotation, scale, clip and
 * orientation flags, a bounds rectangle and a string-keyed metadata map. Its draw does nothing, so
 * subclasses supply the painting. The constructor creates only the metadata map; every other field
 * starts at zero, false or null until a subclass or caller sets it, as the icon, shape and text
 * drawables do in their init methods.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.HashMap;

public class JDrawable {

    private int id;
    private String className;
    private float x;
    private float y;
    private float width;
    private float height;
    private boolean headsUp;
    private boolean flipHeadsUp;
    private float rotation;
    private boolean clipped;
    private RectF bounds;
    private boolean visible;
    private boolean counterScaling;
    private float scale;

    /**
     * Each name maps to an array of values. Calling setMetaData with a name that already exists
     * replaces the whole array.
     */
    private HashMap<String, Object[]> allMetaData;

    public JDrawable() {
        allMetaData = new HashMap<>();
    }

    public HashMap<String, Object[]> getAllMetaData() {
        return allMetaData;
    }

    /**
     * Replaces the map object itself, so later getMetaData and setMetaData calls read and write
     * the map passed in. Passing null makes those calls throw NullPointerException.
     */
    public void setAllMetaData(HashMap<String, Object[]> allMetaData) {
        this.allMetaData = allMetaData;
    }

    /**
     * Returns null when nothing was stored under the name.
     */
    public Object[] getMetaData(String name){
        return allMetaData.get(name);
    }

    public void setMetaData(String name, Object[] values){
        allMetaData.put(name, values);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public boolean isHeadsUp() {
        return headsUp;
    }

    public void setHeadsUp(boolean headsUp) {
        this.headsUp = headsUp;
    }

    public boolean isFlipHeadsUp() {
        return flipHeadsUp;
    }

    public void setFlipHeadsUp(boolean flipHeadsUp) {
        this.flipHeadsUp = flipHeadsUp;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public boolean isClipped() {
        return clipped;
    }

    public void setClipped(boolean clipped) {
        this.clipped = clipped;
    }

    public RectF getBounds() {
        return bounds;
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCounterScaling() {
        return counterScaling;
    }

    /**
     * Sets the flag that isCounterScaling reads; the two names differ but share one field.
     */
    public void setCounterScale(boolean counterScaling) {
        this.counterScaling = counterScaling;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * A bare JDrawable, such as one in a layer's custom list, paints nothing when this is called.
     */
    public void draw(Canvas canvas){
        // Override function
    }
}
