/*
 * Holds one named layer of map content, split by kind into separate lists. addComponent and
 * removeComponent check the runtime type of the object and send it to the matching list. Each list
 * is guarded by its own lock. Most getters return array snapshots taken under that lock, but
 * moving objects and custom drawables come back as the live lists. Visibility, z-index and
 * interactivity are plain fields that the lists never consult.
 */
package com.zentario.jmapandroidsdk.rendering_engine;

import android.view.View;

import com.zentario.jmapandroidsdk.rendering_engine.drawables.JBitmapDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JIconDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JShapeDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JTextDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.drawables.JWayfindDrawable;
import com.zentario.jmapandroidsdk.rendering_engine.moving_objects.MovingObject;

import java.util.ArrayList;

public class MapLayer{

    /**
     * Layer-name strings a caller can pass as layerName. This class never compares a name against
     * them, so a layer may carry any string.
     */
    public static final String
        Layer_Background = "Background",
        Layer_LBox = "LBox",
        Layer_Text_Map_Labels = "Text-Map-Labels",
        Layer_Image_Map_Labels = "Image-Map-Labels",
        Layer_Corridor = "Corridor-Indoor",
        Layer_Streets_Minor = "Streets-Minor",
        Layer_Streets_SmallAlleys = "Streets-SmallAlleys",
        Layer_Streets_Major = "Streets-Major",
        Layer_Parking_Lots = "Parking-Lots",
        Layer_Interior_Parking_Lots = "Interior-ParkingLots",
        Layer_Stairs = "Stairs",
        Layer_Elevators = "Elevators",
        Layer_Escalators = "Escalators",
        Layer_Kiosks = "Kiosks",
        Layer_Restrooms = "Restrooms",
        Layer_Amenity_Icons = "Amenities",
        Layer_Components = "Components",
        Layer_Text_Unit_Labels = "Text-Unit-Labels",
        Layer_Image_Unit_Labels = "Image-Unit-Labels",
        Layer_Units = "Units",
        Layer_Mall_Boundary = "Mall-Boundary",
        Layer_Obstacles = "Obstacles",
        Layer_Wayfind = "Wayfind-Layer",
        Layer_Moving_Objects = "Moving-Objects",
        Layer_Path_Type_Icons = "Path-Types",
        Layer_CustomArtLayer1 = "CustomArtLayer-1",
        Layer_CustomArtLayer2 = "CustomArtLayer-2",
        Layer_CustomArtLayer3 = "CustomArtLayer-3",
        Layer_CustomArtLayer4 = "CustomArtLayer-4",
        Layer_CustomArtLayer5 = "CustomArtLayer-5",
        Layer_CustomArtLayer6 = "CustomArtLayer-6";

    private String layerName;

    /**
     * One list per kind of content. Each list object is also the lock for every read and write of
     * it, so different kinds can be changed from separate threads without waiting on each other.
     */
    private final ArrayList<JIconDrawable> iconDrawables;
    private final ArrayList<JBitmapDrawable> bitmapDrawables;
    private final ArrayList<JShapeDrawable> shapeDrawables;
    private final ArrayList<JTextDrawable> textDrawables;
    private final ArrayList<JWayfindDrawable> wayfindDrawables;
    private final ArrayList<View> views;
    private final ArrayList<MovingObject> movingObjects;
    private final ArrayList<JDrawable> customDrawables;

    /**
     * Set only through the setters below, which take no lock, unlike the lists. The defaults are
     * zIndex 0, visible and not interactive.
     */
    private int zIndex;
    private boolean visible;
    private boolean interactive;

    public MapLayer(String layerName){
        this.layerName = layerName;

        iconDrawables = new ArrayList<>();
        bitmapDrawables = new ArrayList<>();
        shapeDrawables = new ArrayList<>();
        textDrawables = new ArrayList<>();
        wayfindDrawables = new ArrayList<>();
        views = new ArrayList<>();
        movingObjects = new ArrayList<>();
        customDrawables = new ArrayList<>();

        zIndex = 0;
        visible = true;
        interactive = false;
    }

    /*===============================================/
     *                   ACCESSORS
    /*==============================================*/

    private void addIconDrawable(JIconDrawable iconDrawable){
        // Duplicates are kept: adding the same drawable twice stores it twice, and one
        // removeComponent call takes out only one copy.
        synchronized (iconDrawables) {
            iconDrawables.add(iconDrawable);
        }
    }

