/*
 * Builds an icon from several shape drawables drawn as one. draw paints each child shape in the
 * order it was added, and setVisible pushes its flag down to every child. setIconStyle gives each
 * child the style that its class name maps to. Shapes added after these setters run keep their own
 * values until the setters are called again.
 */
package com.zentario.jmapandroidsdk.rendering_engine.drawables;

import android.graphics.Canvas;

import com.zentario.jmapandroidsdk.styles.JIconStyle;

import java.util.ArrayList;

public class JIconDrawable extends JDrawable {

    private ArrayList<JShapeDrawable> shapeDrawables;
    private JIconStyle iconStyle;
    private int waypointId;

    public JIconDrawable(){
        initDefaults();
    }

    /**
     * The list must exist before setVisible runs, because the overridden setVisible walks it.
     * Reversing these steps would throw NullPointerException.
     */
    private void initDefaults(){
        shapeDrawables = new ArrayList<>();
        setScale(1.0f);
        setVisible(true);
        setHeadsUp(true);
        setCounterScale(true);
    }

    public void addShapeDrawable(JShapeDrawable shapeDrawable){
        shapeDrawables.add(shapeDrawable);
    }

    public ArrayList<JShapeDrawable> getShapeDrawables() {
        return shapeDrawables;
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);

        for(JShapeDrawable drawable : shapeDrawables){
            drawable.setVisible(visible);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for(JShapeDrawable shapeDrawable : shapeDrawables){
            shapeDrawable.draw(canvas);
        }
    }

    public JIconStyle getIconStyle() {
        return iconStyle;
    }

    /**
     * Only children whose class name is set and found in the icon style are restyled. The rest
     * keep their current style.
     */
    public void setIconStyle(JIconStyle iconStyle) {
        this.iconStyle = iconStyle;

        for(JShapeDrawable shapeDrawable : shapeDrawables){
            if(shapeDrawable.getClassName() != null){
                if(iconStyle.getStyle(shapeDrawable.getClassName()) != null){
                    shapeDrawable.setStyle(iconStyle.getStyle(shapeDrawable.getClassName()));
                }
            }
        }
    }

    public int getWaypointId() {
        return waypointId;
    }

    public void setWaypointId(int waypointId) {
        this.waypointId = waypointId;
    }
}