    private void addBitmapDrawable(JBitmapDrawable bitmapDrawable){
        synchronized (bitmapDrawables) {
            bitmapDrawables.add(bitmapDrawable);
        }
    }

    private void addShapeDrawable(JShapeDrawable shapeDrawable){
        synchronized (shapeDrawables) {
            shapeDrawables.add(shapeDrawable);
        }
    }

    private void addTextDrawable(JTextDrawable textDrawable){
        synchronized (textDrawables) {
            textDrawables.add(textDrawable);
        }
    }

    private void addWayfindDrawable(JWayfindDrawable wayfindDrawable){
        synchronized (wayfindDrawables) {
            wayfindDrawables.add(wayfindDrawable);
        }
    }

    private void addMovingObject(MovingObject movingObject){
        synchronized (movingObjects) {
            movingObjects.add(movingObject);
        }
    }

    private void addView(View view){
        synchronized (views) {
            views.add(view);
        }
    }

    private void addCustomDrawable(JDrawable customDrawable){
        synchronized (customDrawables) {
            customDrawables.add(customDrawable);
        }
    }

    /**
     * Routes by runtime type, and the first match wins. JShapeDrawable, JIconDrawable and
     * JTextDrawable all extend JDrawable, so the JDrawable branch has to stay last or each of them
     * would land in the custom list. An argument that matches no branch, null included, is dropped
     * without error.
     */
    public void addComponent(Object drawable){
        if(drawable instanceof JShapeDrawable)
            addShapeDrawable((JShapeDrawable)drawable);
        else if(drawable instanceof JIconDrawable)
            addIconDrawable((JIconDrawable)drawable);
        else if(drawable instanceof JTextDrawable)
            addTextDrawable((JTextDrawable)drawable);
        else if(drawable instanceof JBitmapDrawable)
            addBitmapDrawable((JBitmapDrawable)drawable);
        else if(drawable instanceof JWayfindDrawable)
            addWayfindDrawable((JWayfindDrawable)drawable);
        else if(drawable instanceof MovingObject)
            addMovingObject((MovingObject)drawable);
        else if(drawable instanceof View)
            addView((View)drawable);
        else if(drawable instanceof JDrawable)
            addCustomDrawable((JDrawable)drawable);
    }

    /**
     * ArrayList.remove(Object) compares with equals and removes only the first match. A drawable
     * that is not in the list is ignored.
     */
    private void removeIconDrawable(JIconDrawable iconDrawable){
        synchronized (iconDrawables) {
            iconDrawables.remove(iconDrawable);
        }
    }

    private void removeBitmapDrawable(JBitmapDrawable bitmapDrawable){
        synchronized (bitmapDrawables) {
            bitmapDrawables.remove(bitmapDrawable);
        }
    }

    private void removeShapeDrawable(JShapeDrawable shapeDrawable){
        synchronized (shapeDrawables) {
            shapeDrawables.remove(shapeDrawable);
        }
    }

    private void removeTextDrawable(JTextDrawable textDrawable){
        synchronized (textDrawables) {
            textDrawables.remove(textDrawable);
        }
    }

    private void removeWayfindDrawable(JWayfindDrawable wayfindDrawable){
        synchronized (wayfindDrawables) {
            wayfindDrawables.remove(wayfindDrawable);
        }
    }

    private void removeMovingObject(MovingObject movingObject){
        synchronized (movingObjects) {
            movingObjects.remove(movingObject);
        }
    }

    private void removeView(View view){
        synchronized (views) {
            views.remove(view);
        }
    }

    private void removeCustomDrawable(JDrawable customDrawable){
        synchronized (customDrawables) {
            customDrawables.remove(customDrawable);
        }
    }

    /**
     * The type tests run in the same order as in addComponent, so an object is searched for in the
     * list it was put into. If the two orders differed, the object would stay in its list with no
     * error.
     */
    public void removeComponent(Object drawable){
        if(drawable instanceof JShapeDrawable)
            removeShapeDrawable((JShapeDrawable)drawable);
        else if(drawable instanceof JIconDrawable)
            removeIconDrawable((JIconDrawable)drawable);
        else if(drawable instanceof JTextDrawable)
            removeTextDrawable((JTextDrawable)drawable);
        else if(drawable instanceof JBitmapDrawable)
            removeBitmapDrawable((JBitmapDrawable)drawable);
        else if(drawable instanceof JWayfindDrawable)
            removeWayfindDrawable((JWayfindDrawable)drawable);
        else if(drawable instanceof MovingObject)
            removeMovingObject((MovingObject)drawable);
        else if(drawable instanceof View)
            removeView((View)drawable);
        else if(drawable instanceof JDrawable)
            removeCustomDrawable((JDrawable)drawable);
    }

    /*=========================================/
     *                CLEAR
    /*========================================*/

    public void clearAll(){
        // Each list is cleared under its own lock, one after another. A thread reading during the
        // call can therefore see some kinds already empty and others not yet cleared.
        synchronized (iconDrawables){
            iconDrawables.clear();
        }

        synchronized (bitmapDrawables){
            bitmapDrawables.clear();
        }

        synchronized (shapeDrawables){
            shapeDrawables.clear();
        }

        synchronized (textDrawables){
            textDrawables.clear();
        }

        synchronized (wayfindDrawables){
            wayfindDrawables.clear();
        }

        synchronized (movingObjects){
            movingObjects.clear();
        }

        synchronized (views){
            views.clear();
        }

        synchronized (customDrawables){
            customDrawables.clear();
        }
    }

    public void clearIconDrawables(){
        synchronized (iconDrawables) {
            iconDrawables.clear();
        }
    }

    public void clearBitmapDrawables(){
        synchronized (bitmapDrawables){
            bitmapDrawables.clear();
        }
    }

    public void clearShapeDrawables(){
        synchronized (shapeDrawables){
            shapeDrawables.clear();
        }
    }

    public void clearTextDrawables(){
        synchronized (textDrawables){
            textDrawables.clear();
        }
    }

    public void clearWayfindDrawables(){
        synchronized (wayfindDrawables){
            wayfindDrawables.clear();
        }
    }

    public void clearMovingObjects(){
        synchronized (movingObjects){
            movingObjects.clear();
        }
    }

    public void clearViews(){
        synchronized (views){
            views.clear();
        }
    }

    public void clearCustomDrawables(){
        synchronized (customDrawables){
            customDrawables.clear();
        }
    }

    /*=========================================/
     *                GETTERS/SETTERS
    /*========================================*/

    public String getLayerName(){
        return layerName;
    }

    public JIconDrawable[] getIconDrawables(){
        synchronized (iconDrawables){
            // Copies the list into an array of its exact size while holding the lock. The caller
            // can then iterate without the lock, and later adds or removes do not change the
            // snapshot. An empty list gives a zero-length array.
            return iconDrawables.toArray(new JIconDrawable[iconDrawables.size()]);
        }
    }

    public JBitmapDrawable[] getBitmapDrawables(){
        synchronized (bitmapDrawables){
            return bitmapDrawables.toArray(new JBitmapDrawable[bitmapDrawables.size()]);
        }
    }

    public JShapeDrawable[] getShapeDrawables(){
        synchronized (shapeDrawables){
            return shapeDrawables.toArray(new JShapeDrawable[shapeDrawables.size()]);
        }
    }

    public JTextDrawable[] getTextDrawables(){
        synchronized (textDrawables){
            return textDrawables.toArray(new JTextDrawable[textDrawables.size()]);
        }
    }

    public JWayfindDrawable[] getWayfindDrawables(){
        synchronized (wayfindDrawables){
            return wayfindDrawables.toArray(new JWayfindDrawable[wayfindDrawables.size()]);
        }
    }

    public View[] getViews(){
        synchronized (views){
            return views.toArray(new View[views.size()]);
        }
    }

    /**
     * Unlike the array getters, this returns the live list itself, and the lock covers only the
     * return. Later adds, removes and clears show up in it. Code iterating it can synchronize on
     * the returned list, which is the same lock the add and remove methods take.
     */
    public ArrayList<MovingObject> getMovingObjects(){
        synchronized (movingObjects) {
            return movingObjects;
        }
    }

    /**
     * Like getMovingObjects, this returns the live custom list, not a copy.
     */
    public ArrayList<JDrawable> getCustomDrawables(){
        synchronized (customDrawables){
            return customDrawables;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getzIndex() {
        return zIndex;
    }

    public void setzIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }
}
